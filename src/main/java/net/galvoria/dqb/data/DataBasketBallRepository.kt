/*
 * Provides a singleton set of suspend functions, each passing its arguments unchanged to the
 * same-named call on service and returning that call's ApiResponse as is. Nothing is stored,
 * cached or retried here, and no errors are caught. Callers must therefore run these from a
 * coroutine and check each response themselves.
 */
package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import com.evbevia.lib_base.data.bean.PageResponse
import net.galvoria.dqb.data.bean.Article
import net.galvoria.dqb.data.bean.LoginSignBean
import net.galvoria.dqb.data.bean.OtherAuthor
import net.galvoria.dqb.data.bean.ProjectTitle
import net.galvoria.dqb.data.bean.Share
import net.galvoria.dqb.data.http.BasketBallApi
import net.galvoria.dqb.ui.main.basketball.match.bean.BasketBallCellInfo
import live.LiveDetailBean
import model.FootballBean
import net.galvoria.dqb.data.bean.Banner
import net.galvoria.dqb.data.bean.Classify
import net.galvoria.dqb.data.bean.CoinInfo
import net.galvoria.dqb.data.bean.CollectArticle
import net.galvoria.dqb.data.bean.CollectUrl
import net.galvoria.dqb.data.bean.HotSearch
import net.galvoria.dqb.data.bean.LeagueBean
import net.galvoria.dqb.data.bean.TeamBean
import net.galvoria.dqb.ui.main.mine.attend.ExpertAttachBean
import okhttp3.MultipartBody
import okhttp3.RequestBody

object DataBasketBallRepository {

    val service: BasketBallApi by lazy { createBasketBallService() }

    /**
     * The arguments are passed by position in the same order they are declared, with sign first
     * and os last.
     */
    suspend fun getLoginCheck(
        sign: String,
        devId: String,
        appver: String,
        os: Int
    ): ApiResponse<LoginSignBean> =
        service.getLoginCheck(sign, devId, appver, os)

    /**
     * Both password and password2 are forwarded unchecked, and no comparison between them is made
     * here.
     */
    suspend fun getLoginSetPassword(
        sign: String,
        phone: String,
        code: String,
        password: String,
        password2: String,
        devId: String
    ): ApiResponse<Any> = service.getLoginSetPassword(sign, phone, code, password, password2, devId)

    /**
     * The sdate and edate strings are not parsed here, so their format must already suit service.
     */
    suspend fun getMatchFocuseHistoryList(
        sign: String,
        sdate: String,
        edate: String,
        page: Int
    ): ApiResponse<MutableList<BasketBallCellInfo>> =
        service.getMatchFocuseHistoryList(sign, sdate, edate, page)

    suspend fun getMyShareArticlePageList(pageNo: Int): ApiResponse<Share> = service.getMyShareArticlePageList(pageNo)

    suspend fun getNewProjectPageList(
        pageNo: Int,
        pageSize: Int
    ): ApiResponse<PageResponse<Article>> = service.getNewProjectPageList(pageNo, pageSize)

    suspend fun getOtherAuthorArticlePageList(
        id: Int,
        page: Int
    ): ApiResponse<OtherAuthor> = service.getOtherAuthorArticlePageList(id, page)

    /**
     * Unlike getNewProjectPageList, this call also passes a categoryId to narrow the results.
     */
    suspend fun getProjectPageList(
        pageNo: Int,
        pageSize: Int,
        categoryId: Int
    ): ApiResponse<PageResponse<Article>> = service.getProjectPageList(pageNo, pageSize, categoryId)

    suspend fun getProjectTitleList(): ApiResponse<MutableList<ProjectTitle>> = service.getProjectTitleList()

    suspend fun getSearchDataByKey(
        pageNo: Int,
        searchKey: String
    ): ApiResponse<PageResponse<Article>> = service.getSearchDataByKey(pageNo, searchKey)

    suspend fun getUserData(sign: String): ApiResponse<Any> = service.getUserData(sign)

    /**
     * Sign and data pass through unchanged. The result is untyped, so callers must cast it themselves.
     */
    suspend fun getFootballPlayValueList(sign: String, data: String): ApiResponse<Any> {
        return service.getFootballPlayValueList(sign = sign, data = data)
    }

