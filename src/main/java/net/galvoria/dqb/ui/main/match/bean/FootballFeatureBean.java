package net.galvoria.dqb.ui.main.match.bean;

import java.io.Serializable;

/**
 * One football match of the schedule (getFootballMatchFeature): league and teams by id, kick-off,
 * ranks, the lottery flags and the three odds lines with their trends. {@link #isShowatten} says
 * whether the row shows its follow star; the schedule list sets it, the server does not send it.
 */
public class FootballFeatureBean implements Serializable {
    public String id;
    public String league_id;
    public String home_id;
    public String away_id;
    /** Kick-off, epoch seconds as text. */
    public String match_time;
    public String home_rank;
    public String away_rank;
    public String issue_num;
    /** Bit set of the lotteries that sell the match: 1 竞彩, 2 足彩, 4 北单. */
    public String lottery_type = "0";
    public int is_attach;
    public int is_sp;
    public int is_dh;
    public int plan_total;

    public String handicap_home;
    public String handicap_goal;
    public String handicap_away;
    public String europe_home;
    public String europe_draw;
    public String europe_away;
    public String overunder_up;
    public String overunder_goal;
    public String overunder_down;
    /** The trend of each odds value: 1 up, 0 same, -1 down. */
    public Integer yp_sp_win = 0;
    public Integer yp_pk_goal = 0;
    public Integer yp_sp_lose = 0;
    public Integer op_sp_win = 0;
    public Integer op_sp_draw = 0;
    public Integer op_sp_lose = 0;
    public Integer dx_sp_win = 0;
    public Integer dx_sp_draw = 0;
    public Integer dx_sp_lose = 0;

    private transient boolean showatten;

    public boolean isShowatten() {
        return showatten;
    }

    public void setShowatten(boolean showatten) {
        this.showatten = showatten;
    }
}
