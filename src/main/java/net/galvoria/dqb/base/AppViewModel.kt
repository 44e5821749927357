/*
 * Holds app-wide LiveData state and issues the network calls for sign handling, user data, the
 * push token, app settings, expert actions and league and team updates. Each fetch method reads
 * the current sign from CacheManager and calls DataRepository or DataBasketBallRepository inside
 * launchRequest. It then hands the response to handleResponse or handleResponse along
 * with success and error callbacks. Results go either to caller-supplied callbacks or to the
 * LiveData fields of App.appViewModel. fetchLoginCheck comes first in the chain: it stores the
 * new sign that later requests read, then starts fetchUserData and featchAppSetPushToken.
 * fetchUserData mirrors the user into Unicorn or, on error code 2000, clears the login state.
 */
package net.galvoria.dqb.base

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import chat.ChatBean
import com.alibaba.fastjson.JSONArray
import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.base.UnPeekLiveData
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import com.evbevia.lib_base.http.RetrofitManager
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import json.JsonUtils
import java.text.ParseException
import net.galvoria.dqb.data.DataBasketBallRepository
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.bean.CollectData
import net.galvoria.dqb.data.bean.LeagueBean
import net.galvoria.dqb.data.bean.LoginSignBean
import net.galvoria.dqb.data.bean.TeamBean
import net.galvoria.dqb.data.bean.User
import net.galvoria.dqb.data.bean.UserInfoDataBean
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.ui.login.LoginActivity
import net.galvoria.dqb.ui.main.basketball.match.bean.BasketBallCellInfo
import net.galvoria.dqb.ui.main.match.all.FootballCellInfoBean
import net.galvoria.dqb.utils.MatchBannerInfoUtils
import net.galvoria.dqb.webscoket.bean.CheckUpdateBean
import net.galvoria.dqb.webscoket.bean.LiveScoreBean
import net.galvoria.dqb.webscoket.bean.basket.BasketLiveScoreBean
import notice.AppSettingBean
import notice.DataBean
import notice.PushBean
import push.pub_data
import scene.MatchBean
import scene.SceneBean
import schedule.ScheduleUpdate
import socket.SocketClient
import app.util.CommonUtils
import util.DateUtil
import util.SportsConfig

class AppViewModel : BaseViewModel() {
    /**
     * None of the methods in this class writes these holders directly; they publish to the
     * same-named fields on App.appViewModel instead.
     */
    val userLiveData = MutableLiveData<User>()
    val userInfoLiveData: MutableLiveData<UserInfoDataBean> = MutableLiveData()
    /**
     * Starts false; fetchUserData sets the App instance's copy to true only when is_use_renew
     * equals 1, and back to false on error code 2000.
     */
    val vipRenewState = UnPeekLiveData(false)//vip续费状态
    val rawDataLiveData = UnPeekLiveData<Any>()
    val flagLiveData = UnPeekLiveData<Boolean>()
    val collectLiveData = UnPeekLiveData<CollectData>()
    /**
     * The App instance's copy receives the whole login-check payload, after the new sign and
     * socket settings are applied.
     */
    val loginSignLiveData = UnPeekLiveData<LoginSignBean>()//sign数据
    /**
     * The App instance's copy receives the untyped data returned by fetchAppSettingConfig.
     */
    val tokenLiveData = MutableLiveData<Any>()
    /**
     * Filled from focuse_count by fetchLoginCheck; the basketball holder below takes
     * basketball_focuse_count.
     */
    val focusCountLiveData = UnPeekLiveData<Int>()// 关注数量
    val basketFocusCountLiveData = UnPeekLiveData<Int>()// 关注数量

    /**
     * Starts false; fetchUserData posts false to the App instance's copy when the user request
     * fails with code 2000.
     */
    val loginStateLiveData = UnPeekLiveData(false)//是否登录
    val refreshFlagLiveData = UnPeekLiveData<Boolean>()
    /** Asks the member tabs of a match to fetch their data again. */
    val refreshEvent = UnPeekLiveData<Any>()
    val messageLiveData = UnPeekLiveData<Any>()
    val eventLiveData = UnPeekLiveData<Any>()
    val stateLiveData = MutableLiveData<Any>()
    val liveScoreLiveData = UnPeekLiveData<LiveScoreBean>()//比分数据
    val checkUpdateLiveData = UnPeekLiveData<CheckUpdateBean>()//更新数据
    val appSettingLiveData = UnPeekLiveData<AppSettingBean>()

    /** The football matches of the live list (today's and those being played), as last fetched. */
    val footballMatchesLiveData = MutableLiveData<List<FootballCellInfoBean>>()
    val stringLiveData = UnPeekLiveData<String>()//字符串
    val intLiveData = UnPeekLiveData<Int>()
    /** The basketball matches of the live list, as last fetched. */
    val basketballMatchesLiveData = MutableLiveData<List<BasketBallCellInfo>>()

