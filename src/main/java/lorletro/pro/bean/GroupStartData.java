/*
 * Carries a group-start reply made of four parts. These are a text success flag and message, a
 * ResultBean (result code, result text, group id and a reference number) and a DIGrouplist of
 * per-tag entries. The list sits beside Result at the top level rather than inside it, so code
 * that reads tag entries goes through getDIGrouplist on the outer object. All values, counts
 * included, are kept as Strings, and every setter stores exactly what it is given, null too.
 */
package lorletro.pro.bean;

import java.io.Serializable;
import java.util.List;

public class GroupStartData implements Serializable {

    private String IsSuccess;
    private String Msg;
    private ResultBean Result;
    /**
     * Null until set; nothing here creates an empty list, so readers should check for null before
     * iterating.
     */
    private List<DIGrouplistBean> DIGrouplist;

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

    public List<DIGrouplistBean> getDIGrouplist() {
        return DIGrouplist;
    }

    public void setDIGrouplist(List<DIGrouplistBean> DIGrouplist) {
        this.DIGrouplist = DIGrouplist;
    }

    /**
     * Serializable like its outer class, since a non-serializable Result would make serializing
     * the whole reply throw.
     */
    public static class ResultBean implements Serializable{

        private String Result_ID;
        private String Result_Info;
        private String DIGroup_ID;
        private String RefrenceNum;

        public String getRefrenceNum() {
            return RefrenceNum;
        }

        public void setRefrenceNum(String RefrenceNum) {
            this.RefrenceNum = RefrenceNum;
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

        public String getDIGroup_ID() {
            return DIGroup_ID;
        }

        public void setDIGroup_ID(String DIGroup_ID) {
            this.DIGroup_ID = DIGroup_ID;
        }
    }

    /**
     * One entry per tag, holding an id, info text, a repeat number, an error text, a data source,
     * a check status and an ear number. Cow_repeat_Num is a String, so arithmetic on it needs an
     * explicit parse that can fail on non-numeric text.
     */
    public static class DIGrouplistBean implements Serializable{

        private String Cow_Tag_Id;
        private String Cow_Tag_Info;
        private String Cow_repeat_Num;
        private String Cow_Type_Error;
        private String Data_Source;
        private String Check_Status_Id;
        private String EarNum;

        public String getEarNum() {
            return EarNum;
        }

        /**
         * Assigns without this. because the parameter name differs from the field only in case.
         */
        public void setEarNum(String earNum) {
            EarNum = earNum;
        }

        public String getCheck_Status_Id() {
            return Check_Status_Id;
        }

        public void setCheck_Status_Id(String Check_Status_Id) {
            this.Check_Status_Id = Check_Status_Id;
        }

        public String getCow_Tag_Id() {
            return Cow_Tag_Id;
        }

        public void setCow_Tag_Id(String Cow_Tag_Id) {
            this.Cow_Tag_Id = Cow_Tag_Id;
        }

        public String getCow_Tag_Info() {
            return Cow_Tag_Info;
        }

        public void setCow_Tag_Info(String Cow_Tag_Info) {
            this.Cow_Tag_Info = Cow_Tag_Info;
        }

        public String getCow_repeat_Num() {
            return Cow_repeat_Num;
        }

        public void setCow_repeat_Num(String Cow_repeat_Num) {
            this.Cow_repeat_Num = Cow_repeat_Num;
        }

        public String getCow_Type_Error() {
            return Cow_Type_Error;
        }

        public void setCow_Type_Error(String Cow_Type_Error) {
            this.Cow_Type_Error = Cow_Type_Error;
        }

        public String getData_Source() {
            return Data_Source;
        }

        public void setData_Source(String Data_Source) {
            this.Data_Source = Data_Source;
        }
    }
}
