/*
 * A singleton repository turns each suspend call into a call to one network interface object and
 * returns that object's ApiResponse untouched. The interface is read once from Api into the
 * service property, and every wrapper forwards its arguments in the same order. Most wrappers pass
 * a sign string first. None of them checks arguments, unwraps payloads, caches results or catches
 * errors. Callers must run inside a coroutine, and any exception the service throws reaches them
 * directly.
 */
package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import com.evbevia.lib_base.data.bean.PageResponse
import live.LiveDetailBean
import model.FootballBean
import net.galvoria.dqb.data.bean.Article
import net.galvoria.dqb.data.bean.LeagueBean
import net.galvoria.dqb.data.bean.LoginSignBean
import net.galvoria.dqb.data.bean.OtherAuthor
import net.galvoria.dqb.data.bean.Share
import net.galvoria.dqb.data.http.Api
import net.galvoria.dqb.ui.home.bean.HomePageWholeV2Bean
import net.galvoria.dqb.ui.main.match.all.FootballCellInfoBean
import net.galvoria.dqb.ui.main.match.bean.FootballFeatureBean
import fans.FanInfo
import net.galvoria.dqb.data.bean.Banner
import net.galvoria.dqb.data.bean.Classify
import net.galvoria.dqb.data.bean.CoinInfo
import net.galvoria.dqb.data.bean.CollectArticle
import net.galvoria.dqb.data.bean.CollectUrl
import net.galvoria.dqb.data.bean.HotSearch
import net.galvoria.dqb.data.bean.ProjectTitle
import net.galvoria.dqb.data.bean.TeamBean
import net.galvoria.dqb.data.bean.User
import net.galvoria.dqb.ui.main.mine.attend.ExpertAttachBean
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Kotlin initialises this object lazily on first access, so the service property below is resolved
 * only when some wrapper or outside code first touches DataRepository.
 */
object DataRepository {

    /**
     * The reference is captured once at initialisation, so later reassignment of
     * Api.mCqsportInterface, if that property allows it, is not seen by any wrapper here.
     */
    val service = Api.mCqsportInterface


    /**
     * The page number and the companyIds string go through unchanged. If several company IDs are
     * wanted, the caller must already have joined them into this single String.
     */
    suspend fun getFootballDiscreteList(
        sign: String,
        data: String,
        page: Int,
        companyIds: String
    ): ApiResponse<FootballBean> {
        // A zero or negative page is passed as is, because no bounds check happens before the
        // call.
        return service.getFootballDiscreteList(sign, data, page, companyIds)
    }

    /**
     * Same shape as the rebound, lottery, predict, trade and warning-policy wrappers: sign,
     * scheduleId, order. Both extra arguments are Strings, so swapping them at a call site still
     * compiles.
     */
    suspend fun getFootballFeatureFeatureList(
        sign: String,
        scheduleId: String,
        order: String
    ): ApiResponse<FootballBean> {
        return service.getFootballFeatureFeatureList(sign, scheduleId, order)
    }


    /**
     * Returns a typed LiveDetailBean payload, whereas getFootballLiveWhole below takes the same
     * two arguments but yields Any, leaving callers to cast or parse that result.
     */
    suspend fun getFootballLiveMatchInfo(
        sign: String,
        matchId: Int,
    ): ApiResponse<LiveDetailBean> {
        return service.getFootballLiveMatchInfo(sign, matchId)
    }


    suspend fun getFootballLiveWhole(
        sign: String,
        matchId: Int,
    ): ApiResponse<Any> {
        return service.getFootballLiveWhole(sign, matchId)
    }


    suspend fun getFootballLotterySameList(
        sign: String,
        scheduleId: String,
        order: String,
    ): ApiResponse<FootballBean> {
        return service.getFootballLotterySameList(sign, scheduleId, order)
    }


    /**
     * Only sign is sent. The Any payload type means no compile-time shape is promised to callers.
     */
    suspend fun getFootballMatchDataList(
        sign: String,
    ): ApiResponse<Any> {
        return service.getFootballMatchDataList(sign)
    }


    /**
     * Returns a MutableList, so callers can sort or filter the received list in place without
     * copying.
     */
    suspend fun getFootballMatchFeature(
        sign: String,
        data: String,
    ): ApiResponse<MutableList<FootballFeatureBean>> {
        return service.getFootballMatchFeature(sign, data)
    }


