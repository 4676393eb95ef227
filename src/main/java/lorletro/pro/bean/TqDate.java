/*
 * Holds a header-and-rows data set as plain serializable beans: a TqDate wraps one ResultBean with
 * two count strings and a list of ListBean rows, and each row carries a boolean selection flag
 * plus a long run of String fields. Nothing here parses, computes or validates, and a value set
 * through a setter comes back unchanged from its getter. Fields that look related can therefore
 * disagree unless the code filling them keeps them in step. The classes share no state and need no
 * call order; unset object fields read as null and the flag reads false.
 */
package lorletro.pro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Pairs the header object with the row list. Both start as null because no constructor sets them,
 * so callers must null-check getResult and getList before use. No serialVersionUID is declared, so
 * Java serialization uses a value computed from the class shape; adding, removing or renaming a
 * field makes streams written before the change fail to read with InvalidClassException.
 */
public class TqDate implements Serializable {


    /**
     * Named like its type but starting with a capital letter. Java keeps field and type names
     * apart, so this compiles, and the getResult/setResult pair gives it the bean property name
     * "result".
     */
    private ResultBean Result;
    /**
     * Inside this class the identifier List means this field wherever an expression is expected
     * and java.util.List wherever a type is expected. A static interface call such as List.of
     * written here would be resolved against the field, so writing java.util.List in full avoids
     * that clash.
     */
    private List<ListBean> List;

    /**
     * Returns null until setResult has been called, because nothing here creates a default header.
     */
    public ResultBean getResult() {
        return Result;
    }

    /**
     * Stores the reference as given, null included. The header is not copied, so later changes
     * made through the passed object show through getResult.
     */
    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * Returns the stored list itself, not a copy. Adding, removing or reordering rows through the
     * returned list changes this TqDate's content, and a caller still holding the list passed to
     * setList sees the same changes.
     */
    public List<ListBean> getList() {
        return List;
    }

    /**
     * Accepts null and any List implementation. For Java serialization the runtime list object
     * must itself be Serializable. An ArrayList works, while a subList view of an ArrayList makes
     * writeObject throw NotSerializableException even though the field type compiles.
     */
    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * Header with two counts held as text. Nothing ties them together: TotalCount "45" with
     * TotalPageCount "3" is stored as given, and so is "45" with "0", so code that relies on the
     * pair must check it itself. As a static nested class it can be created and serialized without
     * a TqDate instance.
     */
    public static class ResultBean implements Serializable {

        /**
         * Text, not a number. Integer.parseInt("45") gives 45, while a null, empty or "45.0" value
         * makes parseInt throw NumberFormatException, so readers need a fallback.
         */
        private String TotalCount;
        /**
         * Stored independently of TotalCount and equally unparsed; it stays null until
         * setTotalPageCount runs.
         */
        private String TotalPageCount;

        /**
         * Returns the raw text with no trimming, so a value such as " 45" with a leading space
         * makes Integer.parseInt throw unless the caller trims it first.
         */
        public String getTotalCount() {
            return TotalCount;
        }

        /**
         * Accepts any text, including null or empty; there is no check that it is numeric.
         */
        public void setTotalCount(String TotalCount) {
            this.TotalCount = TotalCount;
        }

        public String getTotalPageCount() {
            return TotalPageCount;
        }

        public void setTotalPageCount(String TotalPageCount) {
            this.TotalPageCount = TotalPageCount;
        }
    }

    /**
     * One row of the list. It does not override equals or hashCode, so two rows with identical
     * field values are still different objects to List.contains, List.remove and HashSet. Finding
     * a row by its ID means comparing getID values explicitly. As a static nested class it holds
     * no hidden reference to a TqDate.
     */
    public static class ListBean implements Serializable {

        /**
         * Per-row selection flag that starts false on construction. It is package-private rather
         * than private, so classes in lorletro.pro.bean can read or write it without the
         * accessors. It is not transient, so Java serialization carries its current value along
         * with the String fields.
         */
        boolean ischecked = false;

        /**
         * Named ischecked() rather than isIschecked() or getIschecked(), so JavaBeans
         * introspection does not treat it as a getter. With setIschecked present, the property
         * "ischecked" appears write-only to tools that rely on that naming.
         */
        public boolean ischecked() {
            return ischecked;
        }

        /**
         * Plain assignment with no notification, so anything displaying the flag has to read it
         * again after this call.
         */
        public void setIschecked(boolean ischecked) {
            this.ischecked = ischecked;
        }

