package lorletro.pro.bean;

import java.util.List;

/**
 * The operations of today's synchronisation tasks.
 */
public class TqAdjust {
    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public static class ListBean {
        private String ProcessOperation;

        public String getProcessOperation() {
            return ProcessOperation;
        }
    }
}
