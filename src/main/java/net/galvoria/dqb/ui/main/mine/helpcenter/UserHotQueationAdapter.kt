/*
 * Binds a list of HotQuestion items to item_hot_queation rows and shows only each item's n_title
 * in tvQuestion.
 */
package net.galvoria.dqb.ui.main.mine.helpcenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import helpdata.HotQuestion
import net.galvoria.dqb.R

class UserHotQueationAdapter : BaseQuickAdapter<HotQuestion, BaseViewHolder>(R.layout.item_hot_queation) {

    override fun convert(holder: BaseViewHolder, item: HotQuestion) {
        holder.setText(R.id.tvQuestion,item.n_title)
    }


}
