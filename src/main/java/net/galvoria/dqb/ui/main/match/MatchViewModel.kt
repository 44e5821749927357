/*
 * View model for the match screen; emitting showFilterLiveData opens the filter.
 */
package net.galvoria.dqb.ui.main.match

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel

class MatchViewModel : BaseViewModel() {


    val showFilterLiveData = MutableLiveData<Int>()

    override fun start() {

    }
}
