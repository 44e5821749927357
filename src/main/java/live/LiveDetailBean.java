package live;

/**
 * One match as the detail screens show it (getFootballLiveMatchInfo): teams, league, score,
 * state and time, whether the user follows it, and the league kind (1 league, 2 cup).
 */
public class LiveDetailBean {
    public String id;
    public String league_id;
    public String league_name;
    public String league_color;
    /** 1 a league match, 2 a cup match (a league unless the server says otherwise). */
    public String kind = "1";
    public String home_id;
    public String away_id;
    public String home_name;
    public String away_name;
    public String home_logo;
    public String away_logo;
    public String home_score;
    public String away_score;
    public String home_score_half;
    public String away_score_half;
    public String match_time;
    public String match_state;
    public int minute;
    public String remain_time;
    public int is_attach;

    public String getMatch_state() {
        return match_state;
    }
}
