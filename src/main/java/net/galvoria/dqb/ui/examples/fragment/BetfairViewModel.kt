/*
 * View model whose start hook is empty, so it loads nothing.
 */
package net.galvoria.dqb.ui.examples.fragment

import com.evbevia.lib_base.base.BaseViewModel

class BetfairViewModel : BaseViewModel() {

    override fun start() {

    }

}
