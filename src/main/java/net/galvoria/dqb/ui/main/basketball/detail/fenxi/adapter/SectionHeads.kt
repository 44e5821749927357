/*
 * Fills a section head from its "##"-separated title and hands back the split parts, so callers
 * can read further parts such as a stats string.
 */
package net.galvoria.dqb.ui.main.basketball.detail.fenxi.adapter

import android.widget.ImageView
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R

/**
 * Binds a section title "name##[league]##logo(##...)" into the section-head layout
 * (tv_table_name, tv_title_content, iv_icon); returns the parts.
 */
internal fun bindSectionHead(holder: BaseViewHolder, title: String): List<String> {
    val array = title.split("##")
    // The first part is parsed as HTML, so markup in the name is rendered rather than shown as
    // text.
    holder.setText(R.id.tv_table_name, HtmlCompat.fromHtml(array[0], HtmlCompat.FROM_HTML_MODE_LEGACY))
    holder.setText(R.id.tv_title_content, array.getOrElse(1) { "" })
    val logo = array.getOrNull(2)
    // The icon is gone when the third part is missing or empty, and Glide only loads when a logo
    // is present.
    holder.setGone(R.id.iv_icon, logo.isNullOrEmpty())
    if (!logo.isNullOrEmpty()) Glide.with(holder.itemView).load(logo).into(holder.getView<ImageView>(R.id.iv_icon))
    return array
}
