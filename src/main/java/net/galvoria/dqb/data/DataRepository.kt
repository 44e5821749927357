package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import live.LiveDetailBean
import model.FootballBean
import net.galvoria.dqb.data.http.Api
import net.galvoria.dqb.ui.home.bean.HomePageWholeV2Bean
import net.galvoria.dqb.ui.main.match.all.FootballCellInfoBean
import net.galvoria.dqb.ui.main.match.bean.FootballFeatureBean

/**
 * Each method passes its arguments to the service unchanged and returns the response as is;
 * nothing here caches, retries or catches failures.
 */
object DataRepository {

    /**
     * Read once, when DataRepository is first accessed, so a later reassignment of
     * Api.mCqsportInterface is not picked up here.
     */
    val service = Api.mCqsportInterface


    suspend fun getFootballDiscreteList(
        sign: String,
        data: String,
        page: Int,
        companyIds: String
    ): ApiResponse<FootballBean> {
        return service.getFootballDiscreteList(sign, data, page, companyIds)
    }

    suspend fun getFootballFeatureFeatureList(
        sign: String,
        scheduleId: String,
        order: String
    ): ApiResponse<FootballBean> {
        return service.getFootballFeatureFeatureList(sign, scheduleId, order)
    }


    suspend fun getFootballLiveMatchInfo(
        sign: String,
        matchId: Int,
    ): ApiResponse<LiveDetailBean> {
        return service.getFootballLiveMatchInfo(sign, matchId)
    }


    /**
     * The payload is typed Any, so callers must check and cast the data themselves.
     */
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
     * Like the live whole call, this returns Any and leaves the payload shape to the caller.
     */
    suspend fun getFootballMatchDataList(
        sign: String,
    ): ApiResponse<Any> {
        return service.getFootballMatchDataList(sign)
    }


    suspend fun getFootballMatchFeature(
        sign: String,
        data: String,
    ): ApiResponse<MutableList<FootballFeatureBean>> {
        return service.getFootballMatchFeature(sign, data)
    }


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


    suspend fun getFootballPageHotMatch(
        sign: String,
    ): ApiResponse<MutableList<HomePageWholeV2Bean.MatchBean>> {
        return service.getFootballPageHotMatch(sign)
    }


}