    val pushLiveData = UnPeekLiveData<PushBean>()
    val basketLiveScoreLiveData = UnPeekLiveData<BasketLiveScoreBean>()
    val dataLiveData = UnPeekLiveData<DataBean>()
    val sceneLiveData = UnPeekLiveData<SceneBean>()
    val matchLiveData = UnPeekLiveData<MatchBean>()
    val chatLiveData = UnPeekLiveData<ChatBean>()

    /**
     * The league filter just saved by a match list (its quick tabs or the filter screen): the ids
     * of the leagues it hides. The lists then filter what they show again.
     */
    val filterLiveData = UnPeekLiveData<List<String>>()

    /** That the information of a match changed: the lists redraw its row (or all rows). */
    val scheduleUpdateLiveData = UnPeekLiveData<ScheduleUpdate>()

    /** Today's goals as the live-score socket reported them, newest last (the info tab's banner). */
    val liveScoreDatas = MutableLiveData<List<LiveScoreBean>>()

    /** Asks the live match lists to fetch their matches again. */
    val refreshMatchLiveData = UnPeekLiveData<Any>()


    /** Set true when the user signs out or deletes the account: the account's screens close. */
    val logoutEvent = UnPeekLiveData<Boolean>()
    /** The nickname just saved (UpdateUserNameActivity closes on it). */
    val userNick = UnPeekLiveData<String>()
    /** The profile text just saved (UpdateUserProfileActivity closes on it). */
    val userProfileLiveData = UnPeekLiveData<String>()
    /** The address of the avatar just uploaded. */
    val headimg = UnPeekLiveData<String>()
    /** Fires after the settings screen cleared the cache. */
    val cacheCleared = UnPeekLiveData<Any>()
    /** Fires when the user's membership changed; the mine tab redraws. */
    val userVipChangeLiveData = UnPeekLiveData<Any>()
    /** Fires after a recharge; the member screen then asks for the renewal offer. */
    val recharge = UnPeekLiveData<Any>()

    /** The companies just picked in the company dialog, as a JSON list of ids; the discrete list refetches. */
    val selectedCompanies = UnPeekLiveData<String>()
    /** The companies chosen for the discrete tab, as a JSON list of company beans; the tab refetches. */
    val discreteCompaniesLiveData = UnPeekLiveData<String>()
    /** The id of the odds company just chosen in the same-odds company dialog. */
    val companyFilterLiveData = UnPeekLiveData<String>()

    /**
     * 添加酷记录
     */
    fun featchAppCoolRecord(type: Int, imei: String?, ouid: String?) {
        // No success callback is passed, so the caller gets no result back from this request.
        launchRequest {
            val sign = CacheManager.lastSign
            val response = DataRepository.getAppCoolRecord(sign, type, imei, ouid)
            handleResponse(response)
        }
    }


    /**
     * 专家推送
     */
    fun featchExpertPush(uid: Int, successCall: () -> Any) {
        launchRequest {
            val sign = CacheManager.lastSign
            val response = DataRepository.getExpertPush(sign, uid)
            // successCall runs only through onSuccess, so a failed request never invokes it, and
            // the response data is not used.
            handleResponse(response, success = {
                successCall.invoke()
            })
        }
    }

    /**
     * 专家信息订阅收藏
     */
    fun featchExpertSetAttach(uid: Int, type: Int, successCall: () -> Any) {
        launchRequest {
            val sign = CacheManager.lastSign
            val response = DataRepository.getExpertSetAttach(sign, uid, type)
            handleResponse(response, success = {
                successCall.invoke()
            })
        }
    }

    /**
     * Vip续费请求
     */
    fun featchVipRenewalRequest(successCall: (Any) -> Any?) {
        launchRequest {
            val sign = CacheManager.lastSign
            val response = DataRepository.getUserVipRenewal(sign)
            // Unlike the expert calls, the raw it.data payload is handed to the caller untyped.
            handleResponse(response, success = {
                successCall.invoke(it.data)
            })
        }
    }

    /**
     * 配置app设置
     */
    fun fetchAppSettingConfig(key: String, valInt: Int) {
        launchRequest {
            val sign = CacheManager.lastSign
            val response = DataRepository.getAppSettingConfig(sign, key, valInt)
            // The preference is cached locally only after the server accepts it. For example, a
            // key sent with valInt 1 is saved as 1 on success, while a failed request leaves the
            // stored value unchanged.
            handleResponse(response, success = {
                CacheManager.setPreferenceConfig(key, valInt)
                App.appViewModel.tokenLiveData.value = it.data
            })
        }
    }


