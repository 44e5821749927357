/*
 * Fetches a filtered football match trend list and publishes the result to observers. Each call to
 * fetchFootballMatchTrendList reads the cached sign from CacheManager inside launchRequest. It
 * passes that sign and every filter argument in order to DataRepository.getFootballTrend, then
 * hands the response to handleResponse, whose block stores the response data in
 * resultListLiveData. The start override does nothing.
 */
package net.galvoria.dqb.ui.main.match.race

import androidx.lifecycle.MutableLiveData

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest

import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

class RaceChartCommonViewModel : BaseViewModel() {
    /**
     * Typed as Any, so observers must cast the value. It holds whatever data the most recent
     * handled response carried, replacing the previous value.
     */
    val resultListLiveData = MutableLiveData<Any>()

    fun fetchFootballMatchTrendList(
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
        rang: String
    ) {
        launchRequest {
            // The sign is read inside the request block on every call, so each fetch uses the
            // value cached at that moment rather than one captured earlier.
            val lastSign = CacheManager.lastSign
            val response = DataRepository.getFootballTrend(
                lastSign,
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
                rang
            )

            // The LiveData is written only inside this block, so its previous value stays in place
            // when the block does not run.
            handleResponse(response) {
                resultListLiveData.value = it.data
            }
        }
    }

    override fun start() {

    }
}
