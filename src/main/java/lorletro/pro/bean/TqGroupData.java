package lorletro.pro.bean;

import java.util.List;

/**
 * The pens that have synchronisation tasks today: rows of the task table with its pen columns.
 */
public class TqGroupData {
    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public static class ListBean extends TqDate.ListBean {
    }
}
