/*
 * Binds CollectArticle items to the include_easy_item data-binding layout in a list adapter that
 * also mixes in load-more support.
 */
package net.galvoria.dqb.ui.collect.article

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.CollectArticle
import net.galvoria.dqb.databinding.IncludeEasyItemBinding

class CollectArticleAdapter : BaseQuickAdapter<CollectArticle, BaseDataBindingHolder<IncludeEasyItemBinding>>(R.layout.include_easy_item),
    LoadMoreModule {

    /**
     * The scale-in item animation is set once, when the adapter is built.
     */
    init {
        setAnimationWithDefault(AnimationType.ScaleIn)
    }

    override fun convert(holder: BaseDataBindingHolder<IncludeEasyItemBinding>, item: CollectArticle) {
    }

}