    suspend fun getFootballPropVip(sign: String, type: Int): ApiResponse<FootballBean> {
        // Sign and type are forwarded as given; nothing here checks the range of type.
        return service.getFootballPropVip(sign, type = type)
    }

    suspend fun getFootballSameOddsList(
        sign: String,
        data: String,
        page: Int,
        companyId: Int
    ): ApiResponse<FootballBean> {
        // Page and companyId are both Int. Naming them in the call keeps them from being swapped into
        // each other's slot.
        return service.getFootballSameOddsList(sign, data = data, page = page, companyId = companyId)
    }

    suspend fun getFootballTeamBaseInfo(
        sign: String,
        teamId: Int,
        matchId: Int
    ): ApiResponse<Any> {
        // TeamId and matchId are both Int, and naming them keeps them in the right service slots.
        return service.getFootballTeamBaseInfo(sign, teamId = teamId, matchId = matchId)
    }

    suspend fun getFootballTradeTradeList(sign: String, scheduleId: String): ApiResponse<FootballBean> {
        // ScheduleId stays a String here and is never parsed.
        return service.getFootballTradeTradeList(sign, scheduleId = scheduleId)
    }

    /**
     * There are no defaults, so every caller must supply all twenty-one values.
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
        streakSeven: String
    ): ApiResponse<Any> {
        // Sign stays positional and first. All others go by name, so a reordering of the service's
        // String parameters cannot silently shift a value into the wrong slot.
        return service.getFootballTrend(
            sign,
            type = type,
            startTime = startTime,
            endTime = endTime,
            week = week,
            issueNum = issueNum,
            oddsWinRange = oddsWinRange,
            oddsDrawRange = oddsDrawRange,
            oddsLossRange = oddsLossRange,
            streakWin = streakWin,
            streakDraw = streakDraw,
            streakLoss = streakLoss,
            goalNum = goalNum,
            streakZero = streakZero,
            streakOne = streakOne,
            streakTwo = streakTwo,
            streakThree = streakThree,
            streakFour = streakFour,
            streakFive = streakFive,
            streakSix = streakSix,
            streakSeven = streakSeven
        )
    }

    suspend fun getFootballUpdateLeague(sign: String, up: Int): ApiResponse<List<LeagueBean>> {
        // Up is forwarded unchanged. The reply is typed as a list of LeagueBean.
        return service.getFootballUpdateLeague(sign, up = up)
    }

    suspend fun getFootballUpdateTeam(sign: String, up: Int): ApiResponse<List<TeamBean>> {
        // Up is forwarded unchanged. The reply is typed as a list of TeamBean.
        return service.getFootballUpdateTeam(sign, up = up)
    }

    suspend fun getFootballVipAvgOddsChg(
        sign: String,
        id: Int,
        page: Int,
        companyIds: String
    ): ApiResponse<Any> {
        // CompanyIds goes to the service parameter named company_ids as one unchanged String.
        return service.getFootballVipAvgOddsChg(sign, id = id, page = page, company_ids = companyIds)
    }

    /*
     * Passes title and link straight to service and returns its ApiResponse unchanged.
     */
    suspend fun addArticle(title: String, link: String): ApiResponse<Any> =
        service.addArticle(title, link)

    /*
     * Passes the article id straight to service and returns its ApiResponse unchanged.
     */
    suspend fun collectArticle(id: Int): ApiResponse<Any> =
        service.collectArticle(id)

    /*
     * Forwards name and link to service and returns its CollectUrl-typed ApiResponse as is.
     */
    suspend fun collectUrl(name: String, link: String): ApiResponse<CollectUrl> =
        service.collectUrl(name, link)

    /*
     * Passes the id straight to service and returns its ApiResponse as is.
     */
    suspend fun deleteShareArticle(id: Int): ApiResponse<Any> =
        service.deleteShareArticle(id)

