/*
 * Shows one list_item_tv row per Article item with the default scale-in animation. Because convert
 * binds nothing, each row keeps exactly the content the layout itself provides.
 */
package net.galvoria.dqb.ui.main.match.follow

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.Article
import net.galvoria.dqb.databinding.ListItemTvBinding

class NavigationChildAdapter :
    BaseQuickAdapter<Article, BaseDataBindingHolder<ListItemTvBinding>>(R.layout.list_item_tv),
    LoadMoreModule {

    init {
        setAnimationWithDefault(AnimationType.ScaleIn)
    }

    override fun convert(holder: BaseDataBindingHolder<ListItemTvBinding>, item: Article) {
        // Nothing is bound for this item
    }
}
