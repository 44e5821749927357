/*
 * Shows the warning prediction for a match. onDataSetChanged parses the JSON page parameter into a
 * WarningRecord.MatchItem, and updateTeamView fills team logos and names from DataCache, the
 * streak texts and a danger ring for each side. The radio group chooses between the all and same
 * statistics, and every change redraws through updateTeamView. Both paths read listBean with !!,
 * so data must be loaded before a radio change arrives. Each side's rate becomes a fraction, and
 * that fraction gives a labeled danger band, a ring angle and a percent label.
 */
package net.galvoria.dqb.ui.main.hitrate.value

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evbevia.lib_base.widgets.CircleProgressBar
import java.text.NumberFormat
import json.JsonUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.base.RBasePage
import net.galvoria.dqb.databinding.LayoutWarningPredictonBinding
import net.galvoria.dqb.utils.DataCache
import beans.WarningRecord
import warningmodel.CountBaseBean

class WarningPredictionPage : RBasePage<LayoutWarningPredictonBinding>,
    RadioGroup.OnCheckedChangeListener {

    private var listBean: WarningRecord.MatchItem? = null
    /**
     * 0 makes getCountBaseBean read warning.all; 1 makes it read warning.same.
     */
    private var selectType: Int = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, params: Any?) : super(context, params)

    constructor(context: Context, params: Any?, fm: FragmentManager?) : super(context, params, fm)

    constructor(context: Context, params: Any?, fm: FragmentManager?, lifecycleOwner: LifecycleOwner?) :
        super(context, params, fm, lifecycleOwner)

    override fun loadViewLayout(): Int {
        return R.layout.layout_warning_predicton
    }

    fun registerMessageReceiver() {

    }

    fun unRegisterMessageReceiver() {

    }

    override fun createObserve() {

    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // An unmatched checkedId leaves selectType unchanged but still triggers a redraw.
        when (checkedId) {
            R.id.radio_type_a -> selectType = 0
            R.id.radio_type_c -> selectType = 1
        }
        updateTeamView()
    }

    override fun initData() {
    }

    override fun onDataSetChanged() {
        objectParame?.run {
            listBean =
                JsonUtils.fromJson(objectParame as String, WarningRecord.MatchItem::class.java)
            // updateView returns early when warning is missing, so nothing is redrawn in that
            // case.
            updateView(listBean!!.warning)
        }
    }

    override fun renderView() {
        with(mBinding!!) {
            // The type bar is hidden, and this page listens to the radio group, which is the only
            // place selectType changes.
            layoutTop.typeBar.visibility = View.GONE
            layoutTop.radioGroup.setOnCheckedChangeListener(this@WarningPredictionPage)
        }
    }

    private fun updateView(bean: WarningRecord.Warning?) {
        bean ?: return

        updateTeamView()
    }

    // isHome未参与取值，主客队数据均来自同一统计对象
    private fun getCountBaseBean(isHome: Boolean): CountBaseBean? {
        // listBean must already be parsed. A missing warning returns null, which updateTeamView's
        // !! then turns into an exception.
        listBean!!.run {
            if (listBean?.warning == null) {
                return null
            }
            return try {
                if (selectType == 0) {
                    this.warning?.all
                } else {
                    this.warning?.same
                }
            } catch (ex: Exception) {
                null
            }
        }
    }

    private fun getRankTextColor(rank: String?): Int {
        // The two top ranks share one color and the not-recommended rank has another. Any other
        // value, including null, gets the third color.
        return when (rank) {
            "首选", "首推" -> Color.parseColor("#F34B4A")
            "不推荐" -> Color.parseColor("#898989")
            else -> Color.parseColor("#FDAC3F")
        }
    }

    private fun updateTeamView() {
        // team_icon is passed to placeholder, fallback and error alike, so every fallback shows the same image.
        val options = RequestOptions().placeholder(R.drawable.team_icon)
            .fallback(R.drawable.team_icon)
            .error(R.drawable.team_icon)
        val homeLogoImg = findViewById<ImageView>(R.id.home_team_img)
        val homeName = findViewById<TextView>(R.id.home_team_name)
        // Team details are looked up in DataCache by id. A team that is not found leaves the logo
        // and the name null, and they are passed on as null.
        var team = DataCache.instance.getTeam(listBean!!.home_id)
        try {
            Glide.with(context).load(team?.logo).apply(options).into(homeLogoImg)
            homeName.text = team?.getName_cn()
        } catch (ex: Exception) {
            // On any exception while loading, the image is loaded again through the same options.
            Glide.with(context).load("").apply(options)
                .into(homeLogoImg!!)
        }

        val awayLogoImg = findViewById<ImageView>(R.id.away_team_img)
        val awayName = findViewById<TextView>(R.id.away_team_name)
        team = DataCache.instance.getTeam(listBean!!.away_id)
        try {
            Glide.with(context).load(team?.logo).apply(options).into(awayLogoImg)
            awayName.text = team?.getName_cn()
        } catch (ex: Exception) {
            Glide.with(context).load("").apply(options).into(awayLogoImg)
        }

        val homeStreak = findViewById<TextView>(R.id.home_team_streak)
        val countBaseBean = getCountBaseBean(true)
        countBaseBean?.run {
            // The home streak comes from the bean's home field and the away streak from its away
            // field.
            homeStreak.text = home
        }
        val awayStreak = findViewById<TextView>(R.id.away_team_streak)
        val awayCountBaseBean = getCountBaseBean(false)
        awayCountBaseBean?.run {
            awayStreak.text = away
        }

        val homeTeamDangerBar = findViewById<CircleProgressBar>(R.id.pb_home_cirecle)
        // home_r is treated as a percentage and divided by 100. For example, home_r 25 gives 0.25:
        // the second band, a ring value of -90f and, in a typical locale, the label 25%.
        val homeTeamTypeObj = getTeamType(countBaseBean!!.home_r * 1.0 / 100)
        // getTeamType never returns null, so this block always runs.
        homeTeamTypeObj?.let { teamType ->
            val textHome = findViewById<TextView>(R.id.home_team_danger_title)
            textHome.setCompoundDrawablesWithIntrinsicBounds(teamType.drawable, 0, 0, 0)
            textHome.text = teamType.name
            textHome.setTextColor(teamType.color)
            homeTeamDangerBar.setProgress(
                getProgress(countBaseBean.home_r * 1.0 / 100),
                getTeamRate(countBaseBean.home_r * 1.0 / 100)
            )
        }

        val awayTeamDangerBar = findViewById<CircleProgressBar>(R.id.pb_away_cirecle)
        // Same steps as for the home side, using away_r from the bean of the away call.
        val awayTeamTypeObj = getTeamType(awayCountBaseBean!!.away_r * 1.0 / 100)
        awayTeamTypeObj?.let { teamType ->
            val textAway = findViewById<TextView>(R.id.away_team_danger_title)
            textAway.setCompoundDrawablesWithIntrinsicBounds(teamType.drawable, 0, 0, 0)
            textAway.text = teamType.name
            textAway.setTextColor(teamType.color)
            awayTeamDangerBar.setProgress(
                getProgress(awayCountBaseBean.away_r * 1.0 / 100),
                getTeamRate(awayCountBaseBean.away_r * 1.0 / 100)
            )
        }
    }

    /**
     * Bands on the fraction are below 0.2, from 0.2 up to 0.3, from 0.3 up to 0.5, and the rest.
     * Negative values land in the first band, and NaN fails every comparison and lands in the
     * last.
     */
    private fun getTeamType(height: Double): TeamType? {
        val teamTypeObj = TeamType()
        if (height < 0.2) {
            teamTypeObj.name = "良心球队"
            teamTypeObj.color = resources.getColor(R.color.development_yes_front_color)
            teamTypeObj.drawable = R.drawable.ic_hitrate_danger_level_a
        } else if (height >= 0.2 && height < 0.3) {
            teamTypeObj.name = "正常球队"
            teamTypeObj.color = Color.parseColor("#3185f2")
            teamTypeObj.drawable = R.drawable.ic_hitrate_danger_level_b
        } else if (height >= 0.3 && height < 0.5) {
            teamTypeObj.name = "神经球队"
            teamTypeObj.color = Color.parseColor("#f88a1e")
            teamTypeObj.drawable = R.drawable.ic_hitrate_danger_level_c
        } else {
            teamTypeObj.name = "涉假球队"
            teamTypeObj.color = Color.parseColor("#f13b29")
            teamTypeObj.drawable = R.drawable.ic_hitrate_danger_level_d
        }
        return teamTypeObj
    }

    /**
     * 百分比转换整数
     */
    private fun getTeamRate(rate: Double): String {
        // Zero returns early without formatting, and values above 100 return 100%. Otherwise
        // getPercentInstance multiplies by 100 and rounds to a whole percent in the default
        // locale, so 0.256 gives 26%.
        if (rate == 0.0) {
            return "0%"
        }
        if (rate > 100) {
            return "100%"
        }
        val percentFormat = NumberFormat.getPercentInstance()
        percentFormat.maximumFractionDigits = 0
        return percentFormat.format(rate)
    }

    private fun getProgress(progress: Double): Float {
        if (progress == 0.0) {
            return 0f
        }
        // Scales the fraction to degrees of a full turn with a negative sign, so 0.25 gives -90f
        // and 1.0 gives -360f.
        return (-360 * progress).toFloat()
    }

    /**
     * Holds the band label, an ARGB color int and a drawable resource id for the danger title.
     * color and drawable stay 0 until getTeamType sets them.
     */
    inner class TeamType {
        var name: String? = null
        var color: Int = 0
        var drawable: Int = 0
    }
}
