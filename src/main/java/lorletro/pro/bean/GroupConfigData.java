/*
 * Holds a response as a success string, a message and a list of Group_Id/Group_Name pairs, with
 * plain getters and setters and no checks.
 */
package lorletro.pro.bean;

import java.util.List;

/**
 * This class does not implement Serializable, so writing an instance with ObjectOutputStream
 * throws NotSerializableException.
 */
public class GroupConfigData {

    private String IsSuccess;
    private String Msg;
    private List<JsonBean> Json;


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

    public List<JsonBean> getJson() {
        return Json;
    }

    public void setJson(List<JsonBean> Json) {
        this.Json = Json;
    }

    /**
     * The id and the name are separate strings; nothing keeps ids unique across the list.
     */
    public static class JsonBean {

        private String Group_Id;
        private String Group_Name;

        public String getGroup_Id() {
            return Group_Id;
        }

        public void setGroup_Id(String Group_Id) {
            this.Group_Id = Group_Id;
        }

        public String getGroup_Name() {
            return Group_Name;
        }

        public void setGroup_Name(String Group_Name) {
            this.Group_Name = Group_Name;
        }
    }
}
