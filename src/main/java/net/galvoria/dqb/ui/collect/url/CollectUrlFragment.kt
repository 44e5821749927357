/*
 * Shows collected URLs in a pull-to-refresh list with a delete icon on each row. A refresh turns
 * the spinner on and asks the view model to reload. The collectUrlList observer then turns the
 * spinner off and replaces the adapter data. A delete goes through the view model, and the row is
 * removed only in its success callback.
 */
package net.galvoria.dqb.ui.collect.url

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.evbevia.lib_base.ext.setupRefresh
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.databinding.IncludeSwiperefreshRecyclerviewBinding

class CollectUrlFragment : BaseFragment<CollectUrlViewModel, IncludeSwiperefreshRecyclerviewBinding>(R.layout.include_swiperefresh_recyclerview) {

    companion object

    private val mAdapter: CollectUrlAdapter by lazy { CollectUrlAdapter() }

    override fun createObserve() {
        super.createObserve()
        // Each delivered list, even an empty one, replaces the whole adapter contents rather than
        // appending to them.
        mViewModel.collectUrlList.observe(viewLifecycleOwner) { list ->
            mBinding.swipeRefreshLayout.isRefreshing = false
            mAdapter.setList(list)
        }
        // Every emission of the app-wide collect event triggers a full reload of the list.
        App.appViewModel.collectLiveData.observe(viewLifecycleOwner) {
            onRefresh()
        }
    }

    override fun initView() {
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter.apply {
                addChildClickViewIds(R.id.ivDelete)
                setOnItemChildClickListener(object : OnItemChildClickListener {
                       override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                           when (view.id) {
                               R.id.ivDelete -> {
                                   // The id is read at click time and sent to the view model, and
                                   // the success callback looks the row up again by that id before
                                   // removing it.
                                   mAdapter.data[position].let { collectUrl ->
                                       // Drop the row once the server has confirmed the removal
                                       mViewModel.unCollectUrl(collectUrl.id) {
                                           val index = mAdapter.data.indexOfFirst { it.id == collectUrl.id }
                                           if (index >= 0) mAdapter.removeAt(index)
                                       }
                                   }
                               }
                           }
                       }
                   })
            }
        }
        mBinding.swipeRefreshLayout.run {
            setupRefresh()
            setOnRefreshListener {
                onRefresh()
            }
        }
        // Loads the list once when the view is built, and the spinner shows until collectUrlList
        // emits.
        onRefresh()
    }

    fun onRefresh() {
        // The spinner is turned on here and turned off only by the collectUrlList observer.
        mBinding.swipeRefreshLayout.isRefreshing = true
        mViewModel.fetchCollectUrlList()
    }

}
