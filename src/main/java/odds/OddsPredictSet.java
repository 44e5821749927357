package odds;

/** Predictions of win, draw and loss. */
public class OddsPredictSet {
    public OddsPredict win;
    public OddsPredict draw;
    public OddsPredict loss;

    /** A result's probability and recommendation rank. */
    public static class OddsPredict {
        public String per;
        public String rank;
    }
}
