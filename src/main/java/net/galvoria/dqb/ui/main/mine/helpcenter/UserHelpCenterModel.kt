/*
 * Empty view model for the help center, since start() does nothing.
 */
package net.galvoria.dqb.ui.main.mine.helpcenter

import com.evbevia.lib_base.base.BaseViewModel

class UserHelpCenterModel : BaseViewModel(){
    override fun start() {

    }
}
