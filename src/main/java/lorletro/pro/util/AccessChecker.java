package lorletro.pro.util;

import lorletro.pro.bean.APIContants;
import lorletro.pro.bean.AuthData;

/**
 * Checks a menu id against the menu permissions of the farm role (APIContants.authList).
 */
public class AccessChecker {
    public static boolean hasPermission(String menuId) {
        if (APIContants.authList == null) {
            return false;
        }
        for (AuthData.AuthListBean auth : APIContants.authList) {
            if (menuId.equals(auth.getMenu_Id())) {
                return true;
            }
        }
        return false;
    }
}
