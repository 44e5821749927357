package rebound;

import gc.ReboundListBean;
import java.util.List;
import predict.PredictBean;

/** Payload of the extreme-rebound page: the teams' rebound rows and the prediction. */
public class ExtremeReboundBean {
    public List<ReboundListBean> reboundList;
    public PredictBean predict;
}