    /*
     * Suspends while service takes the four arguments in declared order; nullable strings, even null,
     * pass through unchanged.
     */
    suspend fun getAppCoolRecord(
        sign : String?,
        type : Int,
        imei : String?,
        ouid : String?
    ) : ApiResponse<Any> = service.getAppCoolRecord(
            sign,
            type,
            imei,
            ouid
        )

    /*
     * Forwards both nullable strings to service unchanged and in order, and returns its untyped
     * ApiResponse.
     */
    suspend fun getAppPayDoAlipay(
        sign : String?,
        receipt : String?
    ) : ApiResponse<Any> = service.getAppPayDoAlipay(
            sign,
            receipt
        )

    /*
     * Relays all five arguments to service in the same order without checks, so a null sign or a zero
     * id reaches it unchanged.
     */
    suspend fun getAppPayOrders(
        sign : String?,
        plat : Int,
        shopping_id : Int,
        pay_type : Int,
        coupon60_id : Int
    ) : ApiResponse<Any> = service.getAppPayOrders(
            sign,
            plat,
            shopping_id,
            pay_type,
            coupon60_id
        )

    /*
     * Forwards sign, key and valInt to service in order with no checks, and returns the ApiResponse as
     * is.
     */
    suspend fun getAppSettingConfig(
        sign : String?,
        key : String?,
        valInt : Int
    ) : ApiResponse<Any> = service.getAppSettingConfig(
            sign,
            key,
            valInt
        )

    /*
     * Passes sign, phone and type to service in order without filtering nulls, and returns the
     * response unwrapped.
     */
    suspend fun getAppSmsSend(
        sign : String?,
        phone : String?,
        type : Int
    ) : ApiResponse<Any> = service.getAppSmsSend(
            sign,
            phone,
            type
        )

    /*
     * Fetches one page of Article items by handing pageNo and pageSize to service.
     */
    suspend fun getArticlePageList(
        pageNo: Int,
        pageSize: Int
    ): ApiResponse<PageResponse<Article>> {
        // Nothing checks the range here, so zero or negative page values reach service unchanged.
        return service.getArticlePageList(pageNo, pageSize)
    }

    /**
     * Forwards straight to service; the response comes back untouched, with no caching here.
     */
    suspend fun getArticleTopList(): ApiResponse<List<Article>> =
        service.getArticleTopList()

    /**
     * All three arguments pass through unchecked, so zero or negative paging values reach service.
     */
    suspend fun getAuthorArticlePageList(
        authorId: Int,
        pageNo: Int,
        pageSize: Int
    ): ApiResponse<PageResponse<Article>> =
        service.getAuthorArticlePageList(authorId, pageNo, pageSize)

    /**
     * Suspends until service replies; this wrapper does no mapping and no error handling.
     */
    suspend fun getAuthorTitleList(): ApiResponse<List<Classify>> =
        service.getAuthorTitleList()

    /**
     * Returns service's ApiResponse as is, so an empty banner list passes along unchanged.
     */
    suspend fun getBanner(): ApiResponse<List<Banner>> =
        service.getBanner()

    /**
     * Only pageNo is forwarded, and this call supplies no page size of its own.
     */
    suspend fun getCollectArticlePageList(pageNo: Int): ApiResponse<PageResponse<CollectArticle>> =
        service.getCollectArticlePageList(pageNo)

    /**
     * Must run inside a coroutine; the result is exactly what service returns.
     */
    suspend fun getCollectUrlList(): ApiResponse<List<CollectUrl>> =
        service.getCollectUrlList()

    /**
     * sign and page are forwarded unchanged, with no validation or defaulting done here.
     */
    suspend fun getExpertAttach(sign: String, page: Int): ApiResponse<ExpertAttachBean> =
        service.getExpertAttach(sign, page)

    /**
     * The payload is typed Any, so callers must cast or inspect the data themselves.
     */
    suspend fun getExpertPush(sign: String, uid: Int): ApiResponse<Any> =
        service.getExpertPush(sign, uid)

    /**
     * sign, uid and type pass through as given, and type is not range-checked here.
     */
    suspend fun getExpertSetAttach(sign: String, uid: Int, type: Int): ApiResponse<Any> =
        service.getExpertSetAttach(sign, uid, type)

