package net.galvoria.dqb.data.bean;

import java.io.Serializable;
import java.util.List;

import net.galvoria.dqb.webscoket.bean.CheckUpdateBean;

/** The handshake's answer: the sign, the live-score socket, the follow counts, the update and the app's ads and alerts. */
public class LoginSignBean implements Serializable {
    public String sign;
    public String socket_ip;
    public int socket_port;
    public int focuse_count;
    public int basketball_focuse_count;
    public CheckUpdateBean app_update;
    public CfgAdsMulitBean cfg_ads_mulit;
    public CfgAlertMulitBean cfg_alert_mulit;

    public static class CfgAdsMulitBean implements Serializable {
        public List<BannerBean> match;
        public List<BannerBean> openimages;
    }

    public static class CfgAlertMulitBean implements Serializable {
        public MatchBean worldcup;
        public MatchBean superpage;

        public MatchBean getWorldcup() {
            return worldcup;
        }

        /** An alert: shown while is_open is above 0, with its banners. */
        public static class MatchBean implements Serializable {
            public int is_open;
            public List<BannerBean> list;
        }
    }
}
