package bean;

import java.util.List;

/** Hit-rate list of the same-odds model. */
public class SameOddsAllBean extends UserHitBaseBean {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    /** A match of the list with the member payload, kept as the server sent it. */
    public static class ListBean extends UserHitListBaseBean {
        private Object sameOddsInfo;

        public Object getSameOddsInfo() { return sameOddsInfo; }
    }
}
