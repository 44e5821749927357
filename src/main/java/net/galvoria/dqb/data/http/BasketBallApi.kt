/*
 * Declares the Retrofit contract for the basketball client. Each suspend function is one POST to a
 * path with no leading slash, which is resolved against the base URL's path. Retrofit builds the
 * request body from the parameters and decodes the reply into ApiResponse of the declared type.
 * Most calls are form-encoded, with one @Field per parameter; getHelpFeedback and setUserHeadimg
 * are multipart. The calls that take no argument send an empty body. Many calls send a sign field
 * first, while the article, collect, login and register calls send none. The calls share no state
 * with each other.
 */
package net.galvoria.dqb.data.http

import com.evbevia.lib_base.data.bean.ApiResponse
import com.evbevia.lib_base.data.bean.PageResponse
import live.LiveDetailBean
import model.FootballBean
import net.galvoria.dqb.data.bean.Article
import net.galvoria.dqb.data.bean.Banner
import net.galvoria.dqb.data.bean.Classify
import net.galvoria.dqb.data.bean.CoinInfo
import net.galvoria.dqb.data.bean.CollectArticle
import net.galvoria.dqb.data.bean.CollectUrl
import net.galvoria.dqb.data.bean.HotSearch
import net.galvoria.dqb.data.bean.LeagueBean
import net.galvoria.dqb.data.bean.LoginSignBean
import net.galvoria.dqb.data.bean.OtherAuthor
import net.galvoria.dqb.data.bean.ProjectTitle
import net.galvoria.dqb.data.bean.Share
import net.galvoria.dqb.data.bean.TeamBean
import net.galvoria.dqb.data.bean.User
import fans.FanInfo
import net.galvoria.dqb.ui.main.basketball.match.bean.BasketBallCellInfo
import net.galvoria.dqb.ui.main.mine.attend.ExpertAttachBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

/**
 * The basketball client (built by createBasketBallService): the same server and the same
 * form of call as [Api], one call per endpoint that DataBasketBallRepository reaches.
 */
interface BasketBallApi {

    /**
     * Form-encoded, so title and link go in the body as URL-encoded key=value pairs joined by &.
     * The data is typed Any, so only the ApiResponse wrapper around it is typed for callers.
     */
    @FormUrlEncoded
    @POST("addArticle")
    suspend fun addArticle(@Field("title") title: String, @Field("link") link: String): ApiResponse<Any>

    /**
     * An Int field is sent as its decimal text, so an id of 42 goes as id=42.
     */
    @FormUrlEncoded
    @POST("collectArticle")
    suspend fun collectArticle(@Field("id") id: Int): ApiResponse<Any>

    /**
     * Unlike addArticle, the reply's data is typed, so the caller gets the saved CollectUrl back.
     */
    @FormUrlEncoded
    @POST("collectUrl")
    suspend fun collectUrl(@Field("name") name: String, @Field("link") link: String): ApiResponse<CollectUrl>

    @FormUrlEncoded
    @POST("deleteShareArticle")
    suspend fun deleteShareArticle(@Field("id") id: Int): ApiResponse<Any>

    @FormUrlEncoded
    @POST("getAppCoolRecord")
    suspend fun getAppCoolRecord(
        @Field("sign") sign: String?,
        @Field("type") type: Int,
        @Field("imei") imei: String?,
        @Field("ouid") ouid: String?
    ): ApiResponse<Any>

    /**
     * Both fields are nullable and are dropped when null, so the body may carry only one of them
     * or neither.
     */
    @FormUrlEncoded
    @POST("getAppPayDoAlipay")
    suspend fun getAppPayDoAlipay(@Field("sign") sign: String?, @Field("receipt") receipt: String?): ApiResponse<Any>

    /**
     * The four Int fields are always sent, a zero included, because an Int cannot be null; only
     * the nullable sign can be left out.
     */
    @FormUrlEncoded
    @POST("getAppPayOrders")
    suspend fun getAppPayOrders(
        @Field("sign") sign: String?,
        @Field("plat") plat: Int,
        @Field("shopping_id") shopping_id: Int,
        @Field("pay_type") pay_type: Int,
        @Field("coupon60_id") coupon60_id: Int
    ): ApiResponse<Any>

