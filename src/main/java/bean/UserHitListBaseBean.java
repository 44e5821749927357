/*
 * Base row that the hit-rate list beans extend. Its private fields are reachable only through
 * getters, and the nested Tag and TagItem hold the side labels. With no setters, values can only
 * arrive through field access such as reflective JSON parsing. Scores, times and ids stay Strings.
 */
package bean;

/** One match row of a hit-rate list: ids, kickoff, scores, the hit flag and the two side labels. */
public class UserHitListBaseBean {
    private String id;
    private String league_id;
    private String issue_num;
    private String lottery_type;
    private String home_id;
    private String away_id;
    private String match_time;
    private String match_state;
    private String home_score;
    private String away_score;
    private String home_score_half;
    private String away_score_half;
    /**
     * Because this is an int, a missing value reads as 0 rather than null.
     */
    private int is_vip;
    private String rightPer;
    /**
     * Also an int, so it is 0 when unset, while rightPer beside it is kept as text.
     */
    private int isRight;
    private Tag tag;

    public String getId() { return id; }
    public String getLeague_id() { return league_id; }
    public String getIssue_num() { return issue_num; }
    public String getLottery_type() { return lottery_type; }
    public String getHome_id() { return home_id; }
    public String getAway_id() { return away_id; }
    public String getMatch_time() { return match_time; }
    public String getMatch_state() { return match_state; }
    public String getHome_score() { return home_score; }
    public String getAway_score() { return away_score; }
    public String getHome_score_half() { return home_score_half; }
    public String getAway_score_half() { return away_score_half; }
    public int getIs_vip() { return is_vip; }
    public String getRightPer() { return rightPer; }
    public int getIsRight() { return isRight; }
    public Tag getTag() { return tag; }

    /** The labels shown left and right of a row. */
    public static class Tag {
        /**
         * Either side stays null when the row carries no label there.
         */
        private TagItem left;
        private TagItem right;

        public TagItem getLeft() { return left; }
        public TagItem getRight() { return right; }
    }

    /** A key/value label. */
    public static class TagItem {
        private String key;
        private String value;

        public String getKey() { return key; }
        public String getValue() { return value; }
    }
}
