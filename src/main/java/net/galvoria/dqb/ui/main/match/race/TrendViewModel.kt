/*
 * Backs TrendFragment as its view model; start performs no work.
 */
package net.galvoria.dqb.ui.main.match.race

import com.evbevia.lib_base.base.BaseViewModel

class TrendViewModel : BaseViewModel() {
    override fun start() {

    }
}