    /**
     * A null key drops the key field, but valInt is an Int and is always sent.
     */
    @FormUrlEncoded
    @POST("getAppSettingConfig")
    suspend fun getAppSettingConfig(
        @Field("sign") sign: String?,
        @Field("key") key: String?,
        @Field("valInt") valInt: Int
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("getAppSmsSend")
    suspend fun getAppSmsSend(
        @Field("sign") sign: String?,
        @Field("phone") phone: String?,
        @Field("type") type: Int
    ): ApiResponse<Any>

    /**
     * Both pageNo and pageSize are sent, and the server wraps the page in PageResponse. How pages
     * are counted is left to the server.
     */
    @FormUrlEncoded
    @POST("getArticlePageList")
    suspend fun getArticlePageList(@Field("pageNo") pageNo: Int, @Field("pageSize") pageSize: Int): ApiResponse<PageResponse<Article>>

    @POST("getArticleTopList")
    suspend fun getArticleTopList(): ApiResponse<List<Article>>

    /**
     * Adds authorId to the same pageNo and pageSize paging that getArticlePageList uses.
     */
    @FormUrlEncoded
    @POST("getAuthorArticlePageList")
    suspend fun getAuthorArticlePageList(
        @Field("authorId") authorId: Int,
        @Field("pageNo") pageNo: Int,
        @Field("pageSize") pageSize: Int
    ): ApiResponse<PageResponse<Article>>

    @POST("getAuthorTitleList")
    suspend fun getAuthorTitleList(): ApiResponse<List<Classify>>

    @POST("getBanner")
    suspend fun getBanner(): ApiResponse<List<Banner>>

    /**
     * Only pageNo is sent, so the page size here is whatever the server picks, unlike
     * getArticlePageList.
     */
    @FormUrlEncoded
    @POST("getCollectArticlePageList")
    suspend fun getCollectArticlePageList(@Field("pageNo") pageNo: Int): ApiResponse<PageResponse<CollectArticle>>

    @POST("getCollectUrlList")
    suspend fun getCollectUrlList(): ApiResponse<List<CollectUrl>>

    /**
     * sign is a non-null String from here on, unlike the nullable sign of the app calls above, so
     * Kotlin makes callers supply one.
     */
    @FormUrlEncoded
    @POST("getExpertAttach")
    suspend fun getExpertAttach(@Field("sign") sign: String, @Field("page") page: Int): ApiResponse<ExpertAttachBean>

    @FormUrlEncoded
    @POST("getExpertPush")
    suspend fun getExpertPush(@Field("sign") sign: String, @Field("uid") uid: Int): ApiResponse<Any>

    /**
     * uid and type go together as two separate numeric fields beside sign.
     */
    @FormUrlEncoded
    @POST("getExpertSetAttach")
    suspend fun getExpertSetAttach(
        @Field("sign") sign: String,
        @Field("uid") uid: Int,
        @Field("type") type: Int
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("getFootballAnalysisWhole")
    suspend fun getFootballAnalysisWhole(@Field("sign") sign: String, @Field("matchId") matchId: Int): ApiResponse<Any>

    @FormUrlEncoded
    @POST("getFootballBetFaList")
    suspend fun getFootballBetFaList(@Field("sign") sign: String, @Field("data") data: String): ApiResponse<Any>

    /**
     * scheduleId is sent as a String here, while the live and Vip calls identify a match by an Int
     * matchId.
     */
    @FormUrlEncoded
    @POST("getFootballDiscreteChgList")
    suspend fun getFootballDiscreteChgList(@Field("sign") sign: String, @Field("scheduleId") scheduleId: String): ApiResponse<FootballBean>

    /**
     * companyIds is a single field, so any list of ids must be joined into one string by the
     * caller. Retrofit sends it as one URL-encoded value.
     */
    @FormUrlEncoded
    @POST("getFootballDiscreteList")
    suspend fun getFootballDiscreteList(
        @Field("sign") sign: String,
        @Field("data") data: String,
        @Field("page") page: Int,
        @Field("companyIds") companyIds: String
    ): ApiResponse<FootballBean>

    @FormUrlEncoded
    @POST("getFootballFeatureFeatureList")
    suspend fun getFootballFeatureFeatureList(@Field("sign") sign: String, @Field("scheduleId") scheduleId: String): ApiResponse<FootballBean>

    @FormUrlEncoded
    @POST("getFootballLiveMatchInfo")
    suspend fun getFootballLiveMatchInfo(@Field("sign") sign: String, @Field("matchId") matchId: Int): ApiResponse<LiveDetailBean>

    @FormUrlEncoded
    @POST("getFootballLiveWhole")
    suspend fun getFootballLiveWhole(@Field("sign") sign: String, @Field("matchId") matchId: Int): ApiResponse<Any>

    @FormUrlEncoded
    @POST("getFootballMatchDataList")
    suspend fun getFootballMatchDataList(@Field("sign") sign: String): ApiResponse<Any>

    /**
     * The reply is typed as a list of BasketBallCellInfo, the same cell type the follow, result
     * and focus history lists use.
     */
    @FormUrlEncoded
    @POST("getFootballMatchFeature")
    suspend fun getFootballMatchFeature(@Field("sign") sign: String, @Field("data") data: String): ApiResponse<List<BasketBallCellInfo>>

    @FormUrlEncoded
    @POST("getFootballMatchFollowList")
    suspend fun getFootballMatchFollowList(@Field("sign") sign: String): ApiResponse<List<BasketBallCellInfo>>

    @FormUrlEncoded
    @POST("getFootballMatchResultList")
    suspend fun getFootballMatchResultList(@Field("sign") sign: String, @Field("data") data: String): ApiResponse<List<BasketBallCellInfo>>

    @FormUrlEncoded
    @POST("getFootballPlayValueList")
    suspend fun getFootballPlayValueList(@Field("sign") sign: String, @Field("data") data: String): ApiResponse<Any>

    @FormUrlEncoded
    @POST("getFootballPropVip")
    suspend fun getFootballPropVip(@Field("sign") sign: String, @Field("type") type: Int): ApiResponse<FootballBean>

    /**
     * companyId is an Int here, while getFootballVipSameOdds and getFootballVipSameMomentList send
     * companyId as a String.
     */
    @FormUrlEncoded
    @POST("getFootballSameOddsList")
    suspend fun getFootballSameOddsList(
        @Field("sign") sign: String,
        @Field("data") data: String,
        @Field("page") page: Int,
        @Field("companyId") companyId: Int
    ): ApiResponse<FootballBean>

    @FormUrlEncoded
    @POST("getFootballTeamBaseInfo")
    suspend fun getFootballTeamBaseInfo(
        @Field("sign") sign: String,
        @Field("teamId") teamId: Int,
        @Field("matchId") matchId: Int
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("getFootballTradeTradeList")
    suspend fun getFootballTradeTradeList(@Field("sign") sign: String, @Field("scheduleId") scheduleId: String): ApiResponse<FootballBean>

    /**
     * Twenty-one fields, all non-null, so every filter is sent on every call and the caller must
     * supply a value for each one. The String values are URL-encoded exactly as given.
     */
    @FormUrlEncoded
    @POST("getFootballTrend")
    suspend fun getFootballTrend(
        @Field("sign") sign: String,
        @Field("type") type: Int,
        @Field("startTime") startTime: String,
        @Field("endTime") endTime: String,
        @Field("week") week: Int,
        @Field("issueNum") issueNum: String,
        @Field("oddsWinRange") oddsWinRange: String,
        @Field("oddsDrawRange") oddsDrawRange: String,
        @Field("oddsLossRange") oddsLossRange: String,
        @Field("streakWin") streakWin: String,
        @Field("streakDraw") streakDraw: String,
        @Field("streakLoss") streakLoss: String,
        @Field("goalNum") goalNum: String,
        @Field("streakZero") streakZero: String,
        @Field("streakOne") streakOne: String,
        @Field("streakTwo") streakTwo: String,
        @Field("streakThree") streakThree: String,
        @Field("streakFour") streakFour: String,
        @Field("streakFive") streakFive: String,
        @Field("streakSix") streakSix: String,
        @Field("streakSeven") streakSeven: String
    ): ApiResponse<Any>

    /**
     * up is sent as a number, and the reply is typed as a list of LeagueBean.
     */
    @FormUrlEncoded
    @POST("getFootballUpdateLeague")
    suspend fun getFootballUpdateLeague(@Field("sign") sign: String, @Field("up") up: Int): ApiResponse<List<LeagueBean>>

    /**
     * Same shape as getFootballUpdateLeague, but the reply is a list of TeamBean.
     */
    @FormUrlEncoded
    @POST("getFootballUpdateTeam")
    suspend fun getFootballUpdateTeam(@Field("sign") sign: String, @Field("up") up: Int): ApiResponse<List<TeamBean>>

    /**
     * This field is named company_ids, while the other Vip calls use companyIds. The server sees
     * the annotation string, not the Kotlin parameter name, so the two spellings are distinct
     * fields on the wire.
     */
    @FormUrlEncoded
    @POST("getFootballVipAvgOddsChg")
    suspend fun getFootballVipAvgOddsChg(
        @Field("sign") sign: String,
        @Field("id") id: Int,
        @Field("page") page: Int,
        @Field("company_ids") company_ids: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("getFootballVipBetFa")
    suspend fun getFootballVipBetFa(@Field("sign") sign: String, @Field("matchId") matchId: Int): ApiResponse<Any>

    @FormUrlEncoded
    @POST("getFootballVipCompany")
    suspend fun getFootballVipCompany(@Field("sign") sign: String, @Field("type") type: Int): ApiResponse<Any>

    /**
     * matchId and companyIds together pick the discrete data of one match for the given companies.
     */
    @FormUrlEncoded
    @POST("getFootballVipDiscrete")
    suspend fun getFootballVipDiscrete(
        @Field("sign") sign: String,
        @Field("matchId") matchId: Int,
        @Field("companyIds") companyIds: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("getFootballVipDiscreteChg")
    suspend fun getFootballVipDiscreteChg(
        @Field("sign") sign: String,
        @Field("id") id: Int,
        @Field("page") page: Int,
        @Field("companyIds") companyIds: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("getFootballVipFeature")
    suspend fun getFootballVipFeature(@Field("sign") sign: String, @Field("id") id: Int): ApiResponse<Any>

    @FormUrlEncoded
    @POST("getFootballVipForecast")
    suspend fun getFootballVipForecast(@Field("sign") sign: String, @Field("matchId") matchId: Int): ApiResponse<Any>

    @FormUrlEncoded
    @POST("getFootballVipJcSame")
    suspend fun getFootballVipJcSame(
        @Field("sign") sign: String,
        @Field("id") id: Int,
        @Field("oddstype") oddstype: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("getFootballVipPlayerValue")
    suspend fun getFootballVipPlayerValue(@Field("sign") sign: String, @Field("matchId") matchId: Int): ApiResponse<Any>

    /**
     * Five fields: besides id and page, type and a String companyId narrow the list.
     */
    @FormUrlEncoded
    @POST("getFootballVipSameMomentList")
    suspend fun getFootballVipSameMomentList(
        @Field("sign") sign: String,
        @Field("id") id: Int,
        @Field("type") type: Int,
        @Field("page") page: Int,
        @Field("companyId") companyId: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("getFootballVipSameOdds")
    suspend fun getFootballVipSameOdds(
        @Field("sign") sign: String,
        @Field("id") id: Int,
        @Field("companyId") companyId: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("getFootballVipTrade")
    suspend fun getFootballVipTrade(@Field("sign") sign: String, @Field("matchId") matchId: Int): ApiResponse<Any>

    @FormUrlEncoded
    @POST("getFootballVipWarning")
    suspend fun getFootballVipWarning(@Field("sign") sign: String, @Field("matchId") matchId: Int): ApiResponse<Any>

    @FormUrlEncoded
    @POST("getFootballVipWhole")
    suspend fun getFootballVipWhole(@Field("sign") sign: String, @Field("matchId") matchId: Int): ApiResponse<Any>

    @FormUrlEncoded
    @POST("getFootballWarnList")
    suspend fun getFootballWarnList(@Field("sign") sign: String, @Field("data") data: String): ApiResponse<FootballBean>

    @Multipart
    @POST("getHelpFeedback")
    suspend fun getHelpFeedback(
        @Part("type") type: Int,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file: List<MultipartBody.Part>
    ): ApiResponse<Any>

    @POST("getHotSearchList")
    suspend fun getHotSearchList(): ApiResponse<List<HotSearch>>

    /**
     * Only pageNo is sent, and the page holds CoinInfo entries.
     */
    @FormUrlEncoded
    @POST("getIntegralRankPageList")
    suspend fun getIntegralRankPageList(@Field("pageNo") pageNo: Int): ApiResponse<PageResponse<CoinInfo>>

    /**
     * phone and code travel as form fields in the body, not in the URL.
     */
    @FormUrlEncoded
    @POST("getLoginByCode")
    suspend fun getLoginByCode(
        @Field("sign") sign: String,
        @Field("phone") phone: String,
        @Field("code") code: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("getLoginByPwd")
    suspend fun getLoginByPwd(
        @Field("sign") sign: String,
        @Field("phone") phone: String,
        @Field("password") password: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("getLoginCancellation")
    suspend fun getLoginCancellation(@Field("sign") sign: String): ApiResponse<Any>

    /**
     * os is sent as a number and appver as text. This is one of the few sign calls whose reply is
     * typed, as LoginSignBean.
     */
    @FormUrlEncoded
    @POST("getLoginCheck")
    suspend fun getLoginCheck(
        @Field("sign") sign: String,
        @Field("devId") devId: String,
        @Field("appver") appver: String,
        @Field("os") os: Int
    ): ApiResponse<LoginSignBean>

    /**
     * password and password2 are both sent as given; nothing in this declaration checks that they
     * match.
     */
    @FormUrlEncoded
    @POST("getLoginSetPassword")
    suspend fun getLoginSetPassword(
        @Field("sign") sign: String,
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("password") password: String,
        @Field("password2") password2: String,
        @Field("devId") devId: String
    ): ApiResponse<Any>

    /**
     * The reply is typed as a MutableList, so callers can change the list they get. sdate and
     * edate are sent as the text given, with no format check here.
     */
    @FormUrlEncoded
    @POST("getMatchFocuseHistoryList")
    suspend fun getMatchFocuseHistoryList(
        @Field("sign") sign: String,
        @Field("sdate") sdate: String,
        @Field("edate") edate: String,
        @Field("page") page: Int
    ): ApiResponse<MutableList<BasketBallCellInfo>>

    /**
     * The reply is typed as Share rather than PageResponse, so this page arrives in its own shape.
     */
    @FormUrlEncoded
    @POST("getMyShareArticlePageList")
    suspend fun getMyShareArticlePageList(@Field("pageNo") pageNo: Int): ApiResponse<Share>

    @FormUrlEncoded
    @POST("getNewProjectPageList")
    suspend fun getNewProjectPageList(@Field("pageNo") pageNo: Int, @Field("pageSize") pageSize: Int): ApiResponse<PageResponse<Article>>

    /**
     * Pages here use fields named id and page, not the pageNo and pageSize of the other article
     * lists.
     */
    @FormUrlEncoded
    @POST("getOtherAuthorArticlePageList")
    suspend fun getOtherAuthorArticlePageList(@Field("id") id: Int, @Field("page") page: Int): ApiResponse<OtherAuthor>

    @FormUrlEncoded
    @POST("getProjectPageList")
    suspend fun getProjectPageList(
        @Field("pageNo") pageNo: Int,
        @Field("pageSize") pageSize: Int,
        @Field("categoryId") categoryId: Int
    ): ApiResponse<PageResponse<Article>>

    @POST("getProjectTitleList")
    suspend fun getProjectTitleList(): ApiResponse<MutableList<ProjectTitle>>

    /**
     * Retrofit URL-encodes searchKey, so spaces and non-ASCII text are escaped before they go into
     * the body.
     */
    @FormUrlEncoded
    @POST("getSearchDataByKey")
    suspend fun getSearchDataByKey(@Field("pageNo") pageNo: Int, @Field("searchKey") searchKey: String): ApiResponse<PageResponse<Article>>

    @FormUrlEncoded
    @POST("getUserData")
    suspend fun getUserData(@Field("sign") sign: String): ApiResponse<Any>

    @FormUrlEncoded
    @POST("getUserGetFans")
    suspend fun getUserGetFans(@Field("sign") sign: String, @Field("page") page: Int): ApiResponse<List<FanInfo>>

    @POST("getUserIntegral")
    suspend fun getUserIntegral(): ApiResponse<CoinInfo>

    /**
     * page is a String here, while the other paged sign calls send page as an Int.
     */
    @FormUrlEncoded
    @POST("getWelfareCenterSignIn")
    suspend fun getWelfareCenterSignIn(@Field("sign") sign: String, @Field("page") page: String): ApiResponse<FootballBean>

    @FormUrlEncoded
    @POST("getWelfareReceiveSignIn")
    suspend fun getWelfareReceiveSignIn(@Field("sign") sign: String, @Field("id") id: Int): ApiResponse<Any>

    /**
     * Sends username and pwd with no sign, and the reply is typed as User.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun login(@Field("username") username: String, @Field("pwd") pwd: String): ApiResponse<User>

    /**
     * pwd and pwdSure are both sent, and comparing them is not done in this declaration.
     */
    @FormUrlEncoded
    @POST("register")
    suspend fun register(
        @Field("username") username: String,
        @Field("pwd") pwd: String,
        @Field("pwdSure") pwdSure: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("setAppSettingPush")
    suspend fun setAppSettingPush(@Field("sign") sign: String, @Field("token") token: String): ApiResponse<Any>

    /**
     * The field is named matchid in lower case, while other calls use matchId; the server receives
     * exactly the annotation string.
     */
    @FormUrlEncoded
    @POST("setFootballMatchFoucse")
    suspend fun setFootballMatchFoucse(
        @Field("sign") sign: String,
        @Field("matchid") matchid: Int,
        @Field("type") type: Int,
        @Field("event") event: Int
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("setPasswordOnly")
    suspend fun setPasswordOnly(@Field("sign") sign: String, @Field("password") password: String): ApiResponse<Any>

    /**
     * From here on the data type is Any?, so the type allows a reply whose data is null.
     */
    @FormUrlEncoded
    @POST("setResetPassword")
    suspend fun setResetPassword(
        @Field("sign") sign: String,
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("password") password: String
    ): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("setUpdateUserNick")
    suspend fun setUpdateUserNick(@Field("sign") sign: String, @Field("nick") nick: String): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("setUpdateUserProfile")
    suspend fun setUpdateUserProfile(@Field("sign") sign: String, @Field("profile") profile: String): ApiResponse<Any?>

    /**
     * sign goes as its own part named sign. file is a single MultipartBody.Part whose part name
     * and file name come from how the caller built it. The data comes back as a nullable String.
     */
    @Multipart
    @POST("setUserHeadimg")
    suspend fun setUserHeadimg(@Part("sign") sign: String, @Part file: MultipartBody.Part): ApiResponse<String?>

    @FormUrlEncoded
    @POST("unCollectArticle")
    suspend fun unCollectArticle(@Field("id") id: Int): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("unCollectUrl")
    suspend fun unCollectUrl(@Field("id") id: Int): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("userCheckOldPassword")
    suspend fun userCheckOldPassword(@Field("sign") sign: String, @Field("oldPass") oldPass: String): ApiResponse<Any?>

    /**
     * phone and code are sent together with sign as three separate form fields.
     */
    @FormUrlEncoded
    @POST("userCheckOldPhone")
    suspend fun userCheckOldPhone(
        @Field("sign") sign: String,
        @Field("phone") phone: String,
        @Field("code") code: String
    ): ApiResponse<Any?>

    /**
     * oldPass, newPass and newPass2 are all sent as given, with no check in this declaration that
     * the new pair matches.
     */
    @FormUrlEncoded
    @POST("userSetNewPassword")
    suspend fun userSetNewPassword(
        @Field("sign") sign: String,
        @Field("oldPass") oldPass: String,
        @Field("newPass") newPass: String,
        @Field("newPass2") newPass2: String
    ): ApiResponse<Any?>

    /**
     * Five required fields: phone with code and phone2 with code2 are two separate pairs, each
     * sent under its own name.
     */
    @FormUrlEncoded
    @POST("userSetNewPhone")
    suspend fun userSetNewPhone(
        @Field("sign") sign: String,
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("phone2") phone2: String,
        @Field("code2") code2: String
    ): ApiResponse<Any?>
}
