package predict;

import odds.OddsPredictSet;

/** The static-prediction model of a match: both teams' standing, three predicted rows, odds and accuracy. */
public class StaticPredictBean {
    public String league_id;
    public String home_id;
    public String away_id;
    public BaseInfo baseInfo;
    public PredictItem eloPredict;
    public PredictItem goalPerPredict;
    public PredictItem sixPredict;
    public OddsPredictSet predict;
    public EuropeOdds europeOdds;
    public String rightPer;

    /** The standing of both teams. */
    public static class BaseInfo {
        public TeamInfo home;
        public TeamInfo away;

        /** A team's score, rank and comment. */
        public static class TeamInfo {
            public String score;
            public String rank;
            public String content;
        }
    }

    /** A predicted row: up to two results and a comment. */
    public static class PredictItem {
        public Predict predict;
        public String content;

        /** The first and second predicted results. */
        public static class Predict {
            public String first;
            public String second;
        }
    }
}
