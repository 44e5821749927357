package bean;

import java.util.List;

/** Hit-rate list of the static-predict model. */
public class StaticPredictAllBean extends UserHitBaseBean {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    /** A match of the list with the member payload, kept as the server sent it. */
    public static class ListBean extends UserHitListBaseBean {
        private predict.StaticPredictBean staticPredict;

        public predict.StaticPredictBean getStaticPredict() { return staticPredict; }
    }
}