        /**
         * From here every field is a String that stays null until its setter runs. No value is
         * parsed or checked on the way in, so numbers, dates and yes/no values all arrive as
         * whatever text the source supplied.
         */
        private String Warning_Id;
        /**
         * No uniqueness is enforced. Several rows in one list may carry the same ID, and a row
         * with a null ID is accepted.
         */
        private String ID;
        private String Cow_Id;
        /**
         * Kept as text with no fixed format. Sorting rows by it with String.compareTo follows
         * numeric order only when every value uses the same zero-padded layout; for example "1-5"
         * sorts after "1-10" because the character '5' is greater than '1'.
         */
        private String FarmTaskDate;
        /**
         * The fields from here through NQuarter are stored separately from FarmTaskDate. Setting
         * FarmTaskDate does not recompute any of them, so they agree with it only if the code
         * filling the row sets them together.
         */
        private String WeekDay;
        private String NWeekDay;
        private String Week;
        private String NWeek;
        private String MonthDay;
        private String NMonth;
        private String MonthYear;
        private String Quarter;
        private String NQuarter;
        /**
         * Company, farm and department each come as separate Id, Code and Name strings with no
         * lookup between them. Changing Farm_Id leaves Farm_Code and Farm_Name as they were.
         */
        private String Company_Id;
        private String Company_Code;
        private String Company_Name;
        private String Farm_Id;
        private String Farm_Code;
        private String Farm_Name;
        private String Dept_Id;
        private String Dept_Name;
        private String WarningType;
        /**
         * Spelled WaringProject here and in its accessors. Anything that maps values by field or
         * property name has to use this exact spelling, and WaringProject_Name further down
         * follows the same form.
         */
        private String WaringProject_Id;
        private String WaringProject_Code;
        /**
         * EarNum and EarNumRFID are independent strings, and nothing here keeps one in line with
         * the other.
         */
        private String EarNum;
        private String EarNumRFID;
        /**
         * BirthDate does not feed MonthAge, YearAge or DayAge. Those are set on their own, so
         * after BirthDate changes the age fields keep their previous text.
         */
        private String BirthDate;
        private String Pedometer;
        /**
         * Group Id, Code, Name and Type are four independent strings, as with the company and farm
         * fields.
         */
        private String Group_Id;
        private String Group_Code;
        private String Group_Name;
        private String Group_Type;
        private String MonthAge;
        private String Height;
        private String AfterHeatDay;
        private String YearAge;
        /**
         * A count held as text. Comparing such values as strings puts "10" before "9", so numeric
         * checks need Integer.parseInt first.
         */
        private String InseminationNumber;
        /**
         * AfterInsemDay is not computed from InsemDate; each holds whatever text was set.
         */
        private String InsemDate;
        private String AfterInsemDay;
        private String Inseminator;
        private String LactationStage;
        private String FertilityStatus;
        private String GrowStatus;
        private String MilkDay;
        private String FanQingDate;
        private String SpermCode;
        private String SpermType;
        private String UterusStatus;
        private String CalvingCanalStatus;
        private String IsNormalCowAfterCalvingCheck;
        private String NormalAfterCalvingCheck;
        private String AfterPD1Day;
        private String PD1Result;
        private String PD1Checker;
        private String LactationNumber;
        private String Planceta;
        private String CalvingCanal;
        private String Uterus;
        private String BlindTeatAmount;
        private String AfterBlindDays;
        /**
         * Text, so Double.parseDouble("28.5") gives 28.5 but "28,5" throws NumberFormatException.
         * The decimal separator used by the source therefore matters to any reader that converts
         * it.
         */
        private String Yield;
        private String PregantDays;
        /**
         * PlanDryDate and BeforeDryDay are stored independently; neither is derived from the
         * other.
         */
        private String PlanDryDate;
        private String BeforeDryDay;
        private String CalvingBodyCondition;
        private String InseminatBodyCondition;
        private String TwoHundredBodyCondition;
        private String HealthStatus;
        /**
         * Yes/no-style fields such as IsForbid, IsClose, IsRecovery, IsWean, Enable, IsValid,
         * IfComplete and IfUnnormal are Strings, not booleans, so any text is accepted.
         * Boolean.parseBoolean returns true only for "true" in any letter case, so "1" or "Y"
         * would read as false through it; readers must compare against the exact values the source
         * uses.
         */
        private String IsForbid;
        private String ForbidReason;
        private String IsClose;
        private String Disease;
        private String TreatmentTimes;
        private String IsRecovery;
        private String StopGiveUpMilkDate;
        private String GiveUpMilkDays;
        private String DiseaseDays;
        private String DayAge;
        private String IsWean;
        /**
         * MeasureDate, Weight, WeightingDate, LastWeightDate and WeightingMonthAge are separate
         * strings, and none of them is worked out from another.
         */
        private String MeasureDate;
        private String Weight;
        private String WeightingDate;
        private String DryMilkBodyCondition;
        private String LastWeightDate;
        private String WeightingMonthAge;
        /**
         * PlanCalvingDate and BeforeCalvingDay are stored independently, like the other date and
         * day-count pairs.
         */
        private String PlanCalvingDate;
        private String BeforeCalvingDay;
        private String LastLactationIsHaveHouTan;
        private String LastCavingMilkDay;
        private String TreatmentPeriod;
        /**
         * DeadteadAmount is not derived from the four Deadteat_ position fields below, so a row
         * can carry a count that does not match how many of those four are set.
         */
        private String DeadteadAmount;
        private String DeadteadLocation;
        private String Deadteat_LH;
        private String Deadteat_RH;
        private String Deadteat_LB;
        private String Deadteat_RB;
        private String LastDeadteatDate;
        /**
         * CalvingDate and AfterCalvingDay are stored independently; setting one leaves the other
         * unchanged.
         */
        private String CalvingDate;
        private String AfterCalvingDay;
        /**
         * Spelled Reamrk here, and the accessors getReamrk and setReamrk use the same spelling, so
         * name-based mapping must match it.
         */
        private String Reamrk;
        /**
         * Creator through DeleteBy are stored as given. Nothing here fills in creation or
         * modification values automatically.
         */
        private String Creator;
        private String CreateDate;
        private String Modifier;
        private String ModifyDate;
        private String DeleteBy;
        private String Enable;
        private String IsValid;
        private String Msg;
        private String WaringProject_Name;
        /**
         * AbortionDate and AfterAbortionDay are independent strings; the day value is not computed
         * from the date.
         */
        private String AbortionDate;
        private String AfterAbortionDay;
        private String ProjectName;
        private String TqOperation;
        private String WarningDate;
        private String TqOperID;
        private String PD2Number;
        private String IfComplete;
        private String IfUnnormal;
        /**
         * TQID, TQCode, TQName and TQListID are separate strings, and none is looked up from
         * another.
         */
        private String TQID;
        private String TQCode;
        private String TQName;
        private String TQListID;
        private String ProcessName;
        /**
         * ProcessOrder and AProcessOrder are text, so sorting rows by them with String.compareTo
         * puts "10" before "9" because '1' sorts below '9'. Parse them with Integer.parseInt
         * before sorting if numeric order is wanted.
         */
        private String ProcessOrder;
        private String AProcessOrder;
        private String ProcessOperation;
        private String ProcessRemark;
        private String NoInsemReason;
        private String TQResult;
        private String CalvingType;
        private String CalvingEase;
        /**
         * Text; Double.parseDouble turns "38.5" into 38.5 and throws NumberFormatException for
         * null or empty, so callers converting it need a fallback.
         */
        private String Temperature;
        private String Ketosis;
        private String Breast;
        private String YieldCheck;
        private String Appetite;
        private String Stool;
        private String TQOperator;

