/*
 * View model for the about screen; start is empty and it keeps no state.
 */
package net.galvoria.dqb.ui.main.mine.aboutus

import com.evbevia.lib_base.base.BaseViewModel

class AboutUsViewModel : BaseViewModel() {
    override fun start() {

    }
}