    /**
     * Result is ApiResponse<Any>, so callers receive untyped data and decide how to read it.
     */
    suspend fun getFootballAnalysisWhole(sign: String, matchId: Int): ApiResponse<Any> =
        service.getFootballAnalysisWhole(sign, matchId)

    /**
     * The body is typed Any, so callers must cast or parse it themselves.
     */
    suspend fun getFootballBetFaList(sign: String,
                                     data: String):ApiResponse<Any>{
        return DataBasketBallRepository.service.getFootballBetFaList(sign,data)
    }

    /**
     * This football call goes through DataBasketBallRepository's service; the response is returned
     * as-is.
     */
    suspend fun getFootballDiscreteChgList(sign: String,
                                           scheduleId: String):ApiResponse<FootballBean>{
        return DataBasketBallRepository.service.getFootballDiscreteChgList(sign,scheduleId)
    }

    /**
     * page and companyIds are forwarded untouched; there is no paging or id checking here.
     */
    suspend fun getFootballDiscreteList(sign: String,
                                        data: String,
                                        page: Int,
                                        companyIds: String):ApiResponse<FootballBean>{
        return DataBasketBallRepository.service.getFootballDiscreteList(sign,data,page,companyIds)
    }

    /**
     * Suspends, so call it from a coroutine; the response is not unwrapped.
     */
    suspend fun getFootballFeatureFeatureList(sign: String,
                                              scheduleId: String):ApiResponse<FootballBean>{
        return DataBasketBallRepository.service.getFootballFeatureFeatureList(sign,scheduleId)
    }

    /**
     * matchId is an Int here, unlike the String scheduleId of other calls.
     */
    suspend fun getFootballLiveMatchInfo(sign:String,matchId:Int): ApiResponse<LiveDetailBean> {
        return DataBasketBallRepository.service.getFootballLiveMatchInfo(sign,matchId)
    }

    /**
     * The body is typed Any; callers must interpret the response themselves.
     */
    suspend fun getFootballLiveWhole(sign:String,matchId:Int):ApiResponse<Any>{
        return DataBasketBallRepository.service.getFootballLiveWhole(sign,matchId)
    }

    /**
     * Only sign is sent; no date or id narrows this request.
     */
    suspend fun getFootballMatchDataList(sign: String):ApiResponse<Any>{
        return DataBasketBallRepository.service.getFootballMatchDataList(sign)
    }

    //获取比赛列表
    suspend fun getFootballMatchFeature(sign: String,
                                                        data: String):ApiResponse<List<BasketBallCellInfo>>{
        // Football rows come back as BasketBallCellInfo through the basketball repository.
        return DataBasketBallRepository.service.getFootballMatchFeature(sign,data)
    }

    //获取我的关注赛事
    suspend fun getFootballMatchFollowList(sign: String): ApiResponse<List<BasketBallCellInfo>> {
        // Only sign is forwarded; the list is returned without any filtering.
        return DataBasketBallRepository.service.getFootballMatchFollowList(sign)
    }

    //获取赛果列表
    suspend fun getFootballMatchResultList(sign: String,
                                           data: String):ApiResponse<List<BasketBallCellInfo>>{
        // Same BasketBallCellInfo row type as the match list; data is forwarded unchanged.
        return DataBasketBallRepository.service.getFootballMatchResultList(sign,data)
    }

    /**
     * Suspends; call from a coroutine. Arguments go to the service unchanged, unchecked here.
     */
    suspend fun getFootballVipBetFa(sign: String,matchId: Int): ApiResponse<Any> = DataBasketBallRepository.service.getFootballVipBetFa(sign,matchId)

    /**
     * Football calls share the service held by DataBasketBallRepository; payload typed Any.
     */
    suspend fun getFootballVipCompany(sign: String,type: Int): ApiResponse<Any> = DataBasketBallRepository.service.getFootballVipCompany(sign,type)

    /**
     * companyIds is forwarded as one string; the caller builds its format.
     */
    suspend fun getFootballVipDiscrete(sign: String,matchId: Int,companyIds:String): ApiResponse<Any> = DataBasketBallRepository.service.getFootballVipDiscrete(sign,matchId,companyIds)

