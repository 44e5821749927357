/*
 * Holds the fetched CollectUrl list for the fragment and runs the list and delete requests through
 * launchRequest and handleResponse. The list reaches the UI through collectUrlList, and a delete
 * result comes back through a callback.
 */
package net.galvoria.dqb.ui.collect.url

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.bean.CollectUrl

class CollectUrlViewModel : BaseViewModel() {

    val collectUrlList = MutableLiveData<List<CollectUrl>>()

    override fun start() {

    }

    fun fetchCollectUrlList() {
        launchRequest {
            DataRepository.getCollectUrlList().also { dataWrapper ->
                handleResponse(dataWrapper) {
                    // Setting value rather than posting it requires this block to run on the main
                    // thread.
                    collectUrlList.value = it.data
                }
            }
        }
    }

    fun unCollectUrl(id: Int, successCallBack: () -> Any) {
        launchRequest {
            DataRepository.unCollectUrl(id).also { dataWrapper ->
                handleResponse(dataWrapper) {
                    // The callback runs only from inside handleResponse's block, and its return
                    // value is ignored.
                    successCallBack.invoke()
                }
            }
        }
    }

}
