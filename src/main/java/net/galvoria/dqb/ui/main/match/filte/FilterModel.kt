/*
 * A view model whose start hook is empty and which holds no state.
 */
package net.galvoria.dqb.ui.main.match.filte

import com.evbevia.lib_base.base.BaseViewModel

class FilterModel : BaseViewModel() {

    override fun start() {

    }

}