    /**
     * Paged call: page is passed straight through, with no bounds check here.
     */
    suspend fun getFootballVipDiscreteChg(sign: String,id:Int,page:Int,companyIds:String): ApiResponse<Any> = DataBasketBallRepository.service.getFootballVipDiscreteChg(sign,id,page,companyIds)

    /**
     * Result is ApiResponse<Any>, so callers must cast or parse the data.
     */
    suspend fun getFootballVipFeature(sign: String,id:Int): ApiResponse<Any> = DataBasketBallRepository.service.getFootballVipFeature(sign,id)

    /**
     * Thin wrapper; errors or exceptions from the service reach the caller unchanged.
     */
    suspend fun getFootballVipForecast(sign: String,matchId:Int): ApiResponse<Any> = DataBasketBallRepository.service.getFootballVipForecast(sign,matchId)

    /**
     * oddstype is a free string, passed on without checking its value.
     */
    suspend fun getFootballVipJcSame(sign: String,id: Int,oddstype: String): ApiResponse<Any> = DataBasketBallRepository.service.getFootballVipJcSame(sign,id,oddstype)

    /**
     * Same sign and matchId pattern as the other match-level queries.
     */
    suspend fun getFootballVipPlayerValue(sign: String,matchId:Int): ApiResponse<Any> = DataBasketBallRepository.service.getFootballVipPlayerValue(sign,matchId)

    /**
     * companyId is a String here, though id, type and page are Int.
     */
    suspend fun getFootballVipSameMomentList(sign: String,id:Int,type:Int,page:Int,companyId:String): ApiResponse<Any> = DataBasketBallRepository.service.getFootballVipSameMomentList(sign,id,type,page,companyId)

    /**
     * Delegates directly; no caching, retry or argument checks happen in this wrapper.
     */
    suspend fun getFootballVipSameOdds(sign: String,id: Int,companyId: String): ApiResponse<Any> = DataBasketBallRepository.service.getFootballVipSameOdds(sign,id,companyId)

    /**
     * Suspends, so call it from a coroutine; the result or any exception reaches the caller unchanged.
     */
    suspend fun getFootballVipTrade(sign: String, matchId: Int): ApiResponse<Any> {
        return DataBasketBallRepository.service.getFootballVipTrade(sign, matchId)
    }

    /**
     * Football calls also use DataBasketBallRepository.service; sign and matchId are forwarded
     * unchecked.
     */
    suspend fun getFootballVipWarning(sign: String, matchId: Int): ApiResponse<Any> {
        return DataBasketBallRepository.service.getFootballVipWarning(sign, matchId)
    }

    /**
     * The body is typed as Any, so callers must interpret it themselves.
     */
    suspend fun getFootballVipWhole(sign: String, matchId: Int): ApiResponse<Any> {
        return DataBasketBallRepository.service.getFootballVipWhole(sign, matchId)
    }

    /**
     * data is forwarded as-is; nothing here parses or validates it.
     */
    suspend fun getFootballWarnList(sign: String, data: String): ApiResponse<FootballBean>{
        return DataBasketBallRepository.service.getFootballWarnList(sign, data)
    }

    /**
     * params and file pass straight through; an empty file list is forwarded unchanged.
     */
    suspend fun getHelpFeedback(type: Int, params: Map<String, RequestBody>, file: List<MultipartBody.Part>): ApiResponse<Any>{
        return DataBasketBallRepository.service.getHelpFeedback(type, params, file)
    }

    /**
     * Takes no arguments; every call goes to the service, with nothing cached here.
     */
    suspend fun getHotSearchList(): ApiResponse<List<HotSearch>> {
        return DataBasketBallRepository.service.getHotSearchList()

    }

    /**
     * pageNo is forwarded unchecked; nothing here range-checks or clamps it.
     */
    suspend fun getIntegralRankPageList(pageNo: Int): ApiResponse<PageResponse<CoinInfo>>{
        return DataBasketBallRepository.service.getIntegralRankPageList(pageNo)
    }