        /**
         * Accessors from here add get or set to the field name exactly as spelled. JavaBeans
         * introspection lowercases the first letter of the rest unless its first two letters are
         * both capitals, so getWarning_Id gives property "warning_Id" while getID keeps "ID".
         */
        public String getWarning_Id() {
            return Warning_Id;
        }

        public void setWarning_Id(String Warning_Id) {
            this.Warning_Id = Warning_Id;
        }

        /**
         * The property name stays "ID" because its first two letters are both capitals, so a tool
         * looking for "iD" or "id" will not find it.
         */
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCow_Id() {
            return Cow_Id;
        }

        public void setCow_Id(String Cow_Id) {
            this.Cow_Id = Cow_Id;
        }

        public String getFarmTaskDate() {
            return FarmTaskDate;
        }

        public void setFarmTaskDate(String FarmTaskDate) {
            this.FarmTaskDate = FarmTaskDate;
        }

        public String getWeekDay() {
            return WeekDay;
        }

        public void setWeekDay(String WeekDay) {
            this.WeekDay = WeekDay;
        }

        /**
         * The same rule keeps "NWeekDay" unchanged, and NWeek, NMonth and NQuarter behave the same
         * way.
         */
        public String getNWeekDay() {
            return NWeekDay;
        }

        public void setNWeekDay(String NWeekDay) {
            this.NWeekDay = NWeekDay;
        }

        public String getWeek() {
            return Week;
        }

        public void setWeek(String Week) {
            this.Week = Week;
        }

        public String getNWeek() {
            return NWeek;
        }

