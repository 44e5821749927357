/*
 * ViewModel for the fragment; start does nothing and it holds no state.
 */
package net.galvoria.dqb.ui.main.match.detail.member.value.common

import com.evbevia.lib_base.base.BaseViewModel

class TeamCommonModel : BaseViewModel() {
    override fun start() {
    }

}
