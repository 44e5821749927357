/*
 * An empty view model whose start does nothing; the fragment keeps all of its state itself.
 */
package net.galvoria.dqb.ui.examples.fragment

import com.evbevia.lib_base.base.BaseViewModel

class TeamViewModel : BaseViewModel() {
    override fun start() {

    }

}
