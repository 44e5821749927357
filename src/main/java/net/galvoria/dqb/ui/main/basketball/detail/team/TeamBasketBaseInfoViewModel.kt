/*
 * An empty view model whose start does nothing; it only types TeamBasketBaseInfoFragment.
 */
package net.galvoria.dqb.ui.main.basketball.detail.team

import com.evbevia.lib_base.base.BaseViewModel

class TeamBasketBaseInfoViewModel : BaseViewModel() {
    override fun start() {

    }
}
