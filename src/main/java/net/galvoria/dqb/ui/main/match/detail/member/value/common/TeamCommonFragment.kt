/*
 * Shows up to four win/draw/loss analysis blocks in a list, and opens a bubble with a block's
 * description when its title is tapped. Data arrives through setBaseValueBean, which stores it and
 * rebuilds the list. initView also rebuilds the list, so the data appears whichever of the two
 * runs last. setList puts one header entry first, then each block that is present, after naming it
 * and coloring its highest outcomes through setColorRes. The adapter is created once and kept when
 * the view is recreated.
 */
package net.galvoria.dqb.ui.main.match.detail.member.value.common

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.cpiz.android.bubbleview.BubbleLinearLayout
import com.cpiz.android.bubbleview.BubblePopupWindow
import com.cpiz.android.bubbleview.RelativePos
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.databinding.LiveZqHyCommenQdsjBinding
import net.galvoria.dqb.ui.main.match.detail.member.value.TeamDataBean
import net.galvoria.dqb.ui.main.match.detail.member.value.TeamValueAdapter
import net.galvoria.dqb.ui.main.match.detail.member.value.TeamValueBean

class TeamCommonFragment :
    BaseFragment<TeamCommonModel, LiveZqHyCommenQdsjBinding>(R.layout.live_zq_hy_commen_qdsj) {
    private var baseValueBean: TeamValueBean? = null
    private var nodeAdapter: TeamValueAdapter? = null

    /**
     * All three colors start grey and stay grey when win, draw and loss are equal. Otherwise every
     * value equal to the maximum turns red, so a tie at the top marks each tied value. For
     * example, 40/40/20 gives red win and draw with grey loss, while 30/30/30 leaves all three
     * grey.
     */
    private fun setColorRes(dataBean: TeamDataBean) {
        val maxValue = getMaxValue(dataBean.win, dataBean.draw, dataBean.loss)
        var winColor = Color.parseColor("#333333")
        var drawColor = Color.parseColor("#333333")
        var lossColor = Color.parseColor("#333333")
        if (!(dataBean.win == dataBean.draw && dataBean.draw == dataBean.loss)) {
            if (maxValue == dataBean.win) {
                winColor = Color.parseColor("#F34B4A")
            }
            if (maxValue == dataBean.draw) {
                drawColor = Color.parseColor("#F34B4A")
            }
            if (maxValue == dataBean.loss) {
                lossColor = Color.parseColor("#F34B4A")
            }
        }
        dataBean.winColor = winColor
        dataBean.drawColor = drawColor
        dataBean.lossColor = lossColor
    }

    /**
     * This returns without change until both the bean and the adapter exist. A bean set before
     * initView is only stored, and initView then builds the list.
     */
    private fun setList() {
        val valueBean = baseValueBean
        if (valueBean == null) {
            return
        }
        if (nodeAdapter == null) {
            return
        }

        val currentAdapter = nodeAdapter
        if (currentAdapter == null) return
        val listData = currentAdapter.data ?: mutableListOf()
        // The list is emptied before it is refilled, so entries from earlier data never stay.
        listData.clear()
        // The header entry (flag true) is always first, and title taps on it are ignored.
        listData.add(LiveBattleSectionEntity(true))

        // Blocks are added in a fixed order: diff, sum, ratio, union. A null block is skipped. The
        // name and content set here are what the bubble later shows.
        valueBean.diff?.apply {
            name = "强弱分析"
            content =
                "示例体育数据团队独家出品，根据两只球队的交锋战绩及主力阵容进行强弱定位，通过AI大数据对于双方的强弱差距做出模拟胜率分析。"
            setColorRes(this)
            listData.add(LiveBattleSectionEntity(false, this))
        }

        valueBean.sum?.apply {
            name = "和值分析"
            content =
                "示例体育数据团队独家出品，根据两只球队的历史战绩和全队身价进行全面对标，通过AI大数据对于双方的综合实力做出模拟胜率分析"
            setColorRes(this)
            listData.add(LiveBattleSectionEntity(false, this))
        }

        valueBean.ratio?.apply {
            name = "商比分析"
            content =
                "示例体育数据团队独家出品，根据两只球队的战术打法和攻防数据进行球商评测，通过AI大数据对于双方的临场发挥做出模拟胜率分析。"
            setColorRes(this)
            listData.add(LiveBattleSectionEntity(false, this))
        }

        valueBean.union?.apply {
            name = "联合分析"
            content =
                "示例体育数据团队独家出品，根据两只球队的机构指数和三大模型进行联合计算，通过AI大数据对于双方的多维对抗做出模拟胜率分析。"
            setColorRes(this)
            // Only the union block is flagged bottom.
            bottom = true
            listData.add(LiveBattleSectionEntity(false, this))
        }
        currentAdapter.setList(listData)
    }

    override fun initView() {
        mBinding.b.layoutManager = LinearLayoutManager(requireContext())
        if (nodeAdapter == null) {
            nodeAdapter = TeamValueAdapter(R.layout.layout_team_zq_value_item2).apply {
                // Both ids are registered, but only textTitleTv opens a bubble.
                addChildClickViewIds(R.id.tv_title, R.id.textTitleTv)
                setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.textTitleTv) {
                        val item = adapter.getItem(position) as LiveBattleSectionEntity
                        if (item.isHeader) {
                            return@setOnItemChildClickListener
                        }
                        val teamDataBean = item.`object` as TeamDataBean
                        // setList sets name and content on every non-header entry, which is what
                        // the two non-null assertions rely on.
                        showPopupBubble(view, teamDataBean.name!!, teamDataBean.content!!)
                    }
                }
            }
        }
        // A view made again after the page's own was destroyed gets the kept adapter too.
        mBinding.b.adapter = nodeAdapter
        setList()
    }


    /**
     * A new popup is inflated on each tap, with its arrow pointed at the tapped view using default
     * RelativePos options.
     */
    private fun showPopupBubble(view: View, title: String, content: String) {
        val bubbleShowOptions = RelativePos()
        val contentView =
            LayoutInflater.from(requireContext()).inflate(R.layout.popup_bubble_layout, null)

        val bubbleLayout = contentView.findViewById<BubbleLinearLayout>(R.id.btl_content)
        val titleTv = contentView.findViewById<TextView>(R.id.tv_title)
        val contentTv = contentView.findViewById<TextView>(R.id.tv_content)
        titleTv.text = title
        contentTv.text = content
        val popup = BubblePopupWindow(contentView, bubbleLayout)
        // offset of 15dp in pixels
        popup.padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 15f, requireContext().resources.displayMetrics
        ).toInt()
        popup.showArrowTo(view, bubbleShowOptions)
    }


    /**
     * Passing null stores null, and setList then returns early, so the current list is left on
     * screen.
     */
    fun setBaseValueBean(baseValueBean: TeamValueBean?) {
        this.baseValueBean = baseValueBean
        setList()
    }

    /**
     * Gives the largest of the three values, which setColorRes compares against each outcome.
     */
    private fun getMaxValue(x: Int, y: Int, z: Int): Int {
        return maxOf(maxOf(x, y), z)
    }
}
