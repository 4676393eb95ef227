/*
 * Holds a detail response: a success string, a message, Result_Id, Result_Info and a list of
 * MilkDataListBean records with 21 String fields each. Callers fill it through setters or
 * reflection and read it back; nothing is derived or validated.
 */
package lorletro.pro.bean;

import java.io.Serializable;
import java.util.List;

public class SingleDetailData implements Serializable {

    private String IsSuccess;
    private String Msg;
    private String Result_Id;
    /**
     * This class has Result_Info where AIlunpanData has Result_Name. The two classes share
     * IsSuccess, Msg and Result_Id but are unrelated types, so neither can stand in for the other.
     */
    private String Result_Info;
    /**
     * A real List here, unlike AIlunpanData.MilkDataList, which is a single object of a different
     * class with the same simple name.
     */
    private List<MilkDataListBean> MilkDataList;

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

    public String getResult_Id() {
        return Result_Id;
    }

    public void setResult_Id(String Result_Id) {
        this.Result_Id = Result_Id;
    }

    public String getResult_Info() {
        return Result_Info;
    }

    public void setResult_Info(String Result_Info) {
        this.Result_Info = Result_Info;
    }

    public List<MilkDataListBean> getMilkDataList() {
        return MilkDataList;
    }

    /**
     * Keeps the list that was passed in; later changes the caller makes to it show through
     * getMilkDataList.
     */
    public void setMilkDataList(List<MilkDataListBean> MilkDataList) {
        this.MilkDataList = MilkDataList;
    }

    /**
     * Carries the same 21 fields as the first 21 of AIlunpanData.MilkDataListBean, with NaiTing_Id
     * declared before NaiTingName. It has none of the fields from Action onward, so the
     * AI-suffixed values and the Status, CowExist and Img fields cannot be stored here. Both
     * nested classes are named MilkDataListBean, so a file that uses both must qualify at least
     * one of them with its outer class.
     */
    public static class MilkDataListBean {

        /**
         * equals and hashCode come from Object, so two records with identical field values are
         * unequal, and List.contains or indexOf on MilkDataList finds a record only by identity.
         */
        private String DM_Id;
        private String MilkDate;
        private String NaiTing_Id;
        private String NaiTingName;
        private String Group_Id;
        private String GroupName;
        private String Season;
        private String LoadNum;
        private String Position;
        private String EarNum;
        /**
         * Milk and Milk1 to Milk3 are kept as four independent texts; no sum or parse happens
         * here.
         */
        private String Milk;
        private String Milk1;
        private String Milk2;
        private String Milk3;
        private String Creator_Id;
        private String Creator;
        /**
         * Plain text with no format enforced; comparing these strings follows date order only if
         * all of them share one zero-padded, year-first layout.
         */
        private String CreateDate;
        private String Modifier_Id;
        private String Modifier;
        private String ModifyDate;
        private String Remark;

        public String getDM_Id() {
            return DM_Id;
        }

        public void setDM_Id(String DM_Id) {
            this.DM_Id = DM_Id;
        }

        public String getMilkDate() {
            return MilkDate;
        }

        public void setMilkDate(String MilkDate) {
            this.MilkDate = MilkDate;
        }

        public String getNaiTing_Id() {
            return NaiTing_Id;
        }

        public void setNaiTing_Id(String NaiTing_Id) {
            this.NaiTing_Id = NaiTing_Id;
        }

        public String getNaiTingName() {
            return NaiTingName;
        }

        public void setNaiTingName(String NaiTingName) {
            this.NaiTingName = NaiTingName;
        }

        public String getGroup_Id() {
            return Group_Id;
        }

        public void setGroup_Id(String Group_Id) {
            this.Group_Id = Group_Id;
        }

        public String getGroupName() {
            return GroupName;
        }

        public void setGroupName(String GroupName) {
            this.GroupName = GroupName;
        }

        public String getSeason() {
            return Season;
        }

        public void setSeason(String Season) {
            this.Season = Season;
        }

        public String getLoadNum() {
            return LoadNum;
        }

        public void setLoadNum(String LoadNum) {
            this.LoadNum = LoadNum;
        }

        public String getPosition() {
            return Position;
        }

        public void setPosition(String Position) {
            this.Position = Position;
        }

        public String getEarNum() {
            return EarNum;
        }

        public void setEarNum(String EarNum) {
            this.EarNum = EarNum;
        }

        public String getMilk() {
            return Milk;
        }

        public void setMilk(String Milk) {
            this.Milk = Milk;
        }

        public String getMilk1() {
            return Milk1;
        }

        public void setMilk1(String Milk1) {
            this.Milk1 = Milk1;
        }

        public String getMilk2() {
            return Milk2;
        }

        public void setMilk2(String Milk2) {
            this.Milk2 = Milk2;
        }

        public String getMilk3() {
            return Milk3;
        }

        public void setMilk3(String Milk3) {
            this.Milk3 = Milk3;
        }

        public String getCreator_Id() {
            return Creator_Id;
        }

        public void setCreator_Id(String Creator_Id) {
            this.Creator_Id = Creator_Id;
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

        public String getModifier_Id() {
            return Modifier_Id;
        }

        /**
         * Modifier_Id, Modifier and ModifyDate are set independently; writing one does not update
         * the other two.
         */
        public void setModifier_Id(String Modifier_Id) {
            this.Modifier_Id = Modifier_Id;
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

        /**
         * Returns null for a record whose Remark was never set, which is distinct from an empty
         * string.
         */
        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }
}
