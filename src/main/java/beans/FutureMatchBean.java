package beans;

import java.util.List;

/** Each team's matches around this one ("FutureMatch"): the ones before and the ones to come. */
public class FutureMatchBean {
    public TeamMatches before;
    public TeamMatches future;

    public static class TeamMatches {
        public List<Entry> home;
        public List<Entry> away;
    }

    public static class Entry {
        public String match_time;
        public String league;
        public String home_name;
        public String away_name;
        /** Days from now. */
        public String future_time;
        public String score;
    }
}
