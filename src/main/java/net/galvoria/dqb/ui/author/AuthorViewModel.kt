/*
 * Backs an author page by loading that author's shared articles one page at a time through
 * DataRepository and exposing each page through shareArticles. On the first page it also stores
 * the author's coin info, which two derived text fields read. Collect and uncollect requests run
 * the same way and report back only through a success callback.
 */
package net.galvoria.dqb.ui.author

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.data.bean.PageResponse
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launchRequest
import net.galvoria.dqb.data.DataRepository
import net.galvoria.dqb.data.bean.Article
import net.galvoria.dqb.data.bean.CoinInfo

class AuthorViewModel : BaseViewModel() {
    val coinInfo = ObservableField<CoinInfo?>()
    /**
     * Passing coinInfo as a dependency makes this field notify whenever coinInfo is set; get falls
     * back to "——" while it is null.
     */
    val nicknameText = object : ObservableField<String>(coinInfo) {
        override fun get(): String = coinInfo.get()?.nickname ?: "——"
    }
    /**
     * With coinCount 120 and rank 5 this reads "积分：120\t\t排名：5"; a null coinInfo shows "——" for
     * both values.
     */
    val coinAndRankText = object : ObservableField<String>(coinInfo) {
        override fun get(): String = "积分：${coinInfo.get()?.coinCount ?: "——"}" +
                "\t\t排名：${coinInfo.get()?.rank ?: "——"}"
    }

    val shareArticles = MutableLiveData<PageResponse<Article>>()

    /**
     * pageNo defaults to 1, so a call without it also refreshes coinInfo.
     */
    fun fetchShareArticlePageList(id: Int, pageNo: Int = 1, errorCallback : () -> Boolean = { false }) {
        launchRequest {
            val pageResp = DataRepository.getOtherAuthorArticlePageList(id, pageNo)
            handleResponse(
                pageResp,
                success = {
                    // the author's coin info is only refreshed with the first page
                    if (pageNo == 1) coinInfo.set(it.data.coinInfo)
                    shareArticles.value = it.data.shareArticles
                },
                errorCall = {
                   errorCallback.invoke()
                }
            )
        }
    }

    /**
     * Only an onSuccess handler is passed, so a failed request never calls successCallBack.
     */
    fun collectArticle(id : Int, successCallBack : () -> Any) {
        launchRequest {
            val isCollect = DataRepository.collectArticle(id)
            handleResponse(
                isCollect,
                success = {
                   successCallBack()
                }
            )
        }
    }

    fun unCollectArticle(id : Int, successCallBack : () -> Any) {
        launchRequest {
            val isCollect = DataRepository.unCollectArticle(id)
            handleResponse(
                isCollect,
                success = {
                    successCallBack()
                }
            )
        }
    }

    override fun start() {
    }
}
