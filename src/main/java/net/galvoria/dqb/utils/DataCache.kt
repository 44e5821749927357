package net.galvoria.dqb.utils

import net.galvoria.dqb.base.App
import net.galvoria.dqb.data.bean.LeagueBean
import net.galvoria.dqb.data.bean.TeamBean

/**
 * Every league and team by id, football and basketball, loaded from the server after the
 * handshake ([loadAll]); the lists and details look names, colours and logos up here.
 */
class DataCache private constructor() {
    private val leagues = HashMap<Int, LeagueBean>()
    private val teams = HashMap<Int, TeamBean>()

    /**
     * Asks the server for every league and team (up = 0: all of them). The live lists drop the
     * matches of leagues not known here, so they fetch again once the football leagues are in.
     */
    fun loadAll() {
        App.appViewModel.run {
            fetchFootballUpdateLeague(0) { putLeagues(it); refreshMatchLiveData.value = true }
            fetchFootballUpdateTeam(0) { putTeams(it) }
            fetchBasketballUpdateLeague(0) { putLeagues(it) }
            fetchBasketballUpdateTeam(0) { putTeams(it) }
        }
    }

    @Synchronized
    private fun putLeagues(list: List<LeagueBean>?) {
        list?.forEach { leagues[it.id] = it }
    }

    @Synchronized
    private fun putTeams(list: List<TeamBean>?) {
        list?.forEach { teams[it.id] = it }
    }

    @Synchronized
    fun getLeague(id: Int?): LeagueBean? = id?.let { leagues[it] }

    fun getLeague(id: String?): LeagueBean? = getLeague(id?.toIntOrNull())

    @Synchronized
    fun getTeam(id: Int?): TeamBean? = id?.let { teams[it] }

    fun getTeam(id: String?): TeamBean? = getTeam(id?.toIntOrNull())

    companion object {
        @JvmStatic
        val instance = DataCache()
    }
}
