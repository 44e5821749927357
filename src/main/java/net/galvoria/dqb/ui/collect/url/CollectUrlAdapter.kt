/*
 * Supplies the rows for a list of CollectUrl items, inflating item_collect_url through data
 * binding and scaling each row in as it first appears.
 */
package net.galvoria.dqb.ui.collect.url

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.CollectUrl
import net.galvoria.dqb.databinding.ItemCollectUrlBinding

class CollectUrlAdapter : BaseQuickAdapter<CollectUrl, BaseDataBindingHolder<ItemCollectUrlBinding>>(R.layout.item_collect_url) {

    init {
        setAnimationWithDefault(AnimationType.ScaleIn)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemCollectUrlBinding>, item: CollectUrl) {

    }

}
