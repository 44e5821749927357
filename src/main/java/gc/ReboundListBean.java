package gc;

import rebound.ResultPair;

/** One team's row of the extreme-rebound list. */
public class ReboundListBean {
    public String teamStr;
    public String teamId;
    public Rebound rebound;
    public Record sameMatch;
    public Record sameTeam;
    public Record trend;

    public static class Rebound {
        public int reboundNum;
        public String reboundTips;
        public String color;
    }

    public static class Record {
        public String reboundPer;
        public String recordTips;
        public ResultPair predict;
    }
}
