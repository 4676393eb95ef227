/*
 * Holds a login outcome: success text, message, real name, farm count and login key. Two sets of
 * accessors, one with leading underscores and one without, read and write the same four fields, so
 * a value set through either is seen by both.
 */
package lorletro.pro.bean;

public class CUserLoginInfo {
    /**
     * Has no initializer, so it is null until set, while _Msg and _RealName start empty and
     * _FarmCount starts at 0.
     */
    private String _IsSuccess;
    private String _Msg = "";
    private String _RealName = "";
    private int _FarmCount = 0;

    private String loginKey = "";

    public String get_IsSuccess() {
        return _IsSuccess;
    }

    public void set_IsSuccess(String value) {
        _IsSuccess = value;
    }

    public String get_Msg() {
        return _Msg;
    }

    public void set_Msg(String _Msg) {
        this._Msg = _Msg;
    }

    public String get_RealName() {
        return _RealName;
    }

    public void set_RealName(String _RealName) {
        this._RealName = _RealName;
    }

    public int get_FarmCount() {
        return _FarmCount;
    }

    public void set_FarmCount(int _FarmCount) {
        this._FarmCount = _FarmCount;
    }

    public String getLoginKey() {
        return loginKey;
    }

    public void setLoginKey(String loginKey) {
        this.loginKey = loginKey;
    }

    /**
     * Reads the same field as get_IsSuccess, so keep both accessor pairs in step if the field
     * changes.
     */
    public String getIsSuccess() {
        return this._IsSuccess;
    }

    public void setIsSuccess(String value) {
        this._IsSuccess = value;
    }

    public String getMsg() {
        return this._Msg;
    }

    public void setMsg(String value) {
        this._Msg = value;
    }

    public String getRealName() {
        return this._RealName;
    }

    public void setRealName(String value) {
        this._RealName = value;
    }

    public int getFarmCount() {
        return this._FarmCount;
    }

    public void setFarmCount(int value) {
        this._FarmCount = value;
    }
}
