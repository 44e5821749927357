/*
 * Shows a list of up to six prediction-model rows, each with win, draw and loss figures, above a
 * line giving the model's pick and its accuracy. renderView sets up the list and its adapter once.
 * onDataSetChanged parses the page's JSON parameter and passes its predict part to setList, which
 * fills the header texts and rebuilds the rows, coloring each row's largest figure through
 * setColorRes. Tapping a row's bubble icon opens a popup showing the name and description that
 * setList stored on that row's bean.
 */
package net.galvoria.dqb.ui.main.match.detail.member.discrete

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.cpiz.android.bubbleview.BubbleLinearLayout
import com.cpiz.android.bubbleview.BubblePopupWindow
import com.cpiz.android.bubbleview.RelativePos
import discretemodel.DiscreteModelBean
import discretemodel.PredictBean
import json.JsonUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity
import net.galvoria.dqb.databinding.LiveZqHyLsfxBinding
import net.galvoria.dqb.ui.main.match.detail.member.value.TeamValueAdapter
import net.galvoria.dqb.ui.main.match.detail.member.value.TeamDataBean

class DiscreteAnalysis : RBasePage<LiveZqHyLsfxBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, `object`: Any?) : super(context, `object`)

    override fun loadViewLayout(): Int {
        return R.layout.live_zq_hy_lsfx
    }

    override fun renderView() {
        // The layout manager is reassigned on every render, but the null check means the adapter
        // is built only once, so repeated renders keep the same adapter and its rows.
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        if (nodeAdapter == null) {
            nodeAdapter = TeamValueAdapter(R.layout.holder_lszs)
            // Both views are registered as click targets, but the handler below acts only on
            // iv_bubble_label, so taps on tv_title have no effect.
            nodeAdapter!!.addChildClickViewIds(R.id.tv_title, R.id.iv_bubble_label)
            nodeAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.iv_bubble_label -> {
                        val item = adapter.getItem(position) as LiveBattleSectionEntity
                        // Header entries carry no TeamDataBean, so they are skipped before the
                        // cast.
                        if (item.isHeader) return@setOnItemChildClickListener
                        val report = item.`object` as TeamDataBean
                        // setList assigns name and content before adding a row, so both are
                        // non-null for rows it builds; a row built any other way would throw here.
                        val title = report.name!!
                        val content = report.content!!
                        showPopupBubble(view, title, content)
                    }
                }
            }
            mBinding.recyclerView.adapter = nodeAdapter
        }
    }

    override fun initData() {}
    override fun createObserve() {}

    /**
     * Created in renderView and read by setList; while it is null, setList builds no rows.
     */
    private var nodeAdapter: TeamValueAdapter? = null

    /**
     * Paints the largest of win, draw and loss red and the rest dark gray, then writes the colors
     * onto the bean for the adapter to read. Every value that ties for the maximum turns red.
     * Example: win 5, draw 3, loss 5 gives max 5, so win and loss are red and draw is gray; with
     * 4, 4, 4 all three stay gray.
     */
    private fun setColorRes(bean: TeamDataBean) {
        val max = getMaxValue(
                bean.win,
                bean.draw,
                bean.loss
        )
        var win = Color.parseColor("#333333")
        var draw = Color.parseColor("#333333")
        var loss = Color.parseColor("#333333")
        // This is false only when all three values are equal.
        if (bean.win != bean.draw || bean.draw != bean.loss) {
            if (max == bean.win) {
                win = Color.parseColor("#F34B4A")
            }
            if (max == bean.draw) {
                draw = Color.parseColor("#F34B4A")
            }
            if (max == bean.loss) {
                loss = Color.parseColor("#F34B4A")
            }
        }
        bean.winColor = win
        bean.drawColor = draw
        bean.lossColor = loss
    }

    /**
     * Example: for (2, 7, 4), t is 7, and since 7 > 4 the result is 7.
     */
    private fun getMaxValue(a: Int, b: Int, c: Int): Int {
        val t = if (a > b) a else b
        return if (t > c) t else c
    }

    /**
     * A null bean leaves the page unchanged.
     */
    private fun setList(bean: PredictBean?) {
        if (bean != null) {
            // is_right decides what is shown: when it is present, the result line and accuracy are
            // filled; when it is null, ljmx and the tips are hidden, and tvResult and tvRate keep
            // their earlier text.
            if (bean.is_right != null) {
                mBinding.ljmx.visibility = View.VISIBLE
                mBinding.tvTips.visibility = View.VISIBLE
                mBinding.tvResult.text = Html.fromHtml(updateResult(bean))
                mBinding.tvRate.text = String.format("模型准确率：%s", bean.is_right)
            } else {
                mBinding.tvTips.visibility = View.GONE
                mBinding.ljmx.visibility = View.GONE
            }
            if (nodeAdapter != null) {
                // The adapter's own list is cleared and refilled, so no rows from an earlier call
                // remain. Any sub-result missing from the bean simply drops its row.
                val list = nodeAdapter!!.data ?: ArrayList()
                list.clear()
                // Rows are added in this fixed order. Each gets its name, description, help
                // resource and colors before being wrapped as a non-header entry.
                if (bean.first_discrete_count != null) {
                    val t1 = bean.first_discrete_count!!
                    t1.name = "变幅分析"
                    t1.content = "蓝鲸数据团队独家开发，通过对20年来近百万场赛事提炼出与本场距离开赛相同时差内离散的变动幅度无限趋近的概率分布"
                    t1.helpRes = 2131165347
                    setColorRes(t1)
                    list.add(LiveBattleSectionEntity(false, t1))
                }
                if (bean.discrete_count != null) {
                    val t2 = bean.discrete_count!!
                    t2.name = "均值分析"
                    t2.content = "蓝鲸数据团队独家开发，通过对20年来近百万场赛事提炼出与本场距离开赛相同时差内离散的平均差值无限趋近的概率分布。"
                    t2.helpRes = 2131165348
                    setColorRes(t2)
                    list.add(LiveBattleSectionEntity(false, t2))
                }
                if (bean.amplitude_count != null) {
                    val t3 = bean.amplitude_count!!
                    t3.name = "变量分析"
                    t3.content = "蓝鲸数据团队独家开发，通过对20年来近百万场赛事提炼出与本场距离开赛相同时差内离散的绝对变量无限趋近的概率分布。"
                    t3.helpRes = 2131165349
                    setColorRes(t3)
                    list.add(LiveBattleSectionEntity(false, t3))
                }
                if (bean.mean_count != null) {
                    val t4 = bean.mean_count!!
                    t4.name = "初离分析"
                    t4.content = "蓝鲸数据团队独家开发，通过对20年来近百万场赛事提炼出与本场距离开赛相同时差内离散的初始数值无限趋近的概率分布。"
                    t4.helpRes = 2131165350
                    setColorRes(t4)
                    list.add(LiveBattleSectionEntity(false, t4))
                }
                if (bean.variable_count != null) {
                    val t5 = bean.variable_count!!
                    t5.name = "即离分析"
                    t5.content = "蓝鲸数据团队独家开发，通过对20年来近百万场赛事提炼出与本场距离开赛相同时差内离散的即时数值无限趋近的胜平负概率分布"
                    t5.helpRes = 2131165351
                    setColorRes(t5)
                    list.add(LiveBattleSectionEntity(false, t5))
                }
                if (bean.assoc_count != null) {
                    val t6 = bean.assoc_count!!
                    t6.name = "聚合分析"
                    t6.content = "蓝鲸数据团队独家开发，通过对20年来近百万场赛事提炼出与本场距离开赛相同时差内离散的多维聚合无限趋近的概率分布"
                    t6.helpRes = 2131165352
                    setColorRes(t6)
                    // Only this last row is flagged isBottom; if assoc_count is absent, no row
                    // carries the flag.
                    t6.isBottom = true
                    list.add(LiveBattleSectionEntity(false, t6))
                }
                nodeAdapter!!.setList(list)
            }
        }
    }

    /**
     * Builds the HTML for tvResult: the first outcome in its color, then four non-breaking spaces
     * and the second outcome, added only if second is non-empty. Example: first 胜 and second 平
     * give a #E65353 font tag around 胜, four &nbsp;, and a #007AFF font tag around 平. It yields ""
     * when is_right is null.
     */
    private fun updateResult(data: PredictBean): String {
        val strAll = StringBuffer()
        if (data.is_right != null) {
            data.first.let {
                strAll.append(String.format("<font color=\"%s\">%s</font>", getColor(it), it))
            }
            data.second.let {
                if (!TextUtils.isEmpty(it)) {
                    strAll.append("&nbsp;&nbsp;&nbsp;&nbsp;")
                    strAll.append(String.format("<font color=\"%s\">%s</font>", getColor(it), it))
                }
            }
        }
        return strAll.toString()
    }

    /**
     * Maps each outcome label to a hex color for the font tags; any other value, null included,
     * gives black.
     */
    private fun getColor(result: String?): String {
        return when (result) {
            "胜" -> {
                "#E65353"
            }
            "平" -> {
                "#007AFF"
            }
            "负" -> {
                "#6FC382"
            }
            else -> return "#000000"
        }
    }

    /**
     * Inflates popup_bubble_layout and fills its title and content views. It then assigns 15dp,
     * converted to pixels, to config.padding and calls config.showArrowTo with the tapped view and
     * the position. A null context makes the !! below throw.
     */
    private fun showPopupBubble(targetView: View, title: String?, content: String?) {
        val bubble = RelativePos()
        val view = LayoutInflater.from(
                this.context
        ).inflate(R.layout.popup_bubble_layout, null)
        val layout = view.findViewById<BubbleLinearLayout>(R.id.btl_content)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = title
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        tvContent.text = content
        val config = BubblePopupWindow(view, layout)
        // The value scales with display density; for example, 15dp at density 3.0 becomes 45 px.
        config.padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                15f,
                this.context!!.resources.displayMetrics
        ).toInt()
        config.showArrowTo(targetView, bubble)
    }

    override fun onDataSetChanged() {
        // objectParame must be a JSON String of DiscreteModelBean or the cast fails; a null
        // parameter leaves the page unchanged.
        if (objectParame != null) {
            val bean = JsonUtils.fromJson(objectParame as String, DiscreteModelBean::class.java)
            setList(bean.predict)
        }
    }
}
