/*
 * Holds a success flag, a message and a list of menu entries, each entry a flat record of four
 * strings with a getter and setter. Values pass through unchanged, and unset fields stay null.
 */
package lorletro.pro.bean;

import java.io.Serializable;
import java.util.List;

public class AuthData implements Serializable {

    private String IsSuccess;
    private String Msg;
    private List<AuthListBean> AuthList;

    public String getIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(String IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    /**
     * Returns the stored list reference, so changes made through it alter this object. Returns
     * null when the list was never set.
     */
    public List<AuthListBean> getAuthList() {
        return AuthList;
    }

    public void setAuthList(List<AuthListBean> AuthList) {
        this.AuthList = AuthList;
    }

    public static class AuthListBean {

        private String Menu_Id;
        private String MenuName;
        private String Url;
        private String ParentId;


        public String getMenu_Id() {
            return Menu_Id;
        }

        public void setMenu_Id(String value) {
            this.Menu_Id = value;
        }

        public String getMenuName() {
            return MenuName;
        }

        public void setMenuName(String value) {
            this.MenuName = value;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String value) {
            this.Url = value;
        }

        /**
         * ParentId is plain text, and nothing here links entries into a tree or checks that it
         * matches another entry's Menu_Id.
         */
        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String value) {
            this.ParentId = value;
        }
    }
}
