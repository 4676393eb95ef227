/*
 * Carries ten string fields: a success flag and message, a bind key, a child flag, the farm name,
 * code and id, a role id and name, and a log key. Each setter stores its argument unchanged and
 * each getter returns it, so unset fields stay null.
 */
package lorletro.pro.bean;

import java.io.Serializable;

public class BindData implements Serializable {

    private String IsSuccess;
    private String Msg;
    /**
     * No link is kept between BindKey and LogKey; each is set and read on its own.
     */
    private String BindKey;
    /**
     * Text rather than a boolean, so callers compare its contents themselves.
     */
    private String IsChild;
    private String FarmName;
    private String FarmCode;
    private String Farm_Id;
    private String UserFarmRoleId;
    private String UserFarmRoleName;
    private String LogKey;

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

    public String getBindKey() {
        return BindKey;
    }

    public void setBindKey(String BindKey) {
        this.BindKey = BindKey;
    }

    public String getIsChild() {
        return IsChild;
    }

    public void setIsChild(String IsChild) {
        this.IsChild = IsChild;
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

    public void setUserFarmRoleName(String value) {
        this.UserFarmRoleName = value;
    }

    public String getLogKey() {
        return LogKey;
    }

    public void setLogKey(String LogKey) {
        this.LogKey = LogKey;
    }
}
