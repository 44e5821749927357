/*
 * Fetches discrete data for a football match and the list of companies that supply it, signing
 * each request with the last sign from CacheManager, and posts results to LiveData fields for
 * observers. Fetching companies first presumably supplies the companyIds for the discrete request.
 */
package net.galvoria.dqb.ui.main.match.detail.member.discrete

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.local.CacheManager

class DiscreteModel : BaseViewModel() {

    /**
     * Typed as Any, so observers must cast the payload themselves.
     */
    val discreteInfo = MutableLiveData<Any>()
    val discreteErrInfo = MutableLiveData<Any>()
    val companyInfo = MutableLiveData<Any>()

    //获取离散数据的公司
    fun fetchFootballVipCompany(){
        launchRequest {
            val response = DataRepository.getFootballVipCompany(CacheManager.lastSign,0)
            handleResponse(response, {
                companyInfo.value = it.data
            },errorCall = {
                false
            })
        }
    }

    fun fetchFootballVipDiscrete(matchid:Int,companyIds:String,errorCall:(Any)->Any = {}) {
        launchRequest {
            val response = DataRepository.getFootballVipDiscrete(CacheManager.lastSign,matchid,companyIds)
            handleResponse(response, {
                discreteInfo.value = it.data
            },errorCall = {
                if(it.code == 3000){
                    // Only error code 3000 posts its payload here; other failures leave this
                    // LiveData unchanged.
                    discreteErrInfo.value = it.data
                }

                false
            })
        }
    }

    override fun start() {
    }

}
