/*
 * View model with no state; start performs no work.
 */
package net.galvoria.dqb.ui.main.match.detail.member.index

import com.evbevia.lib_base.base.BaseViewModel

class BetFaOddsModel : BaseViewModel() {

    override fun start() {
    }
}
