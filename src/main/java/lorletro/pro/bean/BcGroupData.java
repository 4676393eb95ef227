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

    public static class JsonBean extends BcData.JsonBean.SeasonGroupListBean {
    }
}
