/*
 * Shows a match's forecast groups in a list, or a locked overlay instead. initView creates the
 * adapter once. resolveData turns a JSON object into "label##value" rows and passes them to the
 * adapter. onRequestMemberInfo uses the user's VIP flag and the match state to choose between the
 * overlay and the empty view. Both methods dereference the adapter, so initView must run first.
 */
package net.galvoria.dqb.ui.examples.fragment

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.FragmentMemberZbBinding
import net.galvoria.dqb.ui.main.match.detail.adapter.ForecastGroupAdapter
import org.json.JSONException
import org.json.JSONObject
import livedetail.LiveDetailManager

class ForecastFragment : BaseFragment<ForecastViewModel, FragmentMemberZbBinding>(R.layout.fragment_member_zb), View.OnClickListener {
    companion object

    private var adapter: ForecastGroupAdapter? = null

    /**
     * Sets the row order, and only labels listed here are looked up in the JSON.
     */
    private val typeNames = listOf(
        "胜/负",
        "比分",
        "双方球队是否进球",
        "半场",
        "其他"
    )
    /**
     * Maps each display label to the JSON key that holds its forecasts.
     */
    private var keyMap = object : HashMap<String, String>() {
        init {
            put("胜/负", "WinAndDefeat")
            put("比分", "Score")
            put("大小球", "BigBall")
            put("双方球队是否进球", "CanGoal")
            put("半场", "HalfWinAndDefeat")
            put("其他", "OtherType")
        }
    }

    override fun initView() {
        mBinding.run {
            // This guard keeps a repeated initView from replacing the adapter and its listeners.
            if (adapter == null) {
                this.recyclerView.isFocusable = false

                this@ForecastFragment.adapter = ForecastGroupAdapter()
                this.recyclerView.adapter = adapter
                this.recyclerView.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                this.recyclerView.setBackgroundResource(R.color.color_323232)
                adapter!!.addChildClickViewIds(R.id.txt_retry)
                adapter!!.setOnItemChildClickListener { _, _, _ -> }
                adapter!!.setEmptyView(R.layout.layout_detail_empty)
                // The empty view starts hidden, and onRequestMemberInfo reveals it when isJieSuo
                // ends up false.
                adapter!!.emptyLayout!!.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View) {
    }

    /**
     * Any value other than 0 or 1 shows the overlay at once; resolveData passes 2 when it has data
     * and 1 when it has none.
     */
    fun onRequestMemberInfo(showJiesuo: Int) {
        if (showJiesuo != 0 && showJiesuo != 1) {
            mBinding.flForecastJiesuo.visibility = View.VISIBLE
        } else {
            val user = UserManager.user
            // True when there is no user or the user's is_vip is 0, false otherwise.
            var isJieSuo = !(user != null && user.is_vip != 0)
            if (isJieSuo) {
                // The live detail bean must be set here, and match_state must parse as an Int. A
                // negative state such as "-1" turns isJieSuo false.
                val bean = LiveDetailManager.newInstance().liveDetailBean!!
                val stateStr = bean.match_state
                if (!TextUtils.isEmpty(stateStr) && stateStr!!.toInt() < 0) {
                    isJieSuo = false
                }
            }
            mBinding.flForecastJiesuo.visibility = if (isJieSuo) View.GONE else View.VISIBLE
            if (!isJieSuo) adapter!!.emptyLayout!!.visibility = View.VISIBLE
        }
    }

    @Throws(JSONException::class)
    fun resolveData(newForecast: String) {
        // Empty text, "[]" and "null" all count as no data.
        if (!TextUtils.isEmpty(newForecast)
            && "[]" != newForecast && "null" != newForecast) {
            onRequestMemberInfo(2)
            // The rows are cleared before parsing, so if JSONObject throws, the list stays empty.
            adapter!!.setList(null)
            val type = ArrayList(typeNames)
            val answers: MutableList<String> = java.util.ArrayList()
            val responses: List<String> = java.util.ArrayList()
            val forecastObj = JSONObject(newForecast)
            for (i in type.indices) {
                val gkey = type[i]
                if (forecastObj.has(keyMap[gkey])) {
                    // Each row keeps that key's raw JSON text after "##". The sample in
                    // lazyLoadData gives four rows, for WinAndDefeat, Score, CanGoal and
                    // HalfWinAndDefeat.
                    answers.add(gkey + "##" + forecastObj.getString(keyMap[gkey]))
                }
            }
            adapter!!.setList(answers)
        } else {
            onRequestMemberInfo(1)
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        mBinding.flForecastJiesuo.isEnabled = false
        val jsonStr = "{\"WinAndDefeat\":[{\"AgencyName\":\"forebet\",\"ForecasDetail\":\"\\u8d1f\",\"GraphData\":{\"r1\":\"27\",\"r2\":\"33\",\"r3\":\"40\"}},{\"AgencyName\":\"soccerplatform\",\"ForecasDetail\":\"\\u8d1f\",\"GraphData\":{\"r1\":\"27\",\"r2\":\"29\",\"r3\":\"44\"}},{\"AgencyName\":\"statarea\",\"ForecasDetail\":\"\\u5e73\\u8d1f\",\"GraphData\":{\"r1\":\"30\",\"r2\":\"32\",\"r3\":\"38\"}},{\"AgencyName\":\"soccerbets365\",\"ForecasDetail\":\"\\u8d1f\"}],\"Score\":[{\"AgencyName\":\"forebet\",\"ForecasDetail\":\"1-2\"}],\"BigBall\":[{\"AgencyName\":\"statarea\",\"GraphData\":{\"r1\":\"64\",\"r2\":\"47\",\"r3\":\"13\"}},{\"AgencyName\":\"soccerbets365\",\"ForecasDetail\":\"\\u59272.5\"}],\"CanGoal\":[{\"AgencyName\":\"statarea\",\"GraphData\":{\"r1\":\"46\",\"r2\":\"54\",\"r3\":\"\"}}],\"HalfWinAndDefeat\":[{\"AgencyName\":\"statarea\",\"GraphData\":{\"r1\":\"24\",\"r2\":\"41\",\"r3\":\"35\"}},{\"AgencyName\":\"soccerbets365\",\"ForecasDetail\":\"\\u5e73\"}]}"
        try {
            // A parse failure is swallowed and leaves the cleared list in place.
            resolveData(jsonStr)
        } catch (e: JSONException) {
        }
    }
}
