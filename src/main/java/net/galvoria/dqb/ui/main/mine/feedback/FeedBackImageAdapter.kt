/*
 * Binds each local file path to an item's image through Glide, showing team_icon while loading,
 * when the model is null and when loading fails.
 */
package net.galvoria.dqb.ui.main.mine.feedback

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.io.File

import net.galvoria.dqb.R

class FeedBackImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feed_back_image) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val option = RequestOptions().placeholder(R.drawable.team_icon)
        .fallback(R.drawable.team_icon).error(R.drawable.team_icon)
        val imageView = holder.getView<View>(R.id.tip_imageView_feed_back) as ImageView

        // Wrapping the item in File means items must be filesystem paths, not URIs.
        Glide.with(holder.itemView.context).load(File(item)).apply(option).into(imageView)
    }
}