    /**
     * Takes no date or page argument, so any filtering of the followed matches happens either on
     * the service side or in the caller.
     */
    suspend fun getFootballMatchFollowList(
        sign: String,
    ): ApiResponse<MutableList<FootballCellInfoBean>> {
        return service.getFootballMatchFollowList(sign)
    }


    suspend fun getFootballMatchResultList(
        sign: String,
        data: String
    ): ApiResponse<MutableList<FootballCellInfoBean>> {
        return service.getFootballMatchResultList(sign, data)
    }


    /**
     * The element type is nested inside HomePageWholeV2Bean, so changes to that outer bean's file
     * affect this signature.
     */
    suspend fun getFootballPageHotMatch(
        sign: String,
    ): ApiResponse<MutableList<HomePageWholeV2Bean.MatchBean>> {
        return service.getFootballPageHotMatch(sign)
    }


    suspend fun getFootballPageWholeV2(
        sign: String
    ): ApiResponse<FootballBean> {
        return service.getFootballPageWholeV2(sign)
    }

    suspend fun getFootballPlayValueList(
        sign: String,
        data: String
    ): ApiResponse<Any> {
        return service.getFootballPlayValueList(sign, data)
    }

    /**
     * Same arguments and return type as getFootballPropVipSingle. The two differ only in which
     * service method they call.
     */
    suspend fun getFootballPropVip(
        sign: String,
        type: Int
    ): ApiResponse<FootballBean> {
        return service.getFootballPropVip(sign, type)
    }

    suspend fun getFootballPropVipSingle(
        sign: String,
        type: Int
    ): ApiResponse<FootballBean> {
        return service.getFootballPropVipSingle(sign, type)
    }

    suspend fun getFootballReboundReboundList(
        sign: String,
        scheduleId: String,
        order: String
    ): ApiResponse<FootballBean> {
        return service.getFootballReboundReboundList(sign, scheduleId, order)
    }

    /**
     * Unlike its neighbours, this one takes a data string instead of a scheduleId, followed by
     * order.
     */
    suspend fun getFootballSameOddsList(
        sign: String,
        data: String,
        order: String
    ): ApiResponse<FootballBean> {
        return service.getFootballSameOddsList(sign, data, order)
    }

    suspend fun getFootballStaticPredictList(
        sign: String,
        scheduleId: String,
        order: String
    ): ApiResponse<FootballBean> {
        return service.getFootballStaticPredictList(sign, scheduleId, order)
    }

    suspend fun getFootballTradeTradeList(
        sign: String,
        scheduleId: String,
        order: String
    ): ApiResponse<FootballBean> {
        return service.getFootballTradeTradeList(sign, scheduleId, order)
    }

    /**
     * Forwards 22 arguments by position. Only type and week are Int; the other 20 are Strings.
     * Because of that, reordering any two String parameters here or in the service compiles
     * without complaint, yet sends values to the wrong query field.
     */
    suspend fun getFootballTrend(
        sign: String,
        type: Int,
        startTime: String,
        endTime: String,
        week: Int,
        issueNum: String,
        oddsWinRange: String,
        oddsDrawRange: String,
        oddsLossRange: String,
        streakWin: String,
        streakDraw: String,
        streakLoss: String,
        goalNum: String,
        streakZero: String,
        streakOne: String,
        streakTwo: String,
        streakThree: String,
        streakFour: String,
        streakFive: String,
        streakSix: String,
        streakSeven: String,
        rang: String,
    ): ApiResponse<Any> {
        // Positional order here must match the service declaration exactly. For example,
        // streakZero is the 14th argument and rang is the 22nd and last.
        return service.getFootballTrend(
            sign,
            type,
            startTime,
            endTime,
            week,
            issueNum,
            oddsWinRange,
            oddsDrawRange,
            oddsLossRange,
            streakWin,
            streakDraw,
            streakLoss,
            goalNum,
            streakZero,
            streakOne,
            streakTwo,
            streakThree,
            streakFour,
            streakFive,
            streakSix,
            streakSeven,
            rang,
        )
    }

    /**
     * The up flag is an Int passed through unchanged. It is not interpreted here.
     */
    suspend fun getFootballUpdateLeague(
        sign: String,
        up: Int,
    ): ApiResponse<List<LeagueBean>> {
        return service.getFootballUpdateLeague(sign, up)
    }


    /**
     * Phone and code are forwarded as typed, with no trimming or format check.
     */
    suspend fun getLoginByCode(sign: String, phone: String, code: String): ApiResponse<Any> = service.getLoginByCode(sign,phone,code)

