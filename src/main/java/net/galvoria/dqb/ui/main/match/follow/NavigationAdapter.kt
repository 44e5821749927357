/*
 * Shows one list_item_system row per Navigation item with the default scale-in animation. Because
 * convert binds nothing, every row keeps the views exactly as the layout defines them.
 */
package net.galvoria.dqb.ui.main.match.follow

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import net.galvoria.dqb.R
import net.galvoria.dqb.data.bean.Navigation
import net.galvoria.dqb.databinding.ListItemSystemBinding

class NavigationAdapter :
    BaseQuickAdapter<Navigation, BaseDataBindingHolder<ListItemSystemBinding>>(R.layout.list_item_system),
    LoadMoreModule {

    init {
        setAnimationWithDefault(AnimationType.ScaleIn)
    }

    override fun convert(holder: BaseDataBindingHolder<ListItemSystemBinding>, item: Navigation) {
        // Nothing is bound for this item
    }
}
