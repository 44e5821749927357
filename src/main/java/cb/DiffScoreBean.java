package cb;

/** Winning margins ("DiffScore"): how often each team won (or lost) by each band of points. */
public class DiffScoreBean {
    public DiffScoreBase win;
    public DiffScoreBase lose;

    public static class DiffScoreBase {
        public DiffScoreTeam home;
        public DiffScoreTeam away;
    }

    /** One team's counts at home, away and in all its matches. */
    public static class DiffScoreTeam {
        public DiffScoreRange hground;
        public DiffScoreRange aground;
        public DiffScoreRange full;
    }

    public static class DiffScoreRange {
        public String score_5;
        public String score_10;
        public String score_15;
        public String score_20;
        public String score_25;
        public String score_25s;
    }
}