        public void setNWeek(String NWeek) {
            this.NWeek = NWeek;
        }

        public String getMonthDay() {
            return MonthDay;
        }

        public void setMonthDay(String MonthDay) {
            this.MonthDay = MonthDay;
        }

        public String getNMonth() {
            return NMonth;
        }

        public void setNMonth(String NMonth) {
            this.NMonth = NMonth;
        }

        public String getMonthYear() {
            return MonthYear;
        }

        public void setMonthYear(String MonthYear) {
            this.MonthYear = MonthYear;
        }

        public String getQuarter() {
            return Quarter;
        }

        public void setQuarter(String Quarter) {
            this.Quarter = Quarter;
        }

        public String getNQuarter() {
            return NQuarter;
        }

        public void setNQuarter(String NQuarter) {
            this.NQuarter = NQuarter;
        }

        /**
         * Returns null when no company id was set; there is no fallback to Company_Code.
         */
        public String getCompany_Id() {
            return Company_Id;
        }

        public void setCompany_Id(String Company_Id) {
            this.Company_Id = Company_Id;
        }

        public String getCompany_Code() {
            return Company_Code;
        }

        public void setCompany_Code(String Company_Code) {
            this.Company_Code = Company_Code;
        }

        public String getCompany_Name() {
            return Company_Name;
        }

        public void setCompany_Name(String Company_Name) {
            this.Company_Name = Company_Name;
        }

        public String getFarm_Id() {
            return Farm_Id;
        }

        public void setFarm_Id(String Farm_Id) {
            this.Farm_Id = Farm_Id;
        }

        public String getFarm_Code() {
            return Farm_Code;
        }

        public void setFarm_Code(String Farm_Code) {
            this.Farm_Code = Farm_Code;
        }

        public String getFarm_Name() {
            return Farm_Name;
        }

        public void setFarm_Name(String Farm_Name) {
            this.Farm_Name = Farm_Name;
        }

        public String getDept_Id() {
            return Dept_Id;
        }

        public void setDept_Id(String Dept_Id) {
            this.Dept_Id = Dept_Id;
        }

        public String getDept_Name() {
            return Dept_Name;
        }

        public void setDept_Name(String Dept_Name) {
            this.Dept_Name = Dept_Name;
        }

        public String getWarningType() {
            return WarningType;
        }

        public void setWarningType(String WarningType) {
            this.WarningType = WarningType;
        }

        public String getWaringProject_Id() {
            return WaringProject_Id;
        }

        public void setWaringProject_Id(String WaringProject_Id) {
            this.WaringProject_Id = WaringProject_Id;
        }

        public String getWaringProject_Code() {
            return WaringProject_Code;
        }

        public void setWaringProject_Code(String WaringProject_Code) {
            this.WaringProject_Code = WaringProject_Code;
        }

        /**
         * Returns raw text with no trimming or case change, so comparing ear numbers from two rows
         * needs the same normalisation on both sides.
         */
        public String getEarNum() {
            return EarNum;
        }

        public void setEarNum(String EarNum) {
            this.EarNum = EarNum;
        }

        public String getEarNumRFID() {
            return EarNumRFID;
        }

        public void setEarNumRFID(String EarNumRFID) {
            this.EarNumRFID = EarNumRFID;
        }

        public String getBirthDate() {
            return BirthDate;
        }

        public void setBirthDate(String BirthDate) {
            this.BirthDate = BirthDate;
        }

        public String getPedometer() {
            return Pedometer;
        }

        public void setPedometer(String Pedometer) {
            this.Pedometer = Pedometer;
        }

        public String getGroup_Id() {
            return Group_Id;
        }

        public void setGroup_Id(String Group_Id) {
            this.Group_Id = Group_Id;
        }

        public String getGroup_Code() {
            return Group_Code;
        }

        public void setGroup_Code(String Group_Code) {
            this.Group_Code = Group_Code;
        }

        public String getGroup_Name() {
            return Group_Name;
        }

        public void setGroup_Name(String Group_Name) {
            this.Group_Name = Group_Name;
        }

        public String getGroup_Type() {
            return Group_Type;
        }

        public void setGroup_Type(String Group_Type) {
            this.Group_Type = Group_Type;
        }

        public String getMonthAge() {
            return MonthAge;
        }

        public void setMonthAge(String MonthAge) {
            this.MonthAge = MonthAge;
        }

        public String getHeight() {
            return Height;
        }

        public void setHeight(String Height) {
            this.Height = Height;
        }

        public String getAfterHeatDay() {
            return AfterHeatDay;
        }