    fun fetchBasketballUpdateLeague(
        up: Int,
        successCallBack: (List<LeagueBean>) -> Any,
    ) {
        // The up value is forwarded unchanged, and the returned league list goes straight to
        // successCallBack only on success.
        launchRequest {
            val sign = CacheManager.lastSign
            val response =
                DataBasketBallRepository.getFootballUpdateLeague(sign, up)
            handleResponse(response, success = {
                successCallBack.invoke(it.data)
            })
        }
    }

    fun fetchBasketballUpdateTeam(
        up: Int,
        successCallBack: (List<TeamBean>) -> Any,
    ) {
        launchRequest {
            val sign = CacheManager.lastSign
            val response =
                DataBasketBallRepository.getFootballUpdateTeam(sign, up)
            handleResponse(response, success = {
                successCallBack.invoke(it.data)
            })
        }
    }

    /**
     * 更新联赛信息
     */
    fun fetchFootballUpdateLeague(
        up: Int,
        successCallBack: (List<LeagueBean>) -> Any,
    ) {
        // Same flow as the basketball variant, but routed through DataRepository.
        launchRequest {
            val sign = CacheManager.lastSign
            val response =
                DataRepository.getFootballUpdateLeague(sign, up)
            handleResponse(response, success = {
                successCallBack.invoke(it.data)
            })
        }
    }

    /**
     * 更新球队信息
     */
    fun fetchFootballUpdateTeam(
        up: Int,
        successCallBack: (List<TeamBean>) -> Any,
    ) {
        launchRequest {
            val sign = CacheManager.lastSign
            val response = DataRepository.getFootballUpdateTeam(sign, up)
            handleResponse(response, success = {
                successCallBack.invoke(it.data)
            })
        }
    }


    /**
     * 登录检查与sign控制
     */
    fun fetchLoginCheck(successCall: () -> Any = {}) {
        // The request sends the cached sign together with phone and device values from
        // SportsConfig, and the response carries the sign that replaces the cached one.
        launchRequest {
            val sign = CacheManager.lastSign
            val mobile = SportsConfig.getDeviceId(BaseApp.instance)
            val device = SportsConfig.getVersionName(BaseApp.instance)
            val response = DataRepository.getLoginCheck(sign, mobile, device, 1)
            // The new sign is cached before anything else, because fetchUserData and
            // featchAppSetPushToken, started at the end, each read CacheManager.lastSign. The
            // socket address, socket type, focus counts and app_update are copied into the
            // SocketClient and MatchBannerInfoUtils singletons before the LiveData updates, and
            // successCall runs last.
            handleResponse(response, success = {
                val data = it.data
                CacheManager.lastSign = data.sign
                SocketClient.getInstance().setUrl(data.socket_ip, data.socket_port)
                println(
                    "webSocketClient 创建"
                )
                SocketClient.getInstance().socketType = data.sign
                val utils = MatchBannerInfoUtils.getInstance()
                utils.focuse_count = data.focuse_count
                MatchBannerInfoUtils.getInstance().basketball_focuse_count = data.basketball_focuse_count
                MatchBannerInfoUtils.getInstance().app_update = data.app_update

                App.appViewModel.focusCountLiveData.value = data.focuse_count
                App.appViewModel.basketFocusCountLiveData.value = data.basketball_focuse_count

                if (data.cfg_ads_mulit != null) {
                    // Ad and alert settings are copied only when cfg_ads_mulit is non-null;
                    // otherwise MatchBannerInfoUtils keeps its previous values.
                    MatchBannerInfoUtils.getInstance().ads_mulit = data.cfg_ads_mulit.match
                    MatchBannerInfoUtils.getInstance().cfg_ads_alert_mulit = data.cfg_alert_mulit
                    MatchBannerInfoUtils.getInstance().cfg_alert_com =
                        data.cfg_alert_mulit.getWorldcup()
                    try {
                        // Takes the first open image's cover. An empty openimages list, or any
                        // other exception here, is caught, so the cached splash background stays
                        // unchanged and the rest of the success handler still runs.
                        CacheManager.setSplashBg(data.cfg_ads_mulit.openimages[0].getCover1())
                    } catch (e: Exception) {

                    }
                }

                App.appViewModel.loginSignLiveData.value = it.data
                //获取用户数据
                fetchUserData()
                // registerToken
                featchAppSetPushToken()
                successCall.invoke()
            })
        }
    }

    /**
     * 推送上传
     */
    private fun featchAppSetPushToken(successCall: () -> Any = {}) {
        // pub_data.token is read when this coroutine runs, so it uploads whatever token is held
        // then, alongside the sign that fetchLoginCheck has just saved.
        launchRequest {
            val sign = CacheManager.lastSign
            val token = pub_data.token
            val response = DataRepository.setAppSettingPush(sign, token)
            handleResponse(response, success = {
                successCall.invoke()
            })
        }
    }