    /**
     * The password is passed as plain text to the service. Any hashing would have to happen before
     * this call or inside the service.
     */
    suspend fun getLoginByPwd(
        sign: String,
        phone: String,
        password: String
    ): ApiResponse<Any> = service.getLoginByPwd(sign,phone,password)

    suspend fun getLoginCancellation(sign: String): ApiResponse<Any> = service.getLoginCancellation(sign)

    /**
     * The only login wrapper with a typed payload, LoginSignBean. The os value is an Int, while
     * appver stays a String.
     */
    suspend fun getLoginCheck(
        sign: String,
        devId: String,
        appver: String,
        os: Int
    ): ApiResponse<LoginSignBean> = service.getLoginCheck(sign,devId,appver,os)

    /**
     * Both password and password2 are forwarded. Whether they match is never compared in this
     * method.
     */
    suspend fun getLoginSetPassword(
        sign: String,
        phone: String,
        code: String,
        password: String,
        password2: String,
        devId: String
    ): ApiResponse<Any> = service.getLoginSetPassword(sign,phone,code,password,password2,devId)

    /**
     * The sdate and edate strings are not parsed, so their format and order are the caller's
     * responsibility.
     */
    suspend fun getMatchFocuseHistoryList(
        sign: String,
        sdate: String,
        edate: String,
        page: Int
    ): ApiResponse<List<FootballCellInfoBean>> = service.getMatchFocuseHistoryList(sign,sdate,edate,page)

    /**
     * Takes no sign parameter, unlike most football wrappers.
     */
    suspend fun getMyShareArticlePageList(pageNo: Int): ApiResponse<Share> = service.getMyShareArticlePageList(pageNo)

    /**
     * Page number and page size both go straight through. A pageSize of zero is not rejected here.
     */
    suspend fun getNewProjectPageList(
        pageNo: Int,
        pageSize: Int
    ): ApiResponse<PageResponse<Article>> = service.getNewProjectPageList(pageNo,pageSize)

    suspend fun getOtherAuthorArticlePageList(
        id: Int,
        page: Int
    ): ApiResponse<OtherAuthor> = service.getOtherAuthorArticlePageList(id,page)

    suspend fun getProjectPageList(pageNo: Int, pageSize: Int, categoryId: Int): ApiResponse<PageResponse<Article>> = service.getProjectPageList(pageNo,pageSize,categoryId)

    /**
     * The return type is inferred from the service method, so changing that method's signature
     * silently changes this one too. Named arguments keep it tied to the service's parameter name.
     */
    suspend fun collectArticle(
        id: Int,
    ) = DataRepository.service.collectArticle(
        id = id,
    )

    /**
     * Qualifying with DataRepository.service resolves to the same property as the bare service
     * used elsewhere in this object.
     */
    suspend fun getAuthorArticlePageList(
        authorId: Int, pageNo: Int, pageSize: Int
    ): ApiResponse<PageResponse<Article>> =
        DataRepository.service.getAuthorArticlePageList(authorId, pageNo, pageSize)

    suspend fun getAuthorTitleList(): ApiResponse<List<Classify>> =
        DataRepository.service.getAuthorTitleList()

    suspend fun getBanner(): ApiResponse<List<Banner>> =
        DataRepository.service.getBanner()

    suspend fun getCollectArticlePageList(pageNo: Int): ApiResponse<PageResponse<CollectArticle>> =
        DataRepository.service.getCollectArticlePageList(pageNo)

    suspend fun getCollectUrlList(): ApiResponse<List<CollectUrl>> =
        DataRepository.service.getCollectUrlList()

    /**
     * Paged by page alone; the response type ExpertAttachBean wraps whatever list the service
     * returns.
     */
    suspend fun getExpertAttach(sign: String, page: Int): ApiResponse<ExpertAttachBean> =
        DataRepository.service.getExpertAttach(sign, page)

    suspend fun getExpertPush(sign: String, uid: Int): ApiResponse<Any> =
        DataRepository.service.getExpertPush(sign, uid)

    /**
     * The uid and type are forwarded together. This layer does not decide between attaching and
     * detaching.
     */
    suspend fun getExpertSetAttach(sign: String, uid: Int, type: Int): ApiResponse<Any> =
        DataRepository.service.getExpertSetAttach(sign, uid, type)

