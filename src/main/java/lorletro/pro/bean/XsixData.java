package lorletro.pro.bean;

/**
 * Reply of the farm system's (X6) login: the session key and the farm the account works on.
 */
public class XsixData {
    private String LogKey;
    private String IsChild;
    private String FarmCode;
    private String FarmName;
    private String Farm_Id;
    private String UserFarmRoleId;

    public String getLogKey() {
        return LogKey;
    }

    public String getIsChild() {
        return IsChild;
    }

    public String getFarmCode() {
        return FarmCode;
    }

    public String getFarmName() {
        return FarmName;
    }

    public String getFarm_Id() {
        return Farm_Id;
    }

    public String getUserFarmRoleId() {
        return UserFarmRoleId;
    }
}
