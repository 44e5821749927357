package app.trade;

/** The trade model of a match: the deviation and hot-trade analyses of the win market, or of the handicap market when win is absent. */
public class TradeDetail {
    public AnalyzeInfo win;
    public AnalyzeInfo letWin;

    /** One market's analyses. */
    public static class AnalyzeInfo {
        public DevBean dev;
        public AnalyzeBean analyze;

        /** The trade deviation table: odds, probability, support and deviation per result, and the hot side. */
        public static class DevBean {
            public DevItem win;
            public DevItem draw;
            public DevItem lose;
            public Hot hot;

            public static class DevItem {
                public String odds;
                public String pr;
                public String support;
                public String dev;
            }

            public static class Hot {
                public String team;
                public String strength;
                public String hot;
            }
        }

        /** The hot-trade analysis: deviation per result with the history of same deviations. */
        public static class AnalyzeBean {
            public AnalyzeItem win;
            public AnalyzeItem draw;
            public AnalyzeItem lose;
            /** Set when the analysis is of the handicap market. */
            public boolean bLetWin;
            public Predict predict;

            public static class AnalyzeItem {
                public String dev;
                public String sameDev;
                public String hitNum;
                public String hitPer;
            }

            /** The predicted result(s). */
            public static class Predict {
                public String first;
                public String second;
            }
        }
    }
}
