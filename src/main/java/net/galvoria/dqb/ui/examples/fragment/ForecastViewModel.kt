/*
 * Serves as ForecastFragment's view model, and its start does nothing.
 */
package net.galvoria.dqb.ui.examples.fragment

import com.evbevia.lib_base.base.BaseViewModel

class ForecastViewModel : BaseViewModel() {
    override fun start() {
    }
}
