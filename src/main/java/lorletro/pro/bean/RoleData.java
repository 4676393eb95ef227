/*
 * Wraps a list of roles, each RoleBean holding a role id, name, remark, creator and creation date,
 * modifier and modification date, and an enable flag. Every role value is kept as a String, dates
 * and the flag included, so ordering by date or testing the flag means parsing or comparing text.
 */
package lorletro.pro.bean;

import java.io.Serializable;
import java.util.List;

public class RoleData implements Serializable  {

    /**
     * Null until set; the wrapper adds no lookup, so finding a role by id means scanning the list.
     */
    private List<RoleBean> Rolelist;

    public List<RoleBean> getRolelist() {
        return Rolelist;
    }

    public void setRolelist(List<RoleBean> Rolelist) {
        this.Rolelist = Rolelist;
    }

    /**
     * Declared static, so instances can be created without an outer RoleData.
     */
    public static class RoleBean {

        private String UserRoleId;
        private String RoleName;
        private String Remark;
        private String Creator;
        private String CreateDate;
        private String Modifier;
        private String ModifyDate;
        /**
         * Text flag; comparing with a literal on the left, as in literal.equals(getEnable()),
         * avoids a NullPointerException when the value was never set.
         */
        private String Enable;

        public String getUserRoleId() {
            return UserRoleId;
        }

        public void setUserRoleId(String UserRoleId) {
            this.UserRoleId = UserRoleId;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String RoleName) {
            this.RoleName = RoleName;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getCreator() {
            return Creator;
        }

        public void setCreator(String Creator) {
            this.Creator = Creator;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getModifier() {
            return Modifier;
        }

        public void setModifier(String Modifier) {
            this.Modifier = Modifier;
        }

        public String getModifyDate() {
            return ModifyDate;
        }

        public void setModifyDate(String ModifyDate) {
            this.ModifyDate = ModifyDate;
        }

        public String getEnable() {
            return Enable;
        }

        public void setEnable(String Enable) {
            this.Enable = Enable;
        }
    }
}