    suspend fun getFootballAnalysisWhole(sign: String, matchId: Int): ApiResponse<Any> =
        DataRepository.service.getFootballAnalysisWhole(sign, matchId)

    suspend fun getFootballBetFaList(sign: String, data: String): ApiResponse<Any> =
        DataRepository.service.getFootballBetFaList(sign, data)

    /**
     * Takes a scheduleId but no page or company list, unlike getFootballVipDiscreteChg further
     * down.
     */
    suspend fun getFootballDiscreteChgList(sign: String, scheduleId: String): ApiResponse<FootballBean> =
        DataRepository.service.getFootballDiscreteChgList(sign, scheduleId)

    /**
     * @description 足球相同时刻VIP列表
     */
    suspend fun getFootballVipSameMomentList(
        sign: String,
        id: Int,
        type: Int,
        page: Int,
        companyId: String
    ): ApiResponse<Any> {
        // Here the company value is named companyId, singular, and is one String, while several
        // other wrappers take companyIds.
        return service.getFootballVipSameMomentList(sign, id, type, page, companyId)
    }

    /**
     * @description 足球VIP相同赔率
     */
    suspend fun getFootballVipSameOdds(
        sign: String,
        id: Int,
        companyId: String
    ): ApiResponse<Any> {
        return service.getFootballVipSameOdds(sign, id, companyId)
    }

    /**
     * @description 足球VIP静态预测
     */
    suspend fun getFootballVipStaticPredict(
        sign: String,
        matchId: Int
    ): ApiResponse<Any> {
        return service.getFootballVipStaticPredict(sign, matchId)
    }

    /**
     * @description 足球VIP交易
     */
    suspend fun getFootballVipTrade(
        sign: String,
        matchId: Int
    ): ApiResponse<Any> {
        return service.getFootballVipTrade(sign, matchId)
    }

    /**
     * @description 足球VIP预警
     */
    suspend fun getFootballVipWarning(
        sign: String,
        matchId: Int
    ): ApiResponse<Any> {
        return service.getFootballVipWarning(sign, matchId)
    }

    /**
     * @description 足球VIP全部
     */
    suspend fun getFootballVipWhole(
        sign: String,
        matchId: Int
    ): ApiResponse<FootballBean> {
        // Of the VIP wrappers, only this one and no other returns a typed FootballBean payload;
        // the rest use Any or Any?.
        return service.getFootballVipWhole(sign, matchId)
    }

    /**
     * @description 足球预警列表
     */
    suspend fun getFootballWarnList(
        sign: String,
        data: String,
        order: String
    ): ApiResponse<FootballBean> {
        return service.getFootballWarnList(sign, data, order)
    }

    /**
     * @description 足球预警策略列表
     */
    suspend fun getFootballWarningPolicyList(
        sign: String,
        scheduleId: String,
        order: String
    ): ApiResponse<FootballBean> {
        return service.getFootballWarningPolicyList(sign, scheduleId, order)
    }

    /**
     * Both imei and ouid are nullable and are passed on as null when absent. No fallback value is
     * substituted.
     */
    suspend fun getAppCoolRecord(
        sign: String,
        type: Int,
        imei: String?,
        ouid: String?,
    ) = DataRepository.service.getAppCoolRecord(
        sign = sign,
        type = type,
        imei = imei,
        ouid = ouid
    )

    /**
     * The receipt string is passed through verbatim, with no decoding or validation in this
     * method.
     */
    suspend fun getAppPayDoAlipay(
        sign: String,
        receipt: String,
    ) = DataRepository.service.getAppPayDoAlipay(
        sign = sign,
        receipt = receipt
    )

    /**
     * All four order fields are Ints sent under the service's own parameter names, so the
     * snake_case names must stay aligned with the service declaration.
     */
    suspend fun getAppPayOrders(
        sign: String,
        plat: Int,
        shopping_id: Int,
        pay_type: Int,
        coupon60_id: Int,
    ) = DataRepository.service.getAppPayOrders(
        sign = sign,
        plat = plat,
        shopping_id = shopping_id,
        pay_type = pay_type,
        coupon60_id = coupon60_id
    )

    /**
     * Sends a key together with an Int value. The inferred return type follows the service method.
     */
    suspend fun getAppSettingConfig(
        sign: String,
        key: String,
        valInt: Int,
    ) = DataRepository.service.getAppSettingConfig(
        sign = sign,
        key = key,
        valInt = valInt
    )

