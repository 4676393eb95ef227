package lorletro.pro.bean;

import java.util.List;

/**
 * The operations of today's synchronisation tasks: rows of the task table with its operation
 * column.
 */
public class TqAdjust {
    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public static class ListBean extends TqDate.ListBean {
    }
}
