package bean;

/** Each team's record against the line ("TrendGoal"): spread (handicap) and total points (overunder). */
public class TrendGoalBean {
    public Trend handicap;
    public Trend overunder;

    public static class Trend {
        public TeamTrend home;
        public TeamTrend away;
    }

    public static class TeamTrend {
        public Stats full;
        public Stats hground;
        public Stats aground;
        public Stats recent_six;
    }

    /** Counts for the full game and the first half; trend is a digit a match (1 won/over, 2 lost/under). */
    public static class Stats {
        public String total_match, total_match_half;
        public String win, win_half;
        public String draw, draw_half;
        public String lose, lose_half;
        public String per_win, per_win_half;
        public String trend, trend_half;
    }

    /** A row as the list shows it. */
    public static class Row {
        public String name;
        public String match_num;
        public String win_let_goal_num;
        public String draw_let_goal_num;
        public String loss_let_goal_num;
        public String win_let_goal_per;
        public String near_six_let_goal;
    }
}
