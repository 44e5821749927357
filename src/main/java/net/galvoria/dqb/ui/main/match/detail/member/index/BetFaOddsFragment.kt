/*
 * Shows a header row followed by one row per element of the stored odds list in a vertical
 * RecyclerView. The adapter is created once in initView, and setBetFaComOddsList stores the list
 * and rebuilds the rows. If the list arrives before initView, it is only stored, and initView's
 * rebuild shows it.
 */
package net.galvoria.dqb.ui.main.match.detail.member.index

import android.annotation.SuppressLint

import androidx.recyclerview.widget.LinearLayoutManager

import cn.belrotec.score.module.main.model.datail.member.bifaindex.adapter.BetFaOddsAdapter

import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.databinding.LayoutLiveBaseviewSpaceBinding

class BetFaOddsFragment : BaseFragment<BetFaOddsModel, LayoutLiveBaseviewSpaceBinding>(
    R.layout.layout_live_baseview_space
) {

    private var nodeAdapter: BetFaOddsAdapter? = null

    private var betFaComOddsList: List<*>? = null

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        if (nodeAdapter == null) {
            nodeAdapter = BetFaOddsAdapter()
        }
        // A view made again after the page's own was destroyed gets the kept adapter too.
        mBinding.recyclerView.adapter = nodeAdapter
        setList()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setList() {
        // Resets the adapter's shared currentIndex on every rebuild, before the rows are replaced.
        BetFaOddsAdapter.currentIndex = 0
        nodeAdapter?.run {
            val data = this.data
            data.clear()
            // The header entity is always added first, so a null or empty list still gives exactly
            // one row.
            data.add(LiveBattleSectionEntity(true))
            betFaComOddsList?.let {
                for (i in 0 until it.size) {
                    data.add(LiveBattleSectionEntity(false, it[i]))
                }
            }
            setList(data)
            notifyDataSetChanged()
        }
    }

    fun setBetFaComOddsList(betFaComOddsList: List<*>?) {
        this.betFaComOddsList = betFaComOddsList
        setList()
    }
}
