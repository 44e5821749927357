package net.galvoria.dqb.ui.main.match.all;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.galvoria.dqb.webscoket.bean.LiveScoreBean;

/**
 * One football match as the match lists show it (getFootballMatchDataList, ...ResultList,
 * ...FollowList, getMatchFocuseHistoryList): league and teams by id, kick-off, state and scores,
 * cards and corners, the lottery flags, the three odds lines with their trends, and the match's
 * events. States: 0 to come, 1 first half, 2 half-time, 3 second half, 4 extra time, 5 penalties,
 * -1 finished, -10 cancelled, -11 to be decided, -12 abandoned, -13 interrupted, -14 postponed.
 */
public class FootballCellInfoBean implements Serializable {
    public String id;
    public String league_id;
    public String home_id;
    public String away_id;
    /** Kick-off, epoch seconds as text; start_time_1 is the same, start_time_3 the second half's start ("0" before it). */
    public String match_time;
    public String start_time_1;
    public String start_time_3;
    public String match_state = "0";
    /** The minute the server last saw. */
    public int minute;
    public String home_score = "0";
    public String away_score = "0";
    public String home_score_half = "0";
    public String away_score_half = "0";
    public String home_corner = "0";
    public String away_corner = "0";
    public String home_yellow = "0";
    public String away_yellow = "0";
    public String home_red = "0";
    public String away_red = "0";
    public String home_rank;
    public String away_rank;
    /** 1 when the signed-in user follows the match. */
    public int is_attach;
    /** The lottery issue, e.g. "周三001". */
    public String issue_num;
    /** Bit set of the lotteries that sell the match: 1 竞彩, 2 足彩, 4 北单. */
    public int lottery_type;
    public int is_sp;
    public int is_dh;
    /** How many expert plans there are for the match. */
    public int plan_total;
    /** A note shown under the row. */
    public String exterStr;

    /** Asian handicap, European (1X2) and over/under odds. */
    public String handicap_home;
    public String handicap_goal;
    public String handicap_away;
    public String europe_home;
    public String europe_draw;
    public String europe_away;
    public String overunder_up;
    public String overunder_goal;
    public String overunder_down;
    /** The trend of each odds value: 1 up, 0 same, -1 down (see OddsTrend.valueColor). */
    public Integer yp_sp_win = 0;
    public Integer yp_pk_goal = 0;
    public Integer yp_sp_lose = 0;
    public Integer op_sp_win = 0;
    public Integer op_sp_draw = 0;
    public Integer op_sp_lose = 0;
    public Integer dx_sp_win = 0;
    public Integer dx_sp_draw = 0;
    public Integer dx_sp_lose = 0;

    public List<FootballScheduleEventBean> footballScheduleEvent = new ArrayList<>();

    public List<FootballScheduleEventBean> getFootballScheduleEvent() {
        if (footballScheduleEvent == null) footballScheduleEvent = new ArrayList<>();
        return footballScheduleEvent;
    }

    public int is_attach() {
        return is_attach;
    }

    public void set_attach(int attach) {
        is_attach = attach;
    }

    /** Whether the match is being played (a half, extra time or penalties). */
    public boolean isLive() {
        return "1".equals(match_state) || "3".equals(match_state) || "4".equals(match_state) || "5".equals(match_state);
    }

    /**
     * The minute of play, counted from the start of the running half when the server gave it,
     * else the last minute the server saw: "23'", "45+'", "中场".
     */
    public String getMatchLiveTime() {
        if ("2".equals(match_state)) return "中场";
        if ("5".equals(match_state)) return "点球";
        int minute = getLiveMinute();
        if ("1".equals(match_state) && minute > 45) return "45+'";
        if (("3".equals(match_state)) && minute > 90) return "90+'";
        if ("4".equals(match_state)) return minute > 120 ? "120+'" : minute + "'";
        return minute + "'";
    }

    private int getLiveMinute() {
        long now = System.currentTimeMillis() / 1000;
        if ("1".equals(match_state)) {
            long start = seconds(start_time_1);
            return start > 0 && now >= start ? (int) ((now - start) / 60) + 1 : Math.max(minute, 1);
        }
        if ("3".equals(match_state)) {
            long start = seconds(start_time_3);
            return start > 0 && now >= start ? (int) ((now - start) / 60) + 46 : Math.max(minute, 46);
        }
        return minute;
    }

    /** How far the match is, on the 0..90 scale of the lists' time-line bars. */
    public int getProgress() {
        switch (match_state == null ? "0" : match_state) {
            case "1":
            case "3":
                return Math.min(getLiveMinute(), 90);
            case "2":
                return 45;
            case "4":
            case "5":
            case "-1":
                return 90;
            default:
                return 0;
        }
    }

    /** The order of the live list, highest first: live 3, to come 2, finished 1, the rest 0. */
    public int getCompareState() {
        int state = parse(match_state);
        if (state > 0) return 3;
        if (state == 0) return 2;
        if (state == -1) return 1;
        return 0;
    }

    /** Kick-off in epoch seconds. */
    public int getMatchStartTime() {
        long t = seconds(match_time);
        return (int) (t > 0 ? t : seconds(start_time_1));
    }

    /** Takes a score change pushed over the live-score socket. */
    public void applyLiveScore(LiveScoreBean score) {
        match_state = String.valueOf(score.getMatch_state());
        home_score = String.valueOf(score.getHome_score());
        away_score = String.valueOf(score.getAway_score());
        home_score_half = String.valueOf(score.getHome_score_half());
        away_score_half = String.valueOf(score.getAway_score_half());
        home_corner = String.valueOf(score.getHome_corner());
        away_corner = String.valueOf(score.getAway_corner());
        home_yellow = String.valueOf(score.getHome_yellow());
        away_yellow = String.valueOf(score.getAway_yellow());
        home_red = String.valueOf(score.getHome_red());
        away_red = String.valueOf(score.getAway_red());
        minute = score.getMinute();
    }

    /** The name of a match state, e.g. "未开" for "0" and "完场" for "-1". */
    public static String getMatchStatusName(String state) {
        switch (state == null ? "" : state) {
            case "0": return "未开";
            case "1": return "上半场";
            case "2": return "中场";
            case "3": return "下半场";
            case "4": return "加时";
            case "5": return "点球";
            case "-1": return "完场";
            case "-10": return "取消";
            case "-11": return "待定";
            case "-12": return "腰斩";
            case "-13": return "中断";
            case "-14": return "推迟";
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

    static long seconds(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
