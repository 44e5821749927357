package beans;

/** Half-time/full-time results ("HalfFullSf"): each team's counts per outcome pair, last 5 and 10. */
public class HalfFullSfBean {
    public Recent recent5;
    public Recent recent10;

    public static class Recent {
        public Side home;
        public Side away;
    }

    /** One team's counts at home, away and in all its matches. */
    public static class Side {
        public Counts hground;
        public Counts aground;
        public Counts full;
    }

    public static class Counts {
        public String win_win;
        public String win_lose;
        public String draw_win;
        public String draw_lose;
        public String lose_win;
        public String lose_lose;
    }
}
