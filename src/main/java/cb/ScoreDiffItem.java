package cb;

/** One row of the basketball score tables: a round's label and both teams' home/away/total cells. */
public class ScoreDiffItem {
    private ScoreDiffSide home;
    private ScoreDiffSide away;
    private String roundName;

    public ScoreDiffSide getHome() { return home; }
    public void setHome(ScoreDiffSide home) { this.home = home; }
    public ScoreDiffSide getAway() { return away; }
    public void setAway(ScoreDiffSide away) { this.away = away; }
    public String getRoundName() { return roundName; }
    public void setRoundName(String roundName) { this.roundName = roundName; }

    /** One team's cells: at home, away and in all its matches. */
    public static class ScoreDiffSide {
        public String score_home;
        public String score_away;
        public String score_full;
    }
}
