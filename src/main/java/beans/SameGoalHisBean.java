package beans;

import java.util.List;

/** Each team's past matches on the same line ("SameGoalHis"): spread (handicap) and total points (overunder). */
public class SameGoalHisBean {
    public Teams handicap;
    public Teams overunder;

    public static class Teams {
        public List<Item> home;
        public List<Item> away;
    }

    public static class Item {
        public String match_time;
        public String league;
        public String home_name;
        public String away_name;
        public String score;
        public String goal;
        public String result;
    }
}
