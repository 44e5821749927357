package predict;

/** A model's prediction: the three result odds predictions, the Europe odds and the hit rate. */
public class PredictBean {
    public Predict predict;
    public EuropeOdds europeOdds;
    public String rightPer;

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
