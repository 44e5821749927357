/*
 * Binds upcoming-fixture sections, one per team. convertHeader parses the "##" title string,
 * stores it in titleName and sets homeTeam when it contains the home name from LiveDetailManager.
 * convert first restores the title of the row's own section, then colours each fixture's team names
 * against it. Rows show a date, league, both names, the apart
 * value and either the score or "VS", with alternating backgrounds offset by indexHeader.
 */
package net.galvoria.dqb.ui.main.match.detail.analysis.adapter

import android.text.TextUtils
import android.widget.ImageView

import androidx.core.text.HtmlCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.text.ParseException

import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.LiveBattleSectionEntity

import util.DateUtil

import livedetail.LiveDetailManager

import bean.NextThreeMatchsBean

class NextThreeMatchsAdapter(normalLayout: Int, layoutResId: Int) :
    BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(layoutResId) {

    init {
        setNormalLayout(normalLayout)
    }

    /**
     * Holds the title of the section being bound and stays null until a section header is found.
     */
    private var titleName: String? = null
    /**
     * True when that title contains the home team name; it selects title_home over title_away.
     */
    private var homeTeam = false
    private var indexHeader = 0

    private fun bindSection(position: Int) {
        var count = 0
        var header: LiveBattleSectionEntity? = null
        for (i in 0..minOf(position, data.size - 1)) {
            if (data[i].isHeader) {
                count++
                header = data[i]
            }
        }
        header ?: return
        titleName = (header.`object` as String).split("##")[0]
        homeTeam = titleName!!.contains(LiveDetailManager.newInstance().homeName!!)
        indexHeader = count
    }
    /**
     * Example: for the title "A next matches" and the name "A", the name is found and gets
     * title_home or title_away; an empty name or a name not in the title is black.
     */
    private fun getTeamColor(name: String): Int {
        return if (TextUtils.isEmpty(name)) {
            R.color.black
        } else {
            // titleName!! requires a header to have been bound before any row asks for a colour.
            if (titleName!!.contains(name)) {
                if (homeTeam) R.color.title_home else R.color.title_away
            } else {
                R.color.black
            }
        }
    }

    /**
     * An exact match with the stored title gives title_level_2; a null title or any other name
     * gives text_normal.
     */
    private fun getTypeColor(name: String): Int {
        return if (titleName == null) {
            R.color.text_normal
        } else {
            if (titleName == name) R.color.title_level_2 else R.color.text_normal
        }
    }

    override fun convert(holder: BaseViewHolder, item: LiveBattleSectionEntity) {
        val bean = item.`object` as NextThreeMatchsBean.BaseBean
        bindSection(holder.layoutPosition - headerLayoutCount)
        try {
            holder.setText(R.id.tv_next_time, DateUtil.format(bean.match_time, "yy/MM/dd"))
        } catch (e: ParseException) {
            e.printStackTrace()
            holder.setText(R.id.tv_next_time, "")
        }
        holder.setText(R.id.tv_next_league, bean.league)
        holder.setText(R.id.tv_next_home, bean.home_name)
        // The colour is applied only when the name is non-null.
        bean.home_name?.let { holder.setTextColorRes(R.id.tv_next_home, getTeamColor(it)) }
        holder.setText(R.id.tv_next_away, bean.away_name)
        bean.away_name?.let { holder.setTextColorRes(R.id.tv_next_away, getTeamColor(it)) }
        holder.setText(R.id.tv_state, bean.apart)
        // TextUtils.isEmpty treats null and "" alike, so a fixture without a score shows "VS".
        if (TextUtils.isEmpty(bean.score)) {
            holder.setText(R.id.tv_next_score, "VS")
        } else {
            holder.setText(R.id.tv_next_score, bean.score)
        }
        // Unlike the league table, this offset does not subtract headerLayoutCount.
        if ((holder.layoutPosition - indexHeader) % 2 == 0) {
            holder.setBackgroundResource(R.id.layout_next_bg, R.color.title_bg)
        } else {
            holder.setBackgroundResource(R.id.layout_next_bg, R.color.line_color)
        }
    }

    override fun convertHeader(holder: BaseViewHolder, item: LiveBattleSectionEntity) {
        val data = item.`object` as String
        // Header text is "title##content##iconUrl", trailing empty parts dropped
        val array = data.split("##".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        holder.setText(R.id.tv_table_name, HtmlCompat.fromHtml(array[0], HtmlCompat.FROM_HTML_MODE_LEGACY))
        if (array.size > 1) {
            holder.setText(R.id.tv_title_content, HtmlCompat.fromHtml(array[1], HtmlCompat.FROM_HTML_MODE_LEGACY))
        }
        if (array.size > 2) {
            holder.setVisible(R.id.iv_icon, true)
            val imageView = holder.getView<ImageView>(R.id.iv_icon)
            Glide.with(context).load(array[2]).into(imageView)
        }
        titleName = array[0]
        // homeName!! requires LiveDetailManager to already hold the home team name when headers
        // bind.
        homeTeam = array[0].contains(LiveDetailManager.newInstance().homeName!!)
        indexHeader++
    }
}
