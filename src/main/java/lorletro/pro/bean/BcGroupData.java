package lorletro.pro.bean;

import java.util.List;

/**
 * The pens of one shift, in milking order.
 */
public class BcGroupData {
    private List<JsonBean> Json;

    public List<JsonBean> getJson() {
        return Json;
    }

    public static class JsonBean {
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
