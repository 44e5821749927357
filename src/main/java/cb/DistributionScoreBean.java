package cb;

/** Points scored ("DistributionScore"): each team's matches by band of its own points, last 5 and 10. */
public class DistributionScoreBean {
    public Recent recent5;
    public Recent recent10;

    public static class Recent {
        public Team home;
        public Team away;
    }

    public static class Team {
        public DistributionScoreRow full;
        public DistributionScoreRow hground;
        public DistributionScoreRow aground;
    }

    public static class DistributionScoreRow {
        public String match_type;
        public String total_match;
        public String score_80;
        public String score_90;
        public String score_100;
        public String score_110;
        public String score_120;
        public String score_120s;
        public String score_odd;
        public String score_even;
    }
}
