/*
 * Holds one page of charge-history records plus a success flag, a message and paging totals, all
 * as strings. A BillData owns a list of CowPointHistoryBean entries, each a flat record of
 * thirteen string properties. Neither class computes, converts or validates anything, so values
 * read back exactly as set and unset ones stay null.
 */
package lorletro.pro.bean;

import java.io.Serializable;
import java.util.List;

public class BillData implements Serializable {

    private String IsSuccess;
    private String Msg;
    /**
     * TotalCount and TotalPageCount are text, so parse them before any arithmetic. Guard against
     * null or non-numeric content, which makes Integer.parseInt throw.
     */
    private String TotalCount;
    private String TotalPageCount;
    /**
     * Nothing ties its length to TotalCount, and it may be null when never set.
     */
    private List<CowPointHistoryBean> CowPointHistory;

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

    /**
     * Returns the stored list itself, so callers that modify it change this object.
     */
    public List<CowPointHistoryBean> getCowPointHistory() {
        return CowPointHistory;
    }

    public void setCowPointHistory(List<CowPointHistoryBean> CowPointHistory) {
        this.CowPointHistory = CowPointHistory;
    }

    /**
     * Static nested, so entries can be created independently of any BillData.
     */
    public static class CowPointHistoryBean {

        /**
         * ProFarmService_Id, ProFarmServiceList_Id and ProFarmServiceHistory_Id are distinct
         * strings, and none is derived from another.
         */
        private String ProFarmService_Id;
        private String Permission_Id;
        private String PermissionName;
        private String PermissionType;
        /**
         * CowNum, UnitPriceHistory and both charge fields are text, so no amount is computed or
         * compared here. CowPointChargeView and CowPointChargeActual are stored independently and
         * may differ.
         */
        private String CowNum;
        private String UnitPriceHistory;
        private String CowPointChargeView;
        private String CowPointChargeActual;
        /**
         * Kept as given, with no date format imposed.
         */
        private String Charge_Date;
        private String ChargeType;
        private String ChargeResult;
        private String ProFarmServiceList_Id;
        private String ProFarmServiceHistory_Id;

        /**
         * Accessors appear in a different order from the fields, and each one touches only its own
         * field.
         */
        public String getProFarmServiceHistory_Id() {
            return ProFarmServiceHistory_Id;
        }

        public void setProFarmServiceHistory_Id(String value) {
            this.ProFarmServiceHistory_Id = value;
        }

        public String getProFarmServiceList_Id() {
            return ProFarmServiceList_Id;
        }

        public void setProFarmServiceList_Id(String value) {
            this.ProFarmServiceList_Id = value;
        }

        public String getPermission_Id() {
            return Permission_Id;
        }

        public void setPermission_Id(String value) {
            this.Permission_Id = value;
        }

        public String getPermissionName() {
            return PermissionName;
        }

        public void setPermissionName(String value) {
            this.PermissionName = value;
        }

        public String getPermissionType() {
            return PermissionType;
        }

        public void setPermissionType(String value) {
            this.PermissionType = value;
        }

        public String getProFarmService_Id() {
            return ProFarmService_Id;
        }

        public void setProFarmService_Id(String value) {
            this.ProFarmService_Id = value;
        }

        public String getCowNum() {
            return CowNum;
        }

        public void setCowNum(String value) {
            this.CowNum = value;
        }

        public String getUnitPriceHistory() {
            return UnitPriceHistory;
        }

        public void setUnitPriceHistory(String value) {
            this.UnitPriceHistory = value;
        }

        public String getCowPointChargeView() {
            return CowPointChargeView;
        }

        public void setCowPointChargeView(String value) {
            this.CowPointChargeView = value;
        }

        public String getCowPointChargeActual() {
            return CowPointChargeActual;
        }

        public void setCowPointChargeActual(String value) {
            this.CowPointChargeActual = value;
        }

        public String getCharge_Date() {
            return Charge_Date;
        }

        public void setCharge_Date(String value) {
            this.Charge_Date = value;
        }

        public String getChargeType() {
            return ChargeType;
        }

        public void setChargeType(String value) {
            this.ChargeType = value;
        }

        public String getChargeResult() {
            return ChargeResult;
        }

        public void setChargeResult(String value) {
            this.ChargeResult = value;
        }
    }
}