        public void setAfterHeatDay(String AfterHeatDay) {
            this.AfterHeatDay = AfterHeatDay;
        }

        public String getYearAge() {
            return YearAge;
        }

        public void setYearAge(String YearAge) {
            this.YearAge = YearAge;
        }

        public String getInseminationNumber() {
            return InseminationNumber;
        }

        public void setInseminationNumber(String InseminationNumber) {
            this.InseminationNumber = InseminationNumber;
        }

        public String getInsemDate() {
            return InsemDate;
        }

        public void setInsemDate(String InsemDate) {
            this.InsemDate = InsemDate;
        }

        public String getAfterInsemDay() {
            return AfterInsemDay;
        }

        public void setAfterInsemDay(String AfterInsemDay) {
            this.AfterInsemDay = AfterInsemDay;
        }

        public String getInseminator() {
            return Inseminator;
        }

        public void setInseminator(String Inseminator) {
            this.Inseminator = Inseminator;
        }

        public String getLactationStage() {
            return LactationStage;
        }

        public void setLactationStage(String LactationStage) {
            this.LactationStage = LactationStage;
        }

        public String getFertilityStatus() {
            return FertilityStatus;
        }

        public void setFertilityStatus(String FertilityStatus) {
            this.FertilityStatus = FertilityStatus;
        }

        public String getGrowStatus() {
            return GrowStatus;
        }

        public void setGrowStatus(String GrowStatus) {
            this.GrowStatus = GrowStatus;
        }

        public String getMilkDay() {
            return MilkDay;
        }

        public void setMilkDay(String MilkDay) {
            this.MilkDay = MilkDay;
        }

        public String getFanQingDate() {
            return FanQingDate;
        }

        public void setFanQingDate(String FanQingDate) {
            this.FanQingDate = FanQingDate;
        }

        public String getSpermCode() {
            return SpermCode;
        }

        public void setSpermCode(String SpermCode) {
            this.SpermCode = SpermCode;
        }

        public String getSpermType() {
            return SpermType;
        }

        public void setSpermType(String SpermType) {
            this.SpermType = SpermType;
        }

        public String getUterusStatus() {
            return UterusStatus;
        }

        public void setUterusStatus(String UterusStatus) {
            this.UterusStatus = UterusStatus;
        }

        public String getCalvingCanalStatus() {
            return CalvingCanalStatus;
        }

        public void setCalvingCanalStatus(String CalvingCanalStatus) {
            this.CalvingCanalStatus = CalvingCanalStatus;
        }

        public String getIsNormalCowAfterCalvingCheck() {
            return IsNormalCowAfterCalvingCheck;
        }

        public void setIsNormalCowAfterCalvingCheck(String IsNormalCowAfterCalvingCheck) {
            this.IsNormalCowAfterCalvingCheck = IsNormalCowAfterCalvingCheck;
        }

        public String getNormalAfterCalvingCheck() {
            return NormalAfterCalvingCheck;
        }

        public void setNormalAfterCalvingCheck(String NormalAfterCalvingCheck) {
            this.NormalAfterCalvingCheck = NormalAfterCalvingCheck;
        }

        public String getAfterPD1Day() {
            return AfterPD1Day;
        }

        public void setAfterPD1Day(String AfterPD1Day) {
            this.AfterPD1Day = AfterPD1Day;
        }

        /**
         * PD1Result and PD1Checker keep their names unchanged as bean properties because P and D
         * are both capitals.
         */
        public String getPD1Result() {
            return PD1Result;
        }

        public void setPD1Result(String PD1Result) {
            this.PD1Result = PD1Result;
        }

        public String getPD1Checker() {
            return PD1Checker;
        }

        public void setPD1Checker(String PD1Checker) {
            this.PD1Checker = PD1Checker;
        }

        public String getLactationNumber() {
            return LactationNumber;
        }

        public void setLactationNumber(String LactationNumber) {
            this.LactationNumber = LactationNumber;
        }

        public String getPlanceta() {
            return Planceta;
        }

        public void setPlanceta(String Planceta) {
            this.Planceta = Planceta;
        }

        public String getCalvingCanal() {
            return CalvingCanal;
        }

        public void setCalvingCanal(String CalvingCanal) {
            this.CalvingCanal = CalvingCanal;
        }

        public String getUterus() {
            return Uterus;
        }

        public void setUterus(String Uterus) {
            this.Uterus = Uterus;
        }

        public String getBlindTeatAmount() {
            return BlindTeatAmount;
        }

        public void setBlindTeatAmount(String BlindTeatAmount) {
            this.BlindTeatAmount = BlindTeatAmount;
        }

