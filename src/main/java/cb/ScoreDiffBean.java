package cb;

/** Total points ("FullScore"): how often each team's matches ended in each band of total points, last 5 and 10. */
public class ScoreDiffBean {
    public Recent recent5;
    public Recent recent10;

    public static class Recent {
        public Team home;
        public Team away;
    }

    /** One team's counts at home, away and in all its matches. */
    public static class Team {
        public Range hground;
        public Range aground;
        public Range full;
    }

    public static class Range {
        public String score_160;
        public String score_170;
        public String score_180;
        public String score_190;
        public String score_200;
        public String score_210;
        public String score_220;
        public String score_230;
        public String score_230s;
    }
}
