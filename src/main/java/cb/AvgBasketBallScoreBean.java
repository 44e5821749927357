package cb;

/** Average points per period ("AvgScore"): scored ("get") and let in ("lose"), last 5 and 10. */
public class AvgBasketBallScoreBean {
    private AvgBasketBallScoreInfo get;
    private AvgBasketBallScoreInfo lose;

    public AvgBasketBallScoreInfo getGet() { return get; }
    public AvgBasketBallScoreInfo getLose() { return lose; }

    public static class AvgBasketBallScoreInfo {
        public BBLmRecent recent5;
        public BBLmRecent recent10;
    }

    /** The four quarters, overtime and the full game. */
    public static class BBLmRecent {
        private ScoreDiffItem round1;
        private ScoreDiffItem round2;
        private ScoreDiffItem round3;
        private ScoreDiffItem round4;
        private ScoreDiffItem round5;
        private ScoreDiffItem round6;

        public ScoreDiffItem getRound1() { return round1; }
        public ScoreDiffItem getRound2() { return round2; }
        public ScoreDiffItem getRound3() { return round3; }
        public ScoreDiffItem getRound4() { return round4; }
        public ScoreDiffItem getRound5() { return round5; }
        public ScoreDiffItem getRound6() { return round6; }
    }
}