        public String getAfterBlindDays() {
            return AfterBlindDays;
        }

        public void setAfterBlindDays(String AfterBlindDays) {
            this.AfterBlindDays = AfterBlindDays;
        }

        public String getYield() {
            return Yield;
        }

        public void setYield(String Yield) {
            this.Yield = Yield;
        }

        public String getPregantDays() {
            return PregantDays;
        }

        public void setPregantDays(String PregantDays) {
            this.PregantDays = PregantDays;
        }

        public String getPlanDryDate() {
            return PlanDryDate;
        }

        public void setPlanDryDate(String PlanDryDate) {
            this.PlanDryDate = PlanDryDate;
        }

        public String getBeforeDryDay() {
            return BeforeDryDay;
        }

        public void setBeforeDryDay(String BeforeDryDay) {
            this.BeforeDryDay = BeforeDryDay;
        }

        public String getCalvingBodyCondition() {
            return CalvingBodyCondition;
        }

        public void setCalvingBodyCondition(String CalvingBodyCondition) {
            this.CalvingBodyCondition = CalvingBodyCondition;
        }

        public String getInseminatBodyCondition() {
            return InseminatBodyCondition;
        }

        public void setInseminatBodyCondition(String InseminatBodyCondition) {
            this.InseminatBodyCondition = InseminatBodyCondition;
        }

        public String getTwoHundredBodyCondition() {
            return TwoHundredBodyCondition;
        }

        public void setTwoHundredBodyCondition(String TwoHundredBodyCondition) {
            this.TwoHundredBodyCondition = TwoHundredBodyCondition;
        }

        public String getHealthStatus() {
            return HealthStatus;
        }

        public void setHealthStatus(String HealthStatus) {
            this.HealthStatus = HealthStatus;
        }

        public String getIsForbid() {
            return IsForbid;
        }

        public void setIsForbid(String IsForbid) {
            this.IsForbid = IsForbid;
        }

        public String getForbidReason() {
            return ForbidReason;
        }

        public void setForbidReason(String ForbidReason) {
            this.ForbidReason = ForbidReason;
        }

        public String getIsClose() {
            return IsClose;
        }

        public void setIsClose(String IsClose) {
            this.IsClose = IsClose;
        }

        public String getDisease() {
            return Disease;
        }

        public void setDisease(String Disease) {
            this.Disease = Disease;
        }

        public String getTreatmentTimes() {
            return TreatmentTimes;
        }

        public void setTreatmentTimes(String TreatmentTimes) {
            this.TreatmentTimes = TreatmentTimes;
        }

        public String getIsRecovery() {
            return IsRecovery;
        }

        public void setIsRecovery(String IsRecovery) {
            this.IsRecovery = IsRecovery;
        }

        public String getStopGiveUpMilkDate() {
            return StopGiveUpMilkDate;
        }

        public void setStopGiveUpMilkDate(String StopGiveUpMilkDate) {
            this.StopGiveUpMilkDate = StopGiveUpMilkDate;
        }

        public String getGiveUpMilkDays() {
            return GiveUpMilkDays;
        }

        public void setGiveUpMilkDays(String GiveUpMilkDays) {
            this.GiveUpMilkDays = GiveUpMilkDays;
        }

        public String getDiseaseDays() {
            return DiseaseDays;
        }

        public void setDiseaseDays(String DiseaseDays) {
            this.DiseaseDays = DiseaseDays;
        }

        public String getDayAge() {
            return DayAge;
        }

        public void setDayAge(String DayAge) {
            this.DayAge = DayAge;
        }

        public String getIsWean() {
            return IsWean;
        }

        public void setIsWean(String IsWean) {
            this.IsWean = IsWean;
        }

        public String getMeasureDate() {
            return MeasureDate;
        }

        public void setMeasureDate(String MeasureDate) {
            this.MeasureDate = MeasureDate;
        }

        public String getWeight() {
            return Weight;
        }

        public void setWeight(String Weight) {
            this.Weight = Weight;
        }

        public String getWeightingDate() {
            return WeightingDate;
        }

        public void setWeightingDate(String WeightingDate) {
            this.WeightingDate = WeightingDate;
        }

        public String getDryMilkBodyCondition() {
            return DryMilkBodyCondition;
        }

        public void setDryMilkBodyCondition(String DryMilkBodyCondition) {
            this.DryMilkBodyCondition = DryMilkBodyCondition;
        }

        public String getLastWeightDate() {
            return LastWeightDate;
        }

        public void setLastWeightDate(String LastWeightDate) {
            this.LastWeightDate = LastWeightDate;
        }

