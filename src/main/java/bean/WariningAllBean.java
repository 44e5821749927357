package bean;

import java.util.List;

/** Hit-rate list of the trend-warning model. */
public class WariningAllBean extends UserHitBaseBean {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    /** A warning match of the list. */
    public static class ListBean extends beans.WarningRecord.WarningItem {
    }
}
