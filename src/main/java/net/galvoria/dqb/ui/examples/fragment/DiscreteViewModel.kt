/*
 * View model for DiscreteFragment; its start hook does nothing.
 */
package net.galvoria.dqb.ui.examples.fragment

import com.evbevia.lib_base.base.BaseViewModel

class DiscreteViewModel : BaseViewModel() {
    override fun start() {

    }

}
