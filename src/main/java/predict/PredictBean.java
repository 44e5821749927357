package predict;

/** A model's prediction: the three result odds predictions, the Europe odds, the hit rate and a title. */
public class PredictBean {
    public Predict predict;
    public EuropeOdds europeOdds;
    public String rightPer;
    public String titleStr;

    public static class Predict {
        public OddsPredict win;
        public OddsPredict draw;
        public OddsPredict loss;
    }

    /** One result's percentage and recommendation rank. */
    public static class OddsPredict {
        public String per;
        public String rank;
    }
}
