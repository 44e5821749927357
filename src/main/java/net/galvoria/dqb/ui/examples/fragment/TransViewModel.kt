/*
 * Supplies the fragment's view model; start has no work to do.
 */
package net.galvoria.dqb.ui.examples.fragment

import com.evbevia.lib_base.base.BaseViewModel

class TransViewModel : BaseViewModel() {

    override fun start() {
    }
}
