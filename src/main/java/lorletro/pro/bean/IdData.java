/*
 * Holds a paged list reply: a text success flag and message, total record and page counts, and a
 * List of binding entries. Each ListBean ties a user id to a farm and carries the bind key, name
 * and date, the login name and password, a child flag, the data source, the farm's name, code and
 * id, a role id and name, and an availability flag. TotalCount and TotalPageCount are Strings, so
 * paging logic must parse them, and every setter stores the value as given with no checks.
 */
package lorletro.pro.bean;

import java.io.Serializable;
import java.util.List;

public class IdData implements Serializable  {

    private String IsSuccess;
    private String Msg;
    /**
     * Kept as text, so "42" must go through Integer.parseInt before it can be compared with a page
     * index, and that call throws on null or non-numeric text.
     */
    private String TotalCount;
    private String TotalPageCount;
    /**
     * A field named List does not clash with the java.util.List type it uses, because Java keeps
     * variable and type names apart; the type List<ListBean> still resolves to the interface
     * throughout the class.
     */
    private List<ListBean> List;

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

    public String getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(String TotalCount) {
        this.TotalCount = TotalCount;
    }

    public String getTotalPageCount() {
        return TotalPageCount;
    }

    public void setTotalPageCount(String TotalPageCount) {
        this.TotalPageCount = TotalPageCount;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * Serializable so that a populated List still serializes with the outer object; each field is
     * a String with a plain getter and setter.
     */
    public static class ListBean implements Serializable {

        private String ProUserBind_Id;
        private String ProUser_Id;
        private String BindKey;
        private String BindName;
        private String BindDate;
        private String UserName;
        private String UserPwd;
        private String IsChild;
        private String DataSource;
        private String FarmName;
        private String FarmCode;
        private String Farm_Id;
        /**
         * Role id and role name are independent fields; nothing here keeps them consistent with
         * each other or with RoleData entries.
         */
        private String UserFarmRoleId;
        private String UserFarmRoleName;
        /**
         * Availability, like IsChild, is a text flag rather than a boolean, so tests on it compare
         * strings.
         */
        private String Availability;

        public String getProUserBind_Id() {
            return ProUserBind_Id;
        }

        public void setProUserBind_Id(String ProUserBind_Id) {
            this.ProUserBind_Id = ProUserBind_Id;
        }

        public String getProUser_Id() {
            return ProUser_Id;
        }

        public void setProUser_Id(String ProUser_Id) {
            this.ProUser_Id = ProUser_Id;
        }

        public String getBindKey() {
            return BindKey;
        }

        public void setBindKey(String BindKey) {
            this.BindKey = BindKey;
        }

        public String getBindName() {
            return BindName;
        }

        public void setBindName(String BindName) {
            this.BindName = BindName;
        }

        public String getBindDate() {
            return BindDate;
        }

        public void setBindDate(String BindDate) {
            this.BindDate = BindDate;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getUserPwd() {
            return UserPwd;
        }

        public void setUserPwd(String UserPwd) {
            this.UserPwd = UserPwd;
        }

        public String getIsChild() {
            return IsChild;
        }

        public void setIsChild(String IsChild) {
            this.IsChild = IsChild;
        }

        public String getDataSource() {
            return DataSource;
        }

        public void setDataSource(String DataSource) {
            this.DataSource = DataSource;
        }

        public String getFarmName() {
            return FarmName;
        }

        public void setFarmName(String FarmName) {
            this.FarmName = FarmName;
        }

        public String getFarmCode() {
            return FarmCode;
        }

        public void setFarmCode(String FarmCode) {
            this.FarmCode = FarmCode;
        }

        public String getFarm_Id() {
            return Farm_Id;
        }

        public void setFarm_Id(String Farm_Id) {
            this.Farm_Id = Farm_Id;
        }

        public String getUserFarmRoleId() {
            return UserFarmRoleId;
        }

        public void setUserFarmRoleId(String UserFarmRoleId) {
            this.UserFarmRoleId = UserFarmRoleId;
        }

        public String getUserFarmRoleName() {
            return UserFarmRoleName;
        }

        public void setUserFarmRoleName(String UserFarmRoleName) {
            this.UserFarmRoleName = UserFarmRoleName;
        }

        public String getAvailability() {
            return Availability;
        }

        public void setAvailability(String Availability) {
            this.Availability = Availability;
        }
    }
}
