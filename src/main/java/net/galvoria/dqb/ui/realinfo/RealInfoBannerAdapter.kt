/*
 * Turns each live goal event into one banner page. It finds the event's match in the app-wide
 * football match list by schedule id, then looks up both teams in DataCache. It loads the scoring
 * team's logo with Glide and writes a goal headline and a scoreline. onCreateHolder builds holders
 * from banner_image_title and onBindView fills them; the fragment supplies the list later through
 * setDatas.
 */
package net.galvoria.dqb.ui.realinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter

import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.utils.DataCache
import net.galvoria.dqb.webscoket.bean.LiveScoreBean

class RealInfoBannerAdapter : BannerAdapter<LiveScoreBean, RealInfoBannerAdapter.ImageTitleHolder>(null) {

    override fun onBindView(holder: ImageTitleHolder, data: LiveScoreBean, position: Int, size: Int) {
        val scheduleId = data.schedule_id
        val footBallLists = App.appViewModel.footballMatchesLiveData.value
        // Match ids are compared as strings, so the numeric schedule_id is converted first; a null
        // match list also gives null here.
        val competBean = footBallLists?.firstOrNull { it.id == scheduleId.toString() }

        // A goal whose match is not in footballMatchesLiveData clears the reused holder's earlier
        // image and text and binds nothing more.
        if (competBean == null) {
            Glide.with(holder.itemView).clear(holder.imageView)
            holder.imageView.setImageDrawable(null)
            holder.titleView.text = ""
            holder.contentView.text = ""
            return
        }

        val homeBean = DataCache.instance.getTeam(competBean.home_id.toString())
        val visitBean = DataCache.instance.getTeam(competBean.away_id.toString())
        // An if_home of 1 picks the home team; every other value, 0 included, picks the away team.
        var teamBean = if (data.if_home == 1) {
            homeBean
        } else {
            visitBean
        }

        val url = teamBean?.logo.toString()
        Glide.with(holder.itemView)
            .load(url)
            .into(holder.imageView)

        teamBean = if (data.if_home == 1) {
            homeBean
        } else {
            visitBean
        }

        val name1 = teamBean?.name_nomal

        val title = "${name1}在${data.happen_time}分钟进球了"
        holder.titleView.text = title
        // With a home score of 2 and an away score of 1, this reads home name, 2 VS 1, away name;
        // a team missing from DataCache prints as null through the string template.
        val centent = "${homeBean?.name_nomal}${competBean.home_score} VS ${competBean.away_score}${visitBean?.name_nomal}"
        holder.contentView.text = centent

    }
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageTitleHolder {
        // The banner library types parent as nullable, and the !! makes a missing parent throw
        // here.
        val view = LayoutInflater.from(parent!!.context).inflate(R.layout.banner_image_title, parent, false)
        return ImageTitleHolder(view)
    }

    class ImageTitleHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.iv_icon)
        var titleView: TextView = view.findViewById(R.id.tv_title)
        var contentView: TextView = view.findViewById(R.id.tv_content)
    }
}
