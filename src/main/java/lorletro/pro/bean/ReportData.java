/*
 * Holds a report reply: a text success flag and message plus a ResultBean of farm-level totals and
 * a list of report items. The totals are ints while the date, result code and result text stay
 * Strings. Each ReportInfoBean describes one item by type, name, a numeric value kept as text, its
 * units, an explanation, an action id and text, and a remark. Neither this class nor its nested
 * ones implement Serializable, so a ReportData cannot go through Java serialization the way the
 * package's other reply classes can.
 */
package lorletro.pro.bean;

import java.util.List;

public class ReportData {

    private String IsSuccess;
    private String Msg;
    private ResultBean Result;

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

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        /**
         * The int totals default to 0 when never set, so a missing total reads the same as a real
         * zero; only the String fields can show absence as null.
         */
        private int SysGroupNum;
        private String DIFarm_Date;
        /**
         * Stored independently of SysGroupNum; for example 7 checked and 3 unchecked are kept as
         * given even if SysGroupNum is 12, since no setter compares them.
         */
        private int GroupCheckedNum;
        private int GroupUnCheckedNum;
        private int GroupReportNum;
        /**
         * CowCheckedNum and CowCheckedNumDistinct are set independently; no code here relates one
         * to the other or to SysCowNum.
         */
        private int CowCheckedNum;
        private int CowCheckedNumDistinct;
        private int SysCowNum;
        private String Result_ID;
        private String Result_Info;
        /**
         * Null until set; the items stay in whatever order the list passed to the setter had.
         */
        private List<ReportInfoBean> Report_Info;

        public int getSysGroupNum() {
            return SysGroupNum;
        }

        public void setSysGroupNum(int SysGroupNum) {
            this.SysGroupNum = SysGroupNum;
        }

        public String getResult_ID() {
            return Result_ID;
        }

        public void setResult_ID(String Result_ID) {
            this.Result_ID = Result_ID;
        }

        public String getResult_Info() {
            return Result_Info;
        }

        public void setResult_Info(String Result_Info) {
            this.Result_Info = Result_Info;
        }

        public String getDIFarm_Date() {
            return DIFarm_Date;
        }

        public void setDIFarm_Date(String DIFarm_Date) {
            this.DIFarm_Date = DIFarm_Date;
        }

        public int getGroupCheckedNum() {
            return GroupCheckedNum;
        }

        public void setGroupCheckedNum(int GroupCheckedNum) {
            this.GroupCheckedNum = GroupCheckedNum;
        }

        public int getGroupUnCheckedNum() {
            return GroupUnCheckedNum;
        }

        public void setGroupUnCheckedNum(int GroupUnCheckedNum) {
            this.GroupUnCheckedNum = GroupUnCheckedNum;
        }

        public int getGroupReportNum() {
            return GroupReportNum;
        }

        public void setGroupReportNum(int GroupReportNum) {
            this.GroupReportNum = GroupReportNum;
        }

        public int getCowCheckedNum() {
            return CowCheckedNum;
        }

        public void setCowCheckedNum(int CowCheckedNum) {
            this.CowCheckedNum = CowCheckedNum;
        }

        public int getCowCheckedNumDistinct() {
            return CowCheckedNumDistinct;
        }

        public void setCowCheckedNumDistinct(int CowCheckedNumDistinct) {
            this.CowCheckedNumDistinct = CowCheckedNumDistinct;
        }

        public int getSysCowNum() {
            return SysCowNum;
        }

        public void setSysCowNum(int SysCowNum) {
            this.SysCowNum = SysCowNum;
        }

        public List<ReportInfoBean> getReport_Info() {
            return Report_Info;
        }

        public void setReport_Info(List<ReportInfoBean> Report_Info) {
            this.Report_Info = Report_Info;
        }

        /**
         * Nested inside ResultBean, so code outside refers to it as
         * ReportData.ResultBean.ReportInfoBean.
         */
        public static class ReportInfoBean {

            private String ItemType;
            private String ItemName;
            /**
             * Number is text, so a value like "12.5" needs Double.parseDouble before use; naming
             * the field Number does not hide java.lang.Number as a type, since fields and types
             * live in separate namespaces.
             */
            private String Number;
            private String Units;
            private String Explaination;
            /**
             * ActionID and ActionInfo are separate strings with no link enforced between them
             * here.
             */
            private String ActionID;
            private String ActionInfo;
            private String Remark;

            public String getItemType() {
                return ItemType;
            }

            public void setItemType(String ItemType) {
                this.ItemType = ItemType;
            }

            public String getItemName() {
                return ItemName;
            }

            public void setItemName(String ItemName) {
                this.ItemName = ItemName;
            }

            public String getNumber() {
                return Number;
            }

            public void setNumber(String Number) {
                this.Number = Number;
            }

            public String getUnits() {
                return Units;
            }

            public void setUnits(String Units) {
                this.Units = Units;
            }

            public String getExplaination() {
                return Explaination;
            }

            public void setExplaination(String Explaination) {
                this.Explaination = Explaination;
            }

            public String getActionID() {
                return ActionID;
            }

            public void setActionID(String ActionID) {
                this.ActionID = ActionID;
            }

            public String getActionInfo() {
                return ActionInfo;
            }

            public void setActionInfo(String ActionInfo) {
                this.ActionInfo = ActionInfo;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }
        }
    }
}
