/*
 * Holds one page of contact records along with a success flag, a message and paging totals, all
 * kept as strings. An AddressData owns a list of nested ContactListBean entries, and each entry is
 * a flat set of string properties with one getter and one setter per field. Nothing is validated
 * or converted: whatever is set comes back unchanged, and any field never set stays null. Both
 * classes implement Serializable, so their field names and types shape the serialized form.
 */
package lorletro.pro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Has only the default constructor, so a new instance has every field null until a setter or a
 * deserializer fills it.
 */
public class AddressData implements Serializable {

    /**
     * Kept as a string rather than a boolean, so callers must compare the text themselves. A null
     * here means the value was never set, not that anything failed.
     */
    private String IsSuccess;
    private String Msg;
    /**
     * Counts are stored as text, so they must be parsed before any arithmetic. Integer.parseInt
     * throws NumberFormatException on null or non-numeric content, so check the value before
     * parsing it.
     */
    private String TotalCount;
    /**
     * Not derived from TotalCount or from the size of ContactList, and nothing here keeps the
     * three consistent, so read each one as given.
     */
    private String TotalPageCount;
    /**
     * May be null when never set, so check for null before iterating. Its size is independent of
     * TotalCount, and nothing here ties the two together.
     */
    private List<ContactListBean> ContactList;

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
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object's contents.
     */
    public List<ContactListBean> getContactList() {
        return ContactList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getContactList.
     */
    public void setContactList(List<ContactListBean> ContactList) {
        this.ContactList = ContactList;
    }

    /**
     * Static nested, so instances exist without an enclosing AddressData and can be built or
     * deserialized on their own. Because it is Serializable, an AddressData holding a list of
     * these entries can be serialized when the list implementation is itself serializable.
     */
    public static class ContactListBean implements Serializable{

        /**
         * Every property is a String, including those that read like flags, dates, years and
         * identifiers. No parsing, formatting or range check happens here, so callers decide how
         * to interpret each value.
         */
        private String PinYinCode;
        private String IsX6User;
        private String Worker_Id;
        /**
         * Worker_Id and User_Id are separate fields with separate accessors, and setting one never
         * touches the other.
         */
        private String User_Id;
        private String Farm_Id;
        private String Farm_Code;
        private String Farm_Name;
        private String Company_Id;
        private String Company_Code;
        private String Company_Name;
        private String Dept_Id;
        private String Dept_Name;
        private String Worker_Code;
        private String Worker;
        private String WorkType_Id;
        private String WorkType;
        private String IsWork;
        private String Sex;
        /**
         * Birthday, StartWorkDate, CreateDate, ModifyDate and GraduateYear hold text exactly as
         * set, with no date or year format enforced.
         */
        private String Birthday;
        private String IDCard;
        private String Education;
        private String Tel;
        private String StartWorkDate;
        private String Address;
        private String HomeAddress;
        private String HomeTel;
        private String Creator;
        private String CreateDate;
        private String Modifier;
        private String ModifyDate;
        private String DeleteBy;
        private String Enable;
        private String School;
        private String University;
        private String GraduateYear;
        private String IsMarried;
        /**
         * The picture fields hold strings only, and nothing here loads or checks the locations
         * they name.
         */
        private String PersonalPictureURL;
        private String PictureURL1;
        private String PictureURL2;
        private String PictureURL3;
        private String UserName;
        private String UserFarmRoleId;
        private String UserFarmRoleName;
        private String OrderId;
        private String Remark;
        /**
         * Independent of the BindKey field in BindData, and nothing in these classes copies one
         * into the other.
         */
        private String BindKey;

        /**
         * Accessors appear in a different order from the fields, but each one reads or writes only
         * its own field.
         */
        public String getUserName() {
            return UserName;
        }

        public void setUserName(String value) {
            this.UserName = value;
        }

        /**
         * Accessor names keep the underscore from the field, so JavaBeans introspection reports
         * this property as worker_Id rather than a camel-case name.
         */
        public String getWorker_Id() {
            return Worker_Id;
        }

        public void setWorker_Id(String value) {
            this.Worker_Id = value;
        }

        public String getPinYinCode() {
            return PinYinCode;
        }

        public void setPinYinCode(String value) {
            this.PinYinCode = value;
        }

        public String getFarm_Id() {
            return Farm_Id;
        }

        public void setFarm_Id(String value) {
            this.Farm_Id = value;
        }

        public String getFarm_Code() {
            return Farm_Code;
        }

        public void setFarm_Code(String value) {
            this.Farm_Code = value;
        }

        public String getFarm_Name() {
            return Farm_Name;
        }

        public void setFarm_Name(String value) {
            this.Farm_Name = value;
        }

        public String getCompany_Id() {
            return Company_Id;
        }

        public void setCompany_Id(String value) {
            this.Company_Id = value;
        }

        public String getCompany_Code() {
            return Company_Code;
        }

        public void setCompany_Code(String value) {
            this.Company_Code = value;
        }

        public String getCompany_Name() {
            return Company_Name;
        }

        public void setCompany_Name(String value) {
            this.Company_Name = value;
        }

        public String getDept_Id() {
            return Dept_Id;
        }

        public void setDept_Id(String value) {
            this.Dept_Id = value;
        }

        public String getDept_Name() {
            return Dept_Name;
        }

        public void setDept_Name(String value) {
            this.Dept_Name = value;
        }

        public String getWorker_Code() {
            return Worker_Code;
        }

        public void setWorker_Code(String value) {
            this.Worker_Code = value;
        }

        public String getWorker() {
            return Worker;
        }

        public void setWorker(String value) {
            this.Worker = value;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String value) {
            this.Sex = value;
        }

        public String getWorkType_Id() {
            return WorkType_Id;
        }

        public void setWorkType_Id(String value) {
            this.WorkType_Id = value;
        }

        public String getWorkType() {
            return WorkType;
        }

        public void setWorkType(String value) {
            this.WorkType = value;
        }

        public String getIsWork() {
            return IsWork;
        }

        public void setIsWork(String value) {
            this.IsWork = value;
        }

        public String getBirthday() {
            return Birthday;
        }

        public void setBirthday(String value) {
            this.Birthday = value;
        }

        public String getIDCard() {
            return IDCard;
        }

        public void setIDCard(String value) {
            this.IDCard = value;
        }

        public String getEducation() {
            return Education;
        }

        public void setEducation(String value) {
            this.Education = value;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String value) {
            this.Tel = value;
        }

        public String getStartWorkDate() {
            return StartWorkDate;
        }

        public void setStartWorkDate(String value) {
            this.StartWorkDate = value;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String value) {
            this.Address = value;
        }

        public String getHomeAddress() {
            return HomeAddress;
        }

        public void setHomeAddress(String value) {
            this.HomeAddress = value;
        }

        public String getHomeTel() {
            return HomeTel;
        }

        public void setHomeTel(String value) {
            this.HomeTel = value;
        }

        public String getIsMarried() {
            return IsMarried;
        }

        public void setIsMarried(String value) {
            this.IsMarried = value;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String value) {
            this.OrderId = value;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String value) {
            this.Remark = value;
        }

        public String getCreator() {
            return Creator;
        }

        public void setCreator(String value) {
            this.Creator = value;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String value) {
            this.CreateDate = value;
        }

        public String getModifier() {
            return Modifier;
        }

        public void setModifier(String value) {
            this.Modifier = value;
        }

        public String getModifyDate() {
            return ModifyDate;
        }

        public void setModifyDate(String value) {
            this.ModifyDate = value;
        }

        public String getDeleteBy() {
            return DeleteBy;
        }

        public void setDeleteBy(String value) {
            this.DeleteBy = value;
        }

        public String getEnable() {
            return Enable;
        }

        public void setEnable(String value) {
            this.Enable = value;
        }

        public String getSchool() {
            return School;
        }

        public void setSchool(String value) {
            this.School = value;
        }

        public String getUniversity() {
            return University;
        }

        public void setUniversity(String value) {
            this.University = value;
        }

        public String getGraduateYear() {
            return GraduateYear;
        }

        public void setGraduateYear(String value) {
            this.GraduateYear = value;
        }

        public String getPersonalPictureURL() {
            return PersonalPictureURL;
        }

        public void setPersonalPictureURL(String value) {
            this.PersonalPictureURL = value;
        }

        public String getPictureURL1() {
            return PictureURL1;
        }

        public void setPictureURL1(String value) {
            this.PictureURL1 = value;
        }

        public String getPictureURL2() {
            return PictureURL2;
        }

        public void setPictureURL2(String value) {
            this.PictureURL2 = value;
        }

        public String getPictureURL3() {
            return PictureURL3;
        }

        public void setPictureURL3(String value) {
            this.PictureURL3 = value;
        }

        public String getUserFarmRoleId() {
            return UserFarmRoleId;
        }

        public void setUserFarmRoleId(String value) {
            this.UserFarmRoleId = value;
        }

        public String getUserFarmRoleName() {
            return UserFarmRoleName;
        }

        public void setUserFarmRoleName(String value) {
            this.UserFarmRoleName = value;
        }

        public String getUser_Id() {
            return User_Id;
        }

        public void setUser_Id(String value) {
            this.User_Id = value;
        }

        public String getIsX6User() {
            return IsX6User;
        }

        public void setIsX6User(String value) {
            this.IsX6User = value;
        }

        /**
         * The explicit this.BindKey reaches the same field as the bare name, so the result is the
         * same as the other getters.
         */
        public String getBindKey() {
            return this.BindKey;
        }

        public void setBindKey(String value) {
            this.BindKey = value;
        }
    }
}
