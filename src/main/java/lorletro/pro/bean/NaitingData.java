/*
 * Holds a response listing MilkHallInfoBean records, each a flat set of twelve String fields,
 * together with the usual success string and message. Data passes only through the setters and
 * getters; no value is parsed, validated or derived.
 */
package lorletro.pro.bean;

import java.io.Serializable;
import java.util.List;

public class NaitingData implements Serializable {

    private String IsSuccess;
    private String Msg;
    /**
     * The same list reference goes in and comes out; it is null until setMilkHallInfo is called.
     */
    private List<MilkHallInfoBean> MilkHallInfo;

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

    public List<MilkHallInfoBean> getMilkHallInfo() {
        return MilkHallInfo;
    }

    public void setMilkHallInfo(List<MilkHallInfoBean> MilkHallInfo) {
        this.MilkHallInfo = MilkHallInfo;
    }

    /**
     * Field names mix cases (id, HallName, iP, farmName, FarmID), so a mapper that reads fields by
     * name needs every key to match this exact case.
     */
    public static class MilkHallInfoBean implements Serializable {

        private String id;
        private String HallName;
        private String HallType;
        private String HallColumn;
        private String FunState;
        /**
         * The field is iP, but its accessors are getIP and setIP. Under java.beans naming the
         * property is IP, because the first two letters are capitals, so the field name and the
         * property name differ in case.
         */
        private String iP;
        private String FarmID;
        /**
         * getFarmName maps to the property farmName, which matches this field. getFarmID, by
         * contrast, maps to farmID while its field is FarmID.
         */
        private String farmName;
        /**
         * Stored as text with no check on format or time zone.
         */
        private String RegistrationTime;
        private String userId;
        private String userName;
        private String Remarks;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHallName() {
            return HallName;
        }

        public void setHallName(String HallName) {
            this.HallName = HallName;
        }

        public String getHallType() {
            return HallType;
        }

        public void setHallType(String HallType) {
            this.HallType = HallType;
        }

        public String getHallColumn() {
            return HallColumn;
        }

        public void setHallColumn(String HallColumn) {
            this.HallColumn = HallColumn;
        }

        public String getFunState() {
            return FunState;
        }

        public void setFunState(String FunState) {
            this.FunState = FunState;
        }

        public String getIP() {
            return iP;
        }

        /**
         * The parameter IP differs from the field iP only in case; Java treats them as distinct
         * names, so the assignment writes the field.
         */
        public void setIP(String IP) {
            this.iP = IP;
        }

        public String getFarmID() {
            return FarmID;
        }

        public void setFarmID(String FarmID) {
            this.FarmID = FarmID;
        }

        public String getFarmName() {
            return farmName;
        }

        public void setFarmName(String FarmName) {
            this.farmName = FarmName;
        }

        public String getRegistrationTime() {
            return RegistrationTime;
        }

        public void setRegistrationTime(String RegistrationTime) {
            this.RegistrationTime = RegistrationTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String Remarks) {
            this.Remarks = Remarks;
        }
    }
}
