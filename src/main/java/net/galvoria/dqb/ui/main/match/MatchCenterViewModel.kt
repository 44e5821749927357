/*
 * Holds the selected match sub-tab index that MatchCenterFragment observes to refresh its header
 * menu.
 */
package net.galvoria.dqb.ui.main.match

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.base.UnPeekLiveData

class MatchCenterViewModel : BaseViewModel(){

    val selectMatchTab = UnPeekLiveData<Int>()

    override fun start() {
    }
}