        public String getWeightingMonthAge() {
            return WeightingMonthAge;
        }

        public void setWeightingMonthAge(String WeightingMonthAge) {
            this.WeightingMonthAge = WeightingMonthAge;
        }

        public String getPlanCalvingDate() {
            return PlanCalvingDate;
        }

        public void setPlanCalvingDate(String PlanCalvingDate) {
            this.PlanCalvingDate = PlanCalvingDate;
        }

        public String getBeforeCalvingDay() {
            return BeforeCalvingDay;
        }

        public void setBeforeCalvingDay(String BeforeCalvingDay) {
            this.BeforeCalvingDay = BeforeCalvingDay;
        }

        public String getLastLactationIsHaveHouTan() {
            return LastLactationIsHaveHouTan;
        }

        public void setLastLactationIsHaveHouTan(String LastLactationIsHaveHouTan) {
            this.LastLactationIsHaveHouTan = LastLactationIsHaveHouTan;
        }

        public String getLastCavingMilkDay() {
            return LastCavingMilkDay;
        }

        public void setLastCavingMilkDay(String LastCavingMilkDay) {
            this.LastCavingMilkDay = LastCavingMilkDay;
        }

        public String getTreatmentPeriod() {
            return TreatmentPeriod;
        }

        public void setTreatmentPeriod(String TreatmentPeriod) {
            this.TreatmentPeriod = TreatmentPeriod;
        }

        public String getDeadteadAmount() {
            return DeadteadAmount;
        }

        public void setDeadteadAmount(String DeadteadAmount) {
            this.DeadteadAmount = DeadteadAmount;
        }

        public String getDeadteadLocation() {
            return DeadteadLocation;
        }

        public void setDeadteadLocation(String DeadteadLocation) {
            this.DeadteadLocation = DeadteadLocation;
        }

        public String getDeadteat_LH() {
            return Deadteat_LH;
        }

        public void setDeadteat_LH(String Deadteat_LH) {
            this.Deadteat_LH = Deadteat_LH;
        }

        public String getDeadteat_RH() {
            return Deadteat_RH;
        }

        public void setDeadteat_RH(String Deadteat_RH) {
            this.Deadteat_RH = Deadteat_RH;
        }

        public String getDeadteat_LB() {
            return Deadteat_LB;
        }

        public void setDeadteat_LB(String Deadteat_LB) {
            this.Deadteat_LB = Deadteat_LB;
        }

        public String getDeadteat_RB() {
            return Deadteat_RB;
        }

        public void setDeadteat_RB(String Deadteat_RB) {
            this.Deadteat_RB = Deadteat_RB;
        }

        public String getLastDeadteatDate() {
            return LastDeadteatDate;
        }

        public void setLastDeadteatDate(String LastDeadteatDate) {
            this.LastDeadteatDate = LastDeadteatDate;
        }

        public String getCalvingDate() {
            return CalvingDate;
        }

        public void setCalvingDate(String CalvingDate) {
            this.CalvingDate = CalvingDate;
        }

        public String getAfterCalvingDay() {
            return AfterCalvingDay;
        }

        public void setAfterCalvingDay(String AfterCalvingDay) {
            this.AfterCalvingDay = AfterCalvingDay;
        }

        public String getReamrk() {
            return Reamrk;
        }

