package lorletro.pro.bean;

import java.util.List;

/**
 * The pens that have synchronisation tasks today.
 */
public class TqGroupData {
    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public static class ListBean {
        private String Group_Name;

        public String getGroup_Name() {
            return Group_Name;
        }
    }
}
