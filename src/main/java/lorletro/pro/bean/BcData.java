/*
 * Holds a response made of a success string, a message and a list of JsonBean entries. Each entry
 * pairs one Season string with its own list of groupid/groupname pairs; the classes only store and
 * return what they are given.
 */
package lorletro.pro.bean;

import java.io.Serializable;
import java.util.List;

public class BcData implements Serializable {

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

    public static class JsonBean {

        private String Season;
        /**
         * There are two levels of lists: reaching a group name takes
         * getJson().get(i).getSeasonGroupList().get(j).getGroupname(), and either list is null if
         * it was never set.
         */
        private List<SeasonGroupListBean> SeasonGroupList;

        public String getSeason() {
            return Season;
        }

        public void setSeason(String Season) {
            this.Season = Season;
        }

        public List<SeasonGroupListBean> getSeasonGroupList() {
            return SeasonGroupList;
        }

        public void setSeasonGroupList(List<SeasonGroupListBean> SeasonGroupList) {
            this.SeasonGroupList = SeasonGroupList;
        }

        public static class SeasonGroupListBean {

            /**
             * The keys here are lower-case, unlike the capitalised Group_Id and Group_Name in
             * GroupConfigData.JsonBean, so the two types are not interchangeable.
             */
            private String groupid;
            private String groupname;

            public String getGroupid() {
                return groupid;
            }

            public void setGroupid(String groupid) {
                this.groupid = groupid;
            }

            public String getGroupname() {
                return groupname;
            }

            public void setGroupname(String groupname) {
                this.groupname = groupname;
            }
        }
    }
}