    /**
     * The type Int travels with the phone number. No phone format check is made here.
     */
    suspend fun getAppSmsSend(
        sign: String,
        phone: String,
        type: Int,
    ) = DataRepository.service.getAppSmsSend(
        sign = sign,
        phone = phone,
        type = type
    )

    suspend fun getFootballUpdateTeam(sign: String, up: Int): ApiResponse<List<TeamBean>> {
        // This local val shadows the object's own service property but holds the same reference,
        // so behaviour matches the other wrappers.
        val service = DataRepository.service


        return service.getFootballUpdateTeam(sign, up)
    }

    /**
     * The payload type is Any?, so a successful response may still carry a null body and callers
     * must handle that.
     */
    suspend fun getFootballVipAvgOddsChg(sign: String, id: Int, page: Int, companyIds: String): ApiResponse<Any?> {
        val service = DataRepository.service


        return service.getFootballVipAvgOddsChg(sign, id, page, companyIds)
    }

    suspend fun getFootballVipBetFa(sign: String, matchId: Int): ApiResponse<Any?> {
        val service = DataRepository.service


        return service.getFootballVipBetFa(sign, matchId)
    }

    suspend fun getFootballVipCompany(sign: String, type: Int): ApiResponse<Any?> {
        val service = DataRepository.service


        return service.getFootballVipCompany(sign, type)
    }

    suspend fun getFootballVipDiscrete(sign: String, matchId: Int, companyIds: String): ApiResponse<Any?> {
        val service = DataRepository.service


        return service.getFootballVipDiscrete(sign, matchId, companyIds)
    }

    /**
     * Same parameters as getFootballVipAvgOddsChg: an id, a page and a joined companyIds string.
     */
    suspend fun getFootballVipDiscreteChg(sign: String, id: Int, page: Int, companyIds: String): ApiResponse<Any?> {
        val service = DataRepository.service


        return service.getFootballVipDiscreteChg(sign, id, page, companyIds)
    }

    suspend fun getFootballVipFeature(sign: String, id: Int): ApiResponse<Any?> {
        val service = DataRepository.service


        return service.getFootballVipFeature(sign, id)
    }

    suspend fun getFootballVipForecast(sign: String, matchId: Int): ApiResponse<Any?> {
        val service = DataRepository.service


        return service.getFootballVipForecast(sign, matchId)
    }

    /**
     * The odds type is sent as a String, not an Int, and is not checked against any set of allowed
     * values.
     */
    suspend fun getFootballVipJcSame(sign: String, id: Int, oddstype: String): ApiResponse<Any?> {
        val service = DataRepository.service


        return service.getFootballVipJcSame(sign, id, oddstype)
    }

    suspend fun getFootballVipPlayerValue(sign: String, matchId: Int): ApiResponse<Any?> {
        val service = DataRepository.service


        return service.getFootballVipPlayerValue(sign, matchId)
    }

    suspend fun getFootballVipRebound(sign: String, matchId: Int): ApiResponse<Any?> {
        val service = DataRepository.service


        return service.getFootballVipRebound(sign, matchId)
    }

    /**
     * @description 帮助反馈
     */
    suspend fun getHelpFeedback(
        type: Int,
        params: Map<String, RequestBody>,
        file: List<MultipartBody.Part>
    ): ApiResponse<Any> {
        // Takes no sign. The form fields arrive as a map of RequestBody values and the attachments
        // as multipart parts, and an empty file list is forwarded unchanged.
        return service.getHelpFeedback(type, params, file)
    }

    /**
     * @description 热门搜索列表
     */
    suspend fun getHotSearchList(): ApiResponse<List<HotSearch>> {
        return service.getHotSearchList()
    }

    /**
     * @description 积分排行榜分页列表
     */
    suspend fun getIntegralRankPageList(pageNo: Int): ApiResponse<PageResponse<CoinInfo>> {
        // Paged by pageNo only; the page size is decided by the service.
        return service.getIntegralRankPageList(pageNo)
    }

    /**
     * Sends the push token as given. An empty token is not filtered out here.
     */
    suspend fun setAppSettingPush(sign: String, token: String) =
        DataRepository.service.setAppSettingPush(sign, token)

    /**
     * Four values are forwarded: sign, matchid, type and event. The event Int is not interpreted
     * in this layer.
     */
    suspend fun setFootballMatchFoucse(sign: String, matchid: Int, type: Int, event: Int) =
        DataRepository.service.setFootballMatchFoucse(sign, matchid, type, event)

