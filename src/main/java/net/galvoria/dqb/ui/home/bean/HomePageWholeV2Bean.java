/*
 * Holds a serializable home-page payload: a banner list and URL, a multi-item alert config, a
 * floating layer, matches, a vip int and a list of broadcast items. The nested classes are plain
 * holders reached through the outer getters. floating_layer and yqkb have getters but no setters.
 * The only logic is MatchBean.getMatchLiveTime. It turns stored start times, held as epoch-second
 * strings, and a match-state string into a minutes label, measured against the current clock.
 */
package net.galvoria.dqb.ui.home.bean;

import android.text.TextUtils;

import ab.TextHelper;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import net.galvoria.dqb.data.bean.BannerBean;

import util.TickManager;

public class HomePageWholeV2Bean implements Serializable {
    private List<BannerBean> banner;
    private String bannerUrl;
    private CfgAlertMulitDTO cfg_alert_mulit;
    private FloatingLayerDTO floating_layer;
    private List<MatchBean> match;
    private int vip;
    private List<BroadcastBean> yqkb;

    public static class BroadcastBean implements Serializable {
        private int a_expert;
        private String cover;
        private String id;
        private String time;
        private String title;
        private int type;
        private String typecn;
        private String url;

        public int getA_expert() {
            return this.a_expert;
        }

        public String getCover() {
            return this.cover;
        }

        public String getId() {
            return this.id;
        }

        public String getTime() {
            return this.time;
        }

        public String getTitle() {
            return this.title;
        }

        public int getType() {
            return this.type;
        }

        public String getTypecn() {
            return this.typecn;
        }

        public String getUrl() {
            return this.url;
        }
    }

    public static class CfgAlertMulitDTO implements Serializable {
        private int is_open;
        private List<BannerBean> list;

        public int getIs_open() {
            return this.is_open;
        }

        public List<BannerBean> getList() {
            return this.list;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        public void setList(List<BannerBean> list) {
            this.list = list;
        }
    }

    public static class FloatingLayerDTO implements Serializable {
        private int is_open;
        /**
         * Despite its name, list holds a single BannerBean, while CfgAlertMulitDTO keeps a List of
         * them.
         */
        private BannerBean list;

        public int getIs_open() {
            return this.is_open;
        }

        public BannerBean getList() {
            return this.list;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        public void setList(BannerBean list) {
            this.list = list;
        }
    }

    public static class MatchBean implements Serializable {
        private String away_id;
        private String away_score;
        private String home_id;
        private String home_score;
        private String id;
        private int is_attach;
        private String league_id;
        /**
         * match_state is compared only to the strings "1" and "3" in getMatchLiveTime. Any other
         * value, including null, yields an empty label.
         */
        private String match_state;
        private String match_time;
        private String plan;
        /**
         * Start times are decimal epoch seconds kept as strings. getMatchLiveTime multiplies the
         * chosen one by 1000 after Long.parseLong, so a non-numeric value throws
         * NumberFormatException.
         */
        private String start_time_1;
        private String start_time_3;

        public String getAway_id() {
            return this.away_id;
        }

        public String getAway_score() {
            return this.away_score;
        }

        public String getHome_id() {
            return this.home_id;
        }

        public String getHome_score() {
            return this.home_score;
        }

        public String getId() {
            return this.id;
        }

        public int getIs_attach() {
            return this.is_attach;
        }

        public String getLeague_id() {
            return this.league_id;
        }

        // Minutes played: state "1" is the first half, state "3" the second half
        public String getMatchLiveTime() {
            // When start_time_1 is empty or "0", the start falls back to match_time. If match_time
            // is then null or not a number, the parse below throws.
            String startTime = this.start_time_1;
            if (TextUtils.isEmpty(startTime) || "0".equals(startTime)) {
                startTime = this.match_time;
            }
            // In state "3", a non-empty start_time_3 replaces both earlier choices, so the count
            // runs from that time.
            if ("3".equals(this.match_state) && !TextUtils.isEmpty(this.start_time_3)) {
                startTime = this.start_time_3;
            }
            new TickManager();
            Calendar.getInstance().getTimeInMillis();
            new TickManager();
            // Elapsed milliseconds are divided down by long division, which truncates before
            // Math.ceil sees the value. The result is therefore whole elapsed minutes plus 1. For
            // example, 10 min 30 s after the start gives 10 + 1 = 11, and a start only seconds in
            // the future also gives 1.
            int minutes = (int) Math.ceil((Calendar.getInstance().getTimeInMillis() - Long.parseLong(startTime) * 1000L) / 1000L / 60L) + 1;
            // State "1" shows the count as text, with anything above 45 shown as "45+" (46 gives
            // "45+"). Every other state begins with an empty label.
            String liveTime = "1".equals(this.match_state) ? minutes > 45 ? "45+" : TextHelper.join(minutes, "") : "";
            // State "3" replaces the label. Without start_time_3 the count ran from the earlier
            // start, so 15 is subtracted (70 gives 55). With start_time_3, 45 is added (12 gives
            // 57). Any result above 90 becomes "90+".
            if ("3".equals(this.match_state)) {
                if (TextUtils.isEmpty(this.start_time_3)) {
                    minutes -= 15;
                } else {
                    minutes += 45;
                }
                liveTime = minutes > 90 ? "90+" : TextHelper.join(minutes, "");
            }
            return liveTime;
        }

        public String getMatch_state() {
            return this.match_state;
        }

        public String getMatch_time() {
            return this.match_time;
        }

        public String getPlan() {
            return this.plan;
        }

        public String getStart_time_1() {
            return this.start_time_1;
        }

        public String getStart_time_3() {
            return this.start_time_3;
        }

        public void setAway_id(String away_id) {
            this.away_id = away_id;
        }

        public void setAway_score(String away_score) {
            this.away_score = away_score;
        }

        public void setHome_id(String home_id) {
            this.home_id = home_id;
        }

        public void setHome_score(String home_score) {
            this.home_score = home_score;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_attach(int is_attach) {
            this.is_attach = is_attach;
        }

        public void setLeague_id(String league_id) {
            this.league_id = league_id;
        }

        public void setMatch_state(String match_state) {
            this.match_state = match_state;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

        public void setStart_time_1(String start_time_1) {
            this.start_time_1 = start_time_1;
        }

        public void setStart_time_3(String start_time_3) {
            this.start_time_3 = start_time_3;
        }
    }

    public List<BannerBean> getBanner() {
        return this.banner;
    }

    public String getBannerUrl() {
        return this.bannerUrl;
    }

    public CfgAlertMulitDTO getCfg_alert_mulit() {
        return this.cfg_alert_mulit;
    }

    public FloatingLayerDTO getFloating_layer() {
        return this.floating_layer;
    }

    public List<MatchBean> getMatch() {
        return this.match;
    }

    public int getVip() {
        return this.vip;
    }

    public List<BroadcastBean> getYqkb() {
        return this.yqkb;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setCfg_alert_mulit(CfgAlertMulitDTO cfg_alert_mulit) {
        this.cfg_alert_mulit = cfg_alert_mulit;
    }

    public void setMatch(List<MatchBean> match) {
        this.match = match;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
