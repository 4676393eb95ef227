/*
 * Holds one parsed response as plain mutable fields: a success string, a message, result fields, a
 * current position pair, one MilkDataListBean record and a list of StatusListBean records. Each
 * field has one getter and one setter and no other logic. A caller fills the object through the
 * setters or by reflection and reads it back; nothing is computed, checked or converted on the
 * way. Every leaf value, numbers and dates included, stays a String, so parsing and its failures
 * belong to the caller.
 */
package lorletro.pro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * There is no serialVersionUID, so Java serialization computes one from the class shape; adding,
 * removing or retyping a field changes that value, and copies serialized before the change then
 * fail to load with InvalidClassException.
 */
public class AIlunpanData implements Serializable {

    /**
     * The success flag is stored as a String, not a boolean, and it stays null until set; a check
     * written as "literal".equals(getIsSuccess()) handles that null, while
     * getIsSuccess().equals(...) throws NullPointerException.
     */
    private String IsSuccess;
    private String Msg;
    /**
     * The underscored names are kept as written. Under java.beans naming, getResult_Id maps to the
     * property result_Id while the field is Result_Id, so a field-based mapper and a getter-based
     * mapper look for different keys for the same value.
     */
    private String Result_Id;
    private String Result_Name;
    /**
     * If a caller treats this as a number, Integer.parseInt("12") gives 12, but null or "" throws
     * NumberFormatException, so conversion needs a guard.
     */
    private String CurrentLoadNum;
    private String CurrentPosition;
    /**
     * This is one MilkDataListBean object, not a collection, despite the List in its name;
     * StatusList below is the only list in this class.
     */
    private MilkDataListBean MilkDataList;
    /**
     * The list is stored by reference exactly as passed to setStatusList, so a change made through
     * that list by any holder is seen by every other holder and by this object.
     */
    private List<StatusListBean> StatusList;

    /**
     * Because this getter starts with get and returns String, java.beans sees a String property
     * named isSuccess here, not a boolean is-getter.
     */
    public String getIsSuccess() {
        return IsSuccess;
    }

    /**
     * The parameter shadows the field, so the this. prefix is what makes the assignment reach the
     * field; without it the parameter would only be assigned to itself.
     */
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

    public String getResult_Name() {
        return Result_Name;
    }

    public void setResult_Name(String Result_Name) {
        this.Result_Name = Result_Name;
    }

    /**
     * Returns the text as stored, or null if setCurrentLoadNum was never called; the class
     * converts nothing.
     */
    public String getCurrentLoadNum() {
        return CurrentLoadNum;
    }

    public void setCurrentLoadNum(String CurrentLoadNum) {
        this.CurrentLoadNum = CurrentLoadNum;
    }

    public String getCurrentPosition() {
        return CurrentPosition;
    }

    public void setCurrentPosition(String CurrentPosition) {
        this.CurrentPosition = CurrentPosition;
    }

    /**
     * Returns null until setMilkDataList is called, so a chained call such as
     * getMilkDataList().getEarNum() needs a null check first.
     */
    public MilkDataListBean getMilkDataList() {
        return MilkDataList;
    }

    /**
     * Replaces the whole record reference; the previous MilkDataListBean is left unchanged but is
     * no longer reachable from this object.
     */
    public void setMilkDataList(MilkDataListBean MilkDataList) {
        this.MilkDataList = MilkDataList;
    }

    /**
     * Returns the stored list itself, not a copy, or null if it was never set; an empty list and
     * null are two different states here.
     */
    public List<StatusListBean> getStatusList() {
        return StatusList;
    }

    /**
     * Stores null, an empty list or a filled list alike, with no check; a later getStatusList
     * returns exactly that reference.
     */
    public void setStatusList(List<StatusListBean> StatusList) {
        this.StatusList = StatusList;
    }

    /**
     * A flat record of 34 String fields. Six values come in pairs that differ only by an AI
     * suffix: EarNum/EarNumAI, CowExist/CowExistAI, Milk/MilkAI, and Milk1 to Milk3 with MilkAI1
     * to MilkAI3. Nothing keeps a pair in step, so each side is set and read on its own.
     */
    public static class MilkDataListBean implements Serializable {