    suspend fun setPasswordOnly(sign: String, password: String) =
        DataRepository.service.setPasswordOnly(sign, password)

    /**
     * Resets by phone and code without an old password, unlike userSetNewPassword, which sends the
     * old one.
     */
    suspend fun setResetPassword(sign: String, phone: String, code: String, password: String) =
        DataRepository.service.setResetPassword(sign, phone, code, password)

    suspend fun setUpdateUserNick(sign: String, nick: String) =
        DataRepository.service.setUpdateUserNick(sign, nick)

    suspend fun setUpdateUserProfile(sign: String, profile: String) =
        DataRepository.service.setUpdateUserProfile(sign, profile)

    /**
     * Unlike the other wrappers, sign here is a RequestBody, not a String.
     */
    suspend fun setUserHeadimg(sign: RequestBody, file: MultipartBody.Part) =
        DataRepository.service.setUserHeadimg(sign, file)

    /**
     * Takes only an id and no sign.
     */
    suspend fun unCollectArticle(id: Int) =
        DataRepository.service.unCollectArticle(id)

    suspend fun unCollectUrl(id: Int) =
        DataRepository.service.unCollectUrl(id)

    /**
     * Returns the service's inferred response. Checking the result is left to the caller.
     */
    suspend fun userCheckOldPassword(sign: String, oldPass: String) =
        DataRepository.service.userCheckOldPassword(sign, oldPass)

    suspend fun userCheckOldPhone(sign: String, phone: String, code: String) =
        DataRepository.service.userCheckOldPhone(sign, phone, code)

    //重置密码
    suspend fun userSetNewPassword(sign:String,oldPass: String, newPass: String, newPass2: String): ApiResponse<Any?> =
        DataBasketBallRepository.service.userSetNewPassword(sign,oldPass, newPass, newPass2)

    /*
     * Forwards sign, then phone, code, phone2 and code2 in that order, to the repository service and
     * returns its ApiResponse.
     */
    suspend fun userSetNewPhone(sign:String,phone: String, code: String, phone2: String, code2: String): ApiResponse<Any?> =
        DataBasketBallRepository.service.userSetNewPhone(sign,phone, code, phone2, code2)

    /**
     * No arguments. The list of titles comes entirely from the service.
     */
    suspend fun getProjectTitleList(): ApiResponse<List<ProjectTitle>> =
        DataRepository.service.getProjectTitleList()

    suspend fun getSearchDataByKey(
        pageNo: Int,  // 页码
        searchKey: String  // 检索关键字
    ): ApiResponse<PageResponse<Article>> =
        DataRepository.service.getSearchDataByKey(pageNo, searchKey)

    /**
     * The payload is typed Any, so user fields must be extracted by the caller.
     */
    suspend fun getUserData(
        sign: String
    ): ApiResponse<Any> =
        DataRepository.service.getUserData(sign)

    suspend fun getUserGetFans(
        sign: String,
        page: Int  // 页码
    ): ApiResponse<List<FanInfo>> =
        DataRepository.service.getUserGetFans(sign, page)

    /**
     * Takes no sign, unlike getUserData and getUserVipRenewal beside it.
     */
    suspend fun getUserIntegral(): ApiResponse<CoinInfo> =
        DataRepository.service.getUserIntegral()

    suspend fun getUserVipRenewal(
        sign: String
    ): ApiResponse<Any> =
        DataRepository.service.getUserVipRenewal(sign)

    /**
     * The page is a String here, although most other paged wrappers take an Int.
     */
    suspend fun getWelfareCenterSignIn(
        sign: String,
        page: String  // 页码
    ): ApiResponse<FootballBean> =
        DataRepository.service.getWelfareCenterSignIn(sign, page)

    suspend fun getWelfareReceiveSignIn(
        sign: String,
        id: Int
    ): ApiResponse<Any> =
        DataRepository.service.getWelfareReceiveSignIn(sign, id)

    /**
     * Returns a typed User payload on the username-and-password path, separate from the
     * phone-based getLoginByPwd.
     */
    suspend fun login(username: String, pwd: String): ApiResponse<User> {
        return DataRepository.service.login(username, pwd)
    }

    /**
     * Both pwd and pwdSure are forwarded. Whether they match is never checked in this method.
     */
    suspend fun register(username: String, pwd: String, pwdSure: String): ApiResponse<Any> {
        return DataRepository.service.register(username, pwd, pwdSure)
    }
}