    /**
     * 获取用户数据
     */
    fun fetchUserData() {
        launchRequest {
            val sign = CacheManager.lastSign
            val response = DataRepository.getUserData(sign)
            // Unlike the other requests here, this one supplies an onError handler. On success,
            // it.data is serialized to JSON and parsed back as UserInfoDataBean to get a typed
            // bean. A null nick leaves the previously saved last user name in place.
            handleResponse(response, success = {
                val json = JsonUtils.toJson(it.data)
                val bean = JsonUtils.fromJson(json, UserInfoDataBean::class.java)
                val lastUser = bean.nick
                if (lastUser != null) {
                    UserManager.lastUserName = lastUser
                }
                //保存用户信息
                UserManager.saveUser(bean)
                App.appViewModel.userInfoLiveData.value = bean
                App.appViewModel.vipRenewState.value = bean.is_use_renew == 1
                val user = UserManager.user!!

                YSFUserInfo().apply {
                    // The phone number from the stored user becomes the userId passed to
                    // Unicorn.setUserInfo.
                    userId = user.phone
                    // The profile array is built only when data is empty, so a data value already
                    // present on this object is kept as is.
                    if (TextUtils.isEmpty(data)) {
                        // Each entry passes a key, a value, an int and an optional label to
                        // CommonUtils.buildJsonItem, and email is always sent as an empty string.
                        data = JSONArray().apply {
                            add(
                                CommonUtils.buildJsonItem(
                                    "real_name",
                                    user.nick,
                                    -1,
                                    null
                                )
                            )
                            add(
                                CommonUtils.buildJsonItem(
                                    "mobile_phone",
                                    user.phone,
                                    -1,
                                    null
                                )
                            )
                            add(CommonUtils.buildJsonItem("email", "", -1, null))
                            add(
                                CommonUtils.buildJsonItem(
                                    "avatar",
                                    user.headimg,
                                    -1,
                                    null
                                )
                            )
                            add(
                                CommonUtils.buildJsonItem(
                                    "account",
                                    user.phone,
                                    0,
                                    "账号"
                                )
                            )
                            // A ParseException from formatting reg_time skips only the reg_date
                            // entry, while the entries added before it stay in the array.
                            try {
                                add(
                                    CommonUtils.buildJsonItem(
                                        "reg_date",
                                        DateUtil.format(
                                            user.reg_time,
                                            "yyyy-MM-dd"
                                        ),
                                        5,
                                        "注册时间"
                                    )
                                )
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                        }.toJSONString()
                    }
                }.also { Unicorn.setUserInfo(it) }
                CommonUtils.options!!.uiCustomization.rightAvatar = user.headimg
                Unicorn.updateOptions(CommonUtils.options)
            }, errorCall = {
                if (it.code == 2000) {
                    // Error code 2000 clears cookies, the stored user and the login flags, then
                    // resets Unicorn's user info and avatar; any other code changes nothing here.
                    // Either way the handler returns false.
                    RetrofitManager.clearCookie()
                    UserManager.logout()
                    App.appViewModel.userInfoLiveData.value = null
                    // This is the only update here that uses postValue, so the false login state
                    // is dispatched to the main thread later, after the values set directly with
                    // value.
                    App.appViewModel.loginStateLiveData.postValue(false)
                    App.appViewModel.vipRenewState.value = false // 默认false
                    UserManager.customState = false
                    // 清除客服用户信息并恢复默认头像
                    val context = BaseApp.instance
                    Unicorn.setUserInfo(null)
                    // The avatar falls back to an android.resource URI built from the package name
                    // and a fixed resource number.
                    CommonUtils.options!!.uiCustomization.rightAvatar =
                        "android.resource://${context.packageName}/2131165269"
                    Unicorn.updateOptions(CommonUtils.options)
                }
                return@handleResponse false
            })
        }
    }

    /** Reloads the user (membership, profile) from the server; userInfoLiveData then fires. */
    fun refreshData() {
        fetchUserData()
    }

    /**
     * After a sign-out: the account's screens close (logoutEvent), a new handshake gives the app a
     * guest sign, then [successCall] runs.
     */
    fun onLogout(successCall: () -> Any = {}) {
        logoutEvent.value = true
        fetchLoginCheck(successCall)
    }

    /** After the account is deleted: signs out as [onLogout] does and opens the login screen. */
    fun jumpLogin(successCall: () -> Any = {}) {
        onLogout(successCall)
        BaseApp.instance.startActivity(
            LoginActivity.createIntent(BaseApp.instance).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * Required override from BaseViewModel that does nothing, so no request starts until one of
     * the fetch methods is called.
     */
    override fun start() {

    }
}