        /**
         * Under java.beans naming, getDM_Id keeps the property name DM_Id unchanged because its
         * first two letters are capitals, whereas getMilkDate turns the field MilkDate into the
         * property milkDate. A mapper that switches between field names and property names has to
         * allow for both forms.
         */
        private String DM_Id;
        private String MilkDate;
        private String NaiTingName;
        private String NaiTing_Id;
        /**
         * The id and the name are separate fields with no lookup between them; setting Group_Id
         * leaves GroupName as it was.
         */
        private String Group_Id;
        private String GroupName;
        private String Season;
        /**
         * These are separate from the outer CurrentLoadNum and CurrentPosition; setting one pair
         * never updates the other, so the two can differ.
         */
        private String LoadNum;
        private String Position;
        private String EarNum;
        /**
         * Milk and Milk1 to Milk3 are four independent strings; no total or consistency check
         * across them is made here.
         */
        private String Milk;
        private String Milk1;
        private String Milk2;
        private String Milk3;
        private String Creator_Id;
        private String Creator;
        /**
         * Dates are plain text with no format enforced. Sorting them as strings follows date order
         * only if every value uses the same zero-padded, year-first layout.
         */
        private String CreateDate;
        private String Modifier_Id;
        private String Modifier;
        private String ModifyDate;
        private String Remark;
        /**
         * Free text with no check against a set of allowed values; any string, or null, is stored
         * as given.
         */
        private String Action;
        private String EarNumAI;
        /**
         * Status_Id and Status_Name are written independently, so the id and the name can
         * disagree.
         */
        private String Status_Id;
        private String Status_Name;
        /**
         * CowExist and its AI counterpart are text rather than boolean, so callers compare them as
         * strings.
         */
        private String CowExist;
        private String CowExistAI;
        private String MilkAI;
        private String MilkAI1;
        private String MilkAI2;
        private String MilkAI3;
        /**
         * Img, Img1 and Img2 are three plain strings; the class neither loads nor checks them.
         */
        private String Img;
        private String Img1;
        private String Img2;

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

        public String getNaiTingName() {
            return NaiTingName;
        }

        public void setNaiTingName(String NaiTingName) {
            this.NaiTingName = NaiTingName;
        }

        public String getNaiTing_Id() {
            return NaiTing_Id;
        }

        public void setNaiTing_Id(String NaiTing_Id) {
            this.NaiTing_Id = NaiTing_Id;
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

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getAction() {
            return Action;
        }

        public void setAction(String Action) {
            this.Action = Action;
        }

        public String getEarNumAI() {
            return EarNumAI;
        }

        /**
         * Writes only the AI side of the pair; EarNum keeps whatever value it had before.
         */
        public void setEarNumAI(String EarNumAI) {
            this.EarNumAI = EarNumAI;
        }

        public String getStatus_Id() {
            return Status_Id;
        }

        public void setStatus_Id(String Status_Id) {
            this.Status_Id = Status_Id;
        }

        public String getStatus_Name() {
            return Status_Name;
        }

        public void setStatus_Name(String Status_Name) {
            this.Status_Name = Status_Name;
        }

        public String getCowExist() {
            return CowExist;
        }

        public void setCowExist(String CowExist) {
            this.CowExist = CowExist;
        }

        public String getCowExistAI() {
            return CowExistAI;
        }

        public void setCowExistAI(String CowExistAI) {
            this.CowExistAI = CowExistAI;
        }

        public String getMilkAI() {
            return MilkAI;
        }

        public void setMilkAI(String MilkAI) {
            this.MilkAI = MilkAI;
        }

        public String getMilkAI1() {
            return MilkAI1;
        }

        public void setMilkAI1(String MilkAI1) {
            this.MilkAI1 = MilkAI1;
        }

        public String getMilkAI2() {
            return MilkAI2;
        }

        public void setMilkAI2(String MilkAI2) {
            this.MilkAI2 = MilkAI2;
        }

        public String getMilkAI3() {
            return MilkAI3;
        }

        public void setMilkAI3(String MilkAI3) {
            this.MilkAI3 = MilkAI3;
        }

        public String getImg() {
            return Img;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }

        public String getImg1() {
            return Img1;
        }

        public void setImg1(String Img1) {
            this.Img1 = Img1;
        }

        public String getImg2() {
            return Img2;
        }

        public void setImg2(String Img2) {
            this.Img2 = Img2;
        }
    }

