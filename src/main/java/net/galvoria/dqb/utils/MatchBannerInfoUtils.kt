package net.galvoria.dqb.utils

import net.galvoria.dqb.data.bean.BannerBean
import net.galvoria.dqb.data.bean.LoginSignBean
import net.galvoria.dqb.webscoket.bean.CheckUpdateBean

/** What the last handshake brought: follow counts, the app update, the list banners and the alerts. */
class MatchBannerInfoUtils private constructor() {
    var focuse_count = 0
    var basketball_focuse_count = 0
    var app_update: CheckUpdateBean? = null
    var ads_mulit: List<BannerBean>? = null
    var cfg_ads_alert_mulit: LoginSignBean.CfgAlertMulitBean? = null
    var cfg_alert_com: LoginSignBean.CfgAlertMulitBean.MatchBean? = null

    companion object {
        private val instance = MatchBannerInfoUtils()

        @JvmStatic
        fun getInstance() = instance
    }
}
