/*
 * Holds a three-part service reply: a success flag and message, plus a nested ResultBean with a
 * farm id, a result code and result text. Every value is a String, so callers must compare or
 * parse text rather than rely on booleans or numbers.
 */
package lorletro.pro.bean;

import java.io.Serializable;

public class FarmStartData  implements Serializable {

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

    /**
     * Must stay Serializable because the outer object holds it in Result; serializing a
     * FarmStartData with a non-null Result would otherwise fail.
     */
    public static class ResultBean implements Serializable {

        private String DIFarm_Id;
        private String Result_ID;
        private String Result_Info;

        public String getDIFarm_Id() {
            return DIFarm_Id;
        }

        public void setDIFarm_Id(String DIFarm_Id) {
            this.DIFarm_Id = DIFarm_Id;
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
    }
}
