package basketballrank;

/** Both teams' league table rows ("ScoreRankSub" of a basketball match), full game and first half. */
public class LeagueBasketBallIntegralRankBean {
    public Periods full;
    public Periods half;

    public static class Periods {
        public TeamRank home;
        public TeamRank away;

        /** One team's record overall, at home, away and in its last six. */
        public static class TeamRank {
            public String total_match, total_win, total_loss, total_get, total_lose, total_clean, total_rank, total_per_win;
            public String home_match, home_win, home_loss, home_get, home_lose, home_clean, home_rank, home_per_win;
            public String guest_match, guest_win, guest_loss, guest_get, guest_lose, guest_clean, guest_rank, guest_per_win;
            public String six_match, six_win, six_loss, six_get, six_lose, six_clean, six_per_win;
        }
    }
}
