/*
 * Binds one hot-match item to a card from item_home_page_match. League text and colour, team logos
 * and team names come from DataCache lookups, and each lookup is skipped when it returns null.
 * match_state chooses between a live time and a plan count. is_attach drives the appointment
 * button's selected state and label. Card width is recomputed on every bind from the
 * RecyclerView's current width.
 */
package net.galvoria.dqb.ui.main.decision

import android.util.TypedValue
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.ParseException
import net.galvoria.dqb.R
import net.galvoria.dqb.ui.home.bean.HomePageWholeV2Bean
import net.galvoria.dqb.utils.DataCache
import util.ColorUtil
import util.DateUtil

class HomePageMatchAdapter :
    BaseQuickAdapter<HomePageWholeV2Bean.MatchBean, BaseViewHolder>(R.layout.item_home_page_match) {

    override fun convert(helper: BaseViewHolder, item: HomePageWholeV2Bean.MatchBean) {


        // An id equal to the text "null" only hides the right block and binds nothing else.
        if ("null" == item.id) {
            helper.setGone(R.id.cl_right, true)
            return
        }


        // Shown again explicitly because a recycled holder may have been hidden by such an item.
        helper.setGone(R.id.cl_right, false)


        DataCache.instance.getLeague(item.league_id)?.let {

            try {
                // Produces "[short name] " followed by the date, then HH:mm with no separator
                // between them. A ParseException skips only the text, and the colour below is
                // still applied.
                helper.setText(R.id.tv_league_info, String.format("[%s] %s%s",it.name_cn_short,  DateUtil.format(item.match_time) , DateUtil.format(item.match_time, "HH:mm")))
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            helper.setTextColor(
                R.id.tv_league_info,
                ColorUtil.parseColor(it.color)
            )


        }

        // match_state "1" or "3" shows matchLiveTime. Any other value, including null, shows plan
        // followed by 方案.
        if ("1" == item.match_state || "3" == item.match_state) {
            helper.setText(R.id.tv_match_time, item.matchLiveTime)

        } else {
            helper.setText(R.id.tv_match_time, String.format("%s方案",item.plan))

        }

        helper.setGone(R.id.tv_match_time, false)


        // One options object is shared by both logos, so team_icon appears while loading, for a
        // null logo and on error.
        val requestOptions = RequestOptions()
            .placeholder(R.drawable.team_icon)
            .fallback(R.drawable.team_icon)
            .error(R.drawable.team_icon)
        DataCache.instance.getTeam(item.home_id)?.let {

            val imageView = helper.getView<ImageView>(R.id.iv_home_team_icon)

            Glide.with(helper.itemView.context)
                .load(it.logo)
                .apply(requestOptions)
                .into(imageView)

            helper.setText(R.id.tv_home_team_name, it.name_cn)

        }
        DataCache.instance.getTeam(item.away_id)?.let {

            val imageView = helper.getView<ImageView>(R.id.iv_away_team_icon)

            Glide.with(helper.itemView.context)
                .load(it.logo)
                .apply(requestOptions)
                .into(imageView)

            helper.setText(R.id.tv_away_team_name, it.name_cn)

        }

        val mBtnAppointment = helper.getView<TextView>(R.id.bt_appointment)


        // is_attach equal to 1 selects the button and shows 已预约. Any other value shows 预约.
        mBtnAppointment.isSelected = item.is_attach == 1

        mBtnAppointment.text = if (item.is_attach == 1) "已预约" else "预约"

        val mCard = helper.getView<RelativeLayout>(R.id.rl_match_card)

        // each card takes half of the list width minus 20dp
        val layoutParams = mCard.layoutParams
        // Example: a 1080px-wide list at density 3.0 gives 1080 / 2 − 60 = 480px.
        layoutParams.width =
            recyclerView.width / 2 - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f,
                context.resources.displayMetrics
            )
                .toInt()


    }
}