    /**
     * phone and code reach the service as given, with no trimming or validation.
     */
    suspend fun getLoginByCode(sign: String, phone: String, code: String): ApiResponse<Any> {
        return DataBasketBallRepository.service.getLoginByCode(sign, phone, code)

    }

    /**
     * password is passed through unchanged; nothing here hashes or stores it.
     */
    suspend fun getLoginByPwd(sign: String, phone: String, password: String): ApiResponse<Any> {
        return DataBasketBallRepository.service.getLoginByPwd(sign, phone, password)

    }

    /**
     * Only sign is sent, and the response body is left untyped as Any.
     */
    suspend fun getLoginCancellation(sign: String): ApiResponse<Any> {
        return DataBasketBallRepository.service.getLoginCancellation(sign)

    }

    suspend fun getUserGetFans(sign: String, page: Int) = DataBasketBallRepository.service.getUserGetFans(sign, page)

    suspend fun getUserIntegral() = DataBasketBallRepository.service.getUserIntegral()

    suspend fun getWelfareCenterSignIn(sign: String, page: String) =
        DataBasketBallRepository.service.getWelfareCenterSignIn(sign, page)

    suspend fun getWelfareReceiveSignIn(sign: String, id: Int) =
        DataBasketBallRepository.service.getWelfareReceiveSignIn(sign, id)

    suspend fun login(username: String, pwd: String) =
        DataBasketBallRepository.service.login(username, pwd)

    suspend fun register(username: String, pwd: String, pwdSure: String) =
        DataBasketBallRepository.service.register(username, pwd, pwdSure)

    suspend fun setAppSettingPush(sign: String, token: String) =
        DataBasketBallRepository.service.setAppSettingPush(sign, token)

    suspend fun setFootballMatchFoucse(sign: String, matchid: Int, type: Int, event: Int) =
        DataBasketBallRepository.service.setFootballMatchFoucse(sign, matchid, type, event)

    suspend fun setPasswordOnly(sign: String, password: String) =
        DataBasketBallRepository.service.setPasswordOnly(sign, password)

    //重置密码
    suspend fun setResetPassword(sign:String,phone: String, code: String, password: String): ApiResponse<Any?> =
        DataBasketBallRepository.service.setResetPassword(sign,phone, code, password)

    /*
     * Forwards sign and nick to the repository service and returns its ApiResponse unchanged.
     */
    //修改用户昵称
    suspend fun setUpdateUserNick(sign:String,nick: String):ApiResponse<Any?> {
        return DataBasketBallRepository.service.setUpdateUserNick(sign, nick)
    }

    /*
     * Forwards sign and profile to the repository service, returning its ApiResponse as is.
     */
    suspend fun setUpdateUserProfile(sign:String,profile: String):ApiResponse<Any?> {
        return DataBasketBallRepository.service.setUpdateUserProfile(sign, profile)
    }

    /*
     * Sends sign and the MultipartBody.Part file to the repository service, returning an ApiResponse with a
     * nullable String.
     */
    //修改用户头像
    suspend fun setUserHeadimg(sign:String,file: MultipartBody.Part):ApiResponse<String?> {
        return DataBasketBallRepository.service.setUserHeadimg(sign, file)
    }

    //取消收藏
    suspend fun unCollectArticle(id:Int): ApiResponse<Any?> =
        DataBasketBallRepository.service.unCollectArticle(id)

    //删除收藏网址
    suspend fun unCollectUrl(id:Int): ApiResponse<Any?> =
        DataBasketBallRepository.service.unCollectUrl(id)

    /*
     * Asks the repository service to check oldPass under sign, returning the raw ApiResponse.
     */
    suspend fun userCheckOldPassword(sign:String,oldPass:String):ApiResponse<Any?> =
        DataBasketBallRepository.service.userCheckOldPassword(sign,oldPass)

    /*
     * Passes sign, phone and code to the repository service check and returns its ApiResponse
     * unchanged.
     */
    suspend fun userCheckOldPhone(sign:String,phone: String, code: String): ApiResponse<Any?> =
        DataBasketBallRepository.service.userCheckOldPhone(sign,phone, code)
}
