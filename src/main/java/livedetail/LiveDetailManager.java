package livedetail;

import live.LiveDetailBean;

/**
 * The match that the detail screen shows: its teams, league and live detail, set by the detail
 * screen when the match loads and read by its tabs and pages.
 */
public class LiveDetailManager {
    private static final LiveDetailManager INSTANCE = new LiveDetailManager();

    // Empty until a match loads: the member examples draw their pages (StaticPredictPage) without one.
    private String homeName = "";
    private String awayName = "";
    private String homeLogo;
    private String awayLogo;
    private String homeid;
    private String awayid;
    private String league_Name;
    private String league_color;
    private LiveDetailBean liveDetailBean;

    /** The one current match (the name is the callers'). */
    public static LiveDetailManager newInstance() {
        return INSTANCE;
    }

    public String getHomeName() { return homeName; }
    public void setHomeName(String homeName) { this.homeName = homeName; }
    public String getAwayName() { return awayName; }
    public void setAwayName(String awayName) { this.awayName = awayName; }
    public String getHomeLogo() { return homeLogo; }
    public void setHomeLogo(String homeLogo) { this.homeLogo = homeLogo; }
    public String getAwayLogo() { return awayLogo; }
    public void setAwayLogo(String awayLogo) { this.awayLogo = awayLogo; }
    public String getHomeid() { return homeid; }
    public void setHomeid(String homeid) { this.homeid = homeid; }
    public String getAwayid() { return awayid; }
    public void setAwayid(String awayid) { this.awayid = awayid; }
    public String getLeague_Name() { return league_Name; }
    public void setLeague_Name(String league_Name) { this.league_Name = league_Name; }
    public String getLeague_color() { return league_color; }
    public void setLeague_color(String league_color) { this.league_color = league_color; }
    public LiveDetailBean getLiveDetailBean() { return liveDetailBean; }
    public void setLiveDetailBean(LiveDetailBean liveDetailBean) { this.liveDetailBean = liveDetailBean; }
}
