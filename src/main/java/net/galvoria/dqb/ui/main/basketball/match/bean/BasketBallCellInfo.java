package net.galvoria.dqb.ui.main.basketball.match.bean;

import java.io.Serializable;

/**
 * One basketball match as the basketball lists show it: league and teams by id, kick-off, state
 * (0 to come, 1..4 the quarter, 5 overtime, -1 finished, below that not played), the time left
 * in the quarter, the scores and each quarter's points, the handicap and totals lines, and
 * whether the user follows it ({@link #force}). The change flags and {@link ScoreChange}s say what
 * the last live update changed, so the row can flash it; they are not sent by the server.
 */
public class BasketBallCellInfo implements Serializable {
    public String id;
    public String league_id;
    public String home_id;
    public String away_id;
    /** Kick-off, epoch seconds as text. */
    public String match_time;
    public String match_state = "0";
    /** Time left in the quarter, "mm:ss". */
    public String remain_time;
    public String home_score = "0";
    public String away_score = "0";
    public String home_score_half = "0";
    public String away_score_half = "0";
    public String home1 = "";
    public String home2 = "";
    public String home3 = "";
    public String home4 = "";
    public String away1 = "";
    public String away2 = "";
    public String away3 = "";
    public String away4 = "";
    /** Sums and differences of the half and the full match. */
    public String total_calculation;
    public String total_difference;
    public String half_calculation;
    public String half_difference;
    /** A note on the match (html). */
    public String explain;
    /** 1 when the signed-in user follows the match. */
    public int force;
    public String home_rank;
    public String away_rank;
    public String issue_num;
    /** Bit set of the lotteries that sell the match. */
    public int lottery_type;
    public int is_sp;
    public int is_dh;

    public String handicap_home;
    public String handicap_goal;
    public String handicap_away;
    public String europe_home;
    public String europe_away;
    public String overunder_up;
    public String overunder_goal;
    public String overunder_down;
    /** The trend of each odds value: 1 up, 0 same, -1 down. */
    public Integer yp_sp_win = 0;
    public Integer yp_sp_lose = 0;
    public Integer op_sp_win = 0;
    public Integer op_sp_lose = 0;
    public Integer dx_sp_win = 0;
    public Integer dx_sp_lose = 0;

    private transient boolean bShowDay;
    public transient boolean home1Change, home2Change, home3Change, home4Change;
    public transient boolean away1Change, away2Change, away3Change, away4Change;
    public transient ScoreChange home_scoreChange = new ScoreChange();
    public transient ScoreChange away_scoreChange = new ScoreChange();

    /** Whether the last live update changed a total, and by how many points. */
    public static class ScoreChange implements Serializable {
        public boolean isState;
        public int value;

        public ScoreChange() {
        }

        public ScoreChange(boolean isState, int value) {
            this.isState = isState;
            this.value = value;
        }
    }

    public String getHome1() { return home1; }
    public String getHome2() { return home2; }
    public String getHome3() { return home3; }
    public String getHome4() { return home4; }
    public String getAway1() { return away1; }
    public String getAway2() { return away2; }
    public String getAway3() { return away3; }
    public String getAway4() { return away4; }
    public String getHome_score() { return home_score; }
    public String getAway_score() { return away_score; }
    public String getHome_score_half() { return home_score_half; }
    public String getAway_score_half() { return away_score_half; }
    public int getIs_sp() { return is_sp; }
    public int getIs_dh() { return is_dh; }
    public boolean getHome1Change() { return home1Change; }
    public boolean getHome2Change() { return home2Change; }
    public boolean getHome3Change() { return home3Change; }
    public boolean getHome4Change() { return home4Change; }
    public boolean getAway1Change() { return away1Change; }
    public boolean getAway2Change() { return away2Change; }
    public boolean getAway3Change() { return away3Change; }
    public boolean getAway4Change() { return away4Change; }
    public ScoreChange getHome_scoreChange() { return home_scoreChange; }
    public ScoreChange getAway_scoreChange() { return away_scoreChange; }

    public void setForce(int force) {
        this.force = force;
    }

    public boolean isbShowDay() {
        return bShowDay;
    }

    public void setbShowDay(boolean showDay) {
        bShowDay = showDay;
    }

    /** The quarter and the time left in it while the match is played, e.g. "第二节 08:12". */
    public String getMatchLiveTime() {
        String name = getMatchStatusName(match_state);
        if (parse(match_state) > 0 && remain_time != null && !remain_time.isEmpty()) {
            return name + " " + remain_time;
        }
        return name;
    }

    /** The order of the live list, highest first: live 3, to come 2, finished 1, the rest 0. */
    public int getCompareState() {
        int state = parse(match_state);
        if (state > 0) return 3;
        if (state == 0) return 2;
        if (state == -1) return 1;
        return 0;
    }

    /** The name of a basketball state, e.g. "第一节" for "1" and "完场" for "-1". */
    public static String getMatchStatusName(String state) {
        switch (state == null ? "" : state) {
            case "0": return "未开";
            case "1": return "第一节";
            case "2": return "第二节";
            case "3": return "第三节";
            case "4": return "第四节";
            case "5": return "加时";
            case "-1": return "完场";
            case "-2": return "待定";
            case "-3": return "中断";
            case "-4": return "取消";
            case "-5": return "推迟";
            default: return "";
        }
    }

    static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String toString() {
        return "BasketBallCellInfo{id=" + id + ", state=" + match_state + ", " + home_score + ":" + away_score + "}";
    }
}