        public void setReamrk(String Reamrk) {
            this.Reamrk = Reamrk;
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

        public String getDeleteBy() {
            return DeleteBy;
        }

        public void setDeleteBy(String DeleteBy) {
            this.DeleteBy = DeleteBy;
        }

        public String getEnable() {
            return Enable;
        }

        public void setEnable(String Enable) {
            this.Enable = Enable;
        }

        public String getIsValid() {
            return IsValid;
        }

        public void setIsValid(String IsValid) {
            this.IsValid = IsValid;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public String getWaringProject_Name() {
            return WaringProject_Name;
        }

        public void setWaringProject_Name(String WaringProject_Name) {
            this.WaringProject_Name = WaringProject_Name;
        }

        public String getAbortionDate() {
            return AbortionDate;
        }

        public void setAbortionDate(String AbortionDate) {
            this.AbortionDate = AbortionDate;
        }

        public String getAfterAbortionDay() {
            return AfterAbortionDay;
        }

        public void setAfterAbortionDay(String AfterAbortionDay) {
            this.AfterAbortionDay = AfterAbortionDay;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        /**
         * TqOperation starts with "Tq", so its property name becomes "tqOperation", and TqOperID
         * likewise becomes "tqOperID".
         */
        public String getTqOperation() {
            return TqOperation;
        }

        public void setTqOperation(String TqOperation) {
            this.TqOperation = TqOperation;
        }

        public String getWarningDate() {
            return WarningDate;
        }

        public void setWarningDate(String WarningDate) {
            this.WarningDate = WarningDate;
        }

        public String getTqOperID() {
            return TqOperID;
        }

        public void setTqOperID(String TqOperID) {
            this.TqOperID = TqOperID;
        }

        /**
         * PD2Number keeps its name unchanged as a bean property for the same two-capitals reason
         * as PD1Result.
         */
        public String getPD2Number() {
            return PD2Number;
        }

        public void setPD2Number(String PD2Number) {
            this.PD2Number = PD2Number;
        }

        public String getIfComplete() {
            return IfComplete;
        }

        public void setIfComplete(String IfComplete) {
            this.IfComplete = IfComplete;
        }

        public String getIfUnnormal() {
            return IfUnnormal;
        }

        public void setIfUnnormal(String IfUnnormal) {
            this.IfUnnormal = IfUnnormal;
        }

        /**
         * TQID, TQCode, TQName, TQListID, TQResult and TQOperator all keep their capitalized
         * property names. Code looking them up by property name must use the capitals, unlike the
         * tq-prefixed names of TqOperation and TqOperID.
         */
        public String getTQID() {
            return TQID;
        }

        public void setTQID(String TQID) {
            this.TQID = TQID;
        }

        public String getTQCode() {
            return TQCode;
        }

        public void setTQCode(String TQCode) {
            this.TQCode = TQCode;
        }

        public String getTQName() {
            return TQName;
        }

        public void setTQName(String TQName) {
            this.TQName = TQName;
        }

        public String getTQListID() {
            return TQListID;
        }

        public void setTQListID(String TQListID) {
            this.TQListID = TQListID;
        }

        public String getProcessName() {
            return ProcessName;
        }

        public void setProcessName(String ProcessName) {
            this.ProcessName = ProcessName;
        }

        public String getProcessOrder() {
            return ProcessOrder;
        }

        public void setProcessOrder(String ProcessOrder) {
            this.ProcessOrder = ProcessOrder;
        }

        /**
         * AProcessOrder keeps "AProcessOrder" as its property name, whereas ProcessOrder becomes
         * "processOrder".
         */
        public String getAProcessOrder() {
            return AProcessOrder;
        }

        public void setAProcessOrder(String AProcessOrder) {
            this.AProcessOrder = AProcessOrder;
        }

        public String getProcessOperation() {
            return ProcessOperation;
        }

        public void setProcessOperation(String ProcessOperation) {
            this.ProcessOperation = ProcessOperation;
        }

        public String getProcessRemark() {
            return ProcessRemark;
        }

        public void setProcessRemark(String ProcessRemark) {
            this.ProcessRemark = ProcessRemark;
        }

        public String getNoInsemReason() {
            return NoInsemReason;
        }

        public void setNoInsemReason(String NoInsemReason) {
            this.NoInsemReason = NoInsemReason;
        }

        public String getTQResult() {
            return TQResult;
        }

        public void setTQResult(String TQResult) {
            this.TQResult = TQResult;
        }

        public String getCalvingType() {
            return CalvingType;
        }

        public void setCalvingType(String CalvingType) {
            this.CalvingType = CalvingType;
        }

        public String getCalvingEase() {
            return CalvingEase;
        }

        public void setCalvingEase(String CalvingEase) {
            this.CalvingEase = CalvingEase;
        }

        public String getTemperature() {
            return Temperature;
        }

        public void setTemperature(String Temperature) {
            this.Temperature = Temperature;
        }

        public String getKetosis() {
            return Ketosis;
        }

        public void setKetosis(String Ketosis) {
            this.Ketosis = Ketosis;
        }

        public String getBreast() {
            return Breast;
        }

        public void setBreast(String Breast) {
            this.Breast = Breast;
        }

        public String getYieldCheck() {
            return YieldCheck;
        }

        public void setYieldCheck(String YieldCheck) {
            this.YieldCheck = YieldCheck;
        }

        public String getAppetite() {
            return Appetite;
        }

        public void setAppetite(String Appetite) {
            this.Appetite = Appetite;
        }

        public String getStool() {
            return Stool;
        }

        public void setStool(String Stool) {
            this.Stool = Stool;
        }

        public String getTQOperator() {
            return TQOperator;
        }

        /**
         * Stores the reference as given, with no trimming or null check, so an empty or null
         * operator value is kept exactly as passed.
         */
        public void setTQOperator(String TQOperator) {
            this.TQOperator = TQOperator;
        }
    }
}