    /**
     * Declares the same 34 fields in the same order as MilkDataListBean, yet it is a separate
     * type. An instance of one cannot be assigned or cast to the other, so moving a record between
     * MilkDataList and StatusList means copying each field. equals and hashCode come from Object,
     * so two records with equal values still compare unequal, and List.contains on StatusList
     * matches only the same instance.
     */
    public static class StatusListBean implements Serializable {

        /**
         * Editing this field list leaves MilkDataListBean unchanged; the two declarations match
         * only while both are edited together.
         */
        private String DM_Id;
        private String MilkDate;
        private String NaiTingName;
        private String NaiTing_Id;
        private String Group_Id;
        private String GroupName;
        private String Season;
        private String LoadNum;
        private String Position;
        private String EarNum;
        private String Milk;
        private String Milk1;
        private String Milk2;
        private String Milk3;
        private String Creator_Id;
        private String Creator;
        private String CreateDate;
        private String Modifier_Id;
        private String Modifier;
        private String ModifyDate;
        private String Remark;
        private String Action;
        private String EarNumAI;
        private String Status_Id;
        private String Status_Name;
        private String CowExist;
        private String CowExistAI;
        private String MilkAI;
        private String MilkAI1;
        private String MilkAI2;
        private String MilkAI3;
        private String Img;
        private String Img1;
        private String Img2;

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

        public String getNaiTingName() {
            return NaiTingName;
        }

        public void setNaiTingName(String NaiTingName) {
            this.NaiTingName = NaiTingName;
        }

        public String getNaiTing_Id() {
            return NaiTing_Id;
        }

        public void setNaiTing_Id(String NaiTing_Id) {
            this.NaiTing_Id = NaiTing_Id;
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

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getAction() {
            return Action;
        }

        public void setAction(String Action) {
            this.Action = Action;
        }

        public String getEarNumAI() {
            return EarNumAI;
        }

        public void setEarNumAI(String EarNumAI) {
            this.EarNumAI = EarNumAI;
        }

        public String getStatus_Id() {
            return Status_Id;
        }

        /**
         * As in the other record type, the id is written alone and Status_Name keeps its old
         * value.
         */
        public void setStatus_Id(String Status_Id) {
            this.Status_Id = Status_Id;
        }

        public String getStatus_Name() {
            return Status_Name;
        }

        public void setStatus_Name(String Status_Name) {
            this.Status_Name = Status_Name;
        }

        public String getCowExist() {
            return CowExist;
        }

        public void setCowExist(String CowExist) {
            this.CowExist = CowExist;
        }

        public String getCowExistAI() {
            return CowExistAI;
        }

        public void setCowExistAI(String CowExistAI) {
            this.CowExistAI = CowExistAI;
        }

        public String getMilkAI() {
            return MilkAI;
        }

        public void setMilkAI(String MilkAI) {
            this.MilkAI = MilkAI;
        }

        public String getMilkAI1() {
            return MilkAI1;
        }

        public void setMilkAI1(String MilkAI1) {
            this.MilkAI1 = MilkAI1;
        }

        public String getMilkAI2() {
            return MilkAI2;
        }

        public void setMilkAI2(String MilkAI2) {
            this.MilkAI2 = MilkAI2;
        }

        public String getMilkAI3() {
            return MilkAI3;
        }

        public void setMilkAI3(String MilkAI3) {
            this.MilkAI3 = MilkAI3;
        }

        /**
         * Returns the stored text or null; no image is read or produced here.
         */
        public String getImg() {
            return Img;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }

        public String getImg1() {
            return Img1;
        }

        public void setImg1(String Img1) {
            this.Img1 = Img1;
        }

        public String getImg2() {
            return Img2;
        }

        /**
         * Like every setter in this file, this stores the reference it is given, null included,
         * with no check.
         */
        public void setImg2(String Img2) {
            this.Img2 = Img2;
        }
    }
}
