/*
 * Loads pages of collected articles from DataRepository into the articles LiveData and sends
 * un-collect requests, each inside a coroutine started by launch and handled by handleResponse.
 */
package net.galvoria.dqb.ui.collect.article

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.data.bean.PageResponse
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.bean.CollectArticle

class CollectArticleViewModel : BaseViewModel() {

    val articles = MutableLiveData<PageResponse<CollectArticle>>()

    override fun start() {
    }

    fun fetchCollectArticlePageList(pageNo: Int) {
        launchRequest {
            handleResponse(DataRepository.getCollectArticlePageList(pageNo), {
                // Publishes the response's page data for the fragment's observer.
                articles.value = it.data
            })
        }
    }

    fun unCollectArticle(id: Int, successCallBack: () -> Any) {
        launchRequest {
            handleResponse(DataRepository.unCollectArticle(id), {
                // The caller's callback runs from this handler lambda, and its return value is
                // ignored.
                successCallBack()
            })
        }
    }

}
