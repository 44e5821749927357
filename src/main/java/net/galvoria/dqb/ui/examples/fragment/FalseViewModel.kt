/*
 * View model whose start hook is empty, so nothing is loaded.
 */
package net.galvoria.dqb.ui.examples.fragment

import com.evbevia.lib_base.base.BaseViewModel

class FalseViewModel : BaseViewModel() {
    override fun start() {
    }

}
