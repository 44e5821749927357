/*
 * Binds each followed-expert row: avatar, nickname, profile text, follow checkbox and VIP tag.
 * LoadMoreModule supplies the paging footer that the activity drives.
 */
package net.galvoria.dqb.ui.main.mine.attend

import android.text.TextUtils
import android.widget.CheckBox
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.galvoria.dqb.R

class ExpertAttachAdapter :
    BaseQuickAdapter<ExpertAttachBean.ListBean, BaseViewHolder>(R.layout.item_user_attachexpert),
    LoadMoreModule {

    override fun convert(baseViewHolder: BaseViewHolder, listBean: ExpertAttachBean.ListBean) {
        // The same default avatar is used while loading, after a failed load and when headimg is
        // null, so a row shows it in all three cases.
        val requestOptions = RequestOptions()
            .placeholder(R.drawable.default_profile)
            .error(R.drawable.default_profile)
            .fallback(R.drawable.default_profile)
        val imageView = baseViewHolder.getView<ImageView>(R.id.ivAvatar)
        Glide.with(baseViewHolder.itemView.context).load(listBean.headimg)
            .apply(requestOptions).into(imageView)
        baseViewHolder.setText(R.id.tvName,listBean.nick)
        val profile=listBean.profile
        var profileStr=profile
        // isEmpty treats both null and an empty profile as missing, so either one shows the
        // no-profile message.
        if(TextUtils.isEmpty(profileStr)){
            profileStr="暂无个人简介"
        }
        baseViewHolder.setText(R.id.tvProfile,profileStr)
        val checkBoxAttach=baseViewHolder.getView<CheckBox>(R.id.cbxFollow)
        val isAttached:Boolean=listBean.gz==1
        // Rows are recycled, so the checked state and the label are both set on every bind. A gz
        // of 1 shows checked with 已关注, and any other value shows unchecked with 关注.
        checkBoxAttach.isChecked=isAttached
        if(isAttached) checkBoxAttach.text="已关注" else checkBoxAttach.text="关注"
        val isVip=listBean.is_vip==1
        baseViewHolder.setVisible(R.id.tvVip,isVip)
    }
}
