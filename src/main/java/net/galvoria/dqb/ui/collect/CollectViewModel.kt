/*
 * Declares a BaseViewModel subclass whose start override does nothing.
 */
package net.galvoria.dqb.ui.collect

import com.evbevia.lib_base.base.BaseViewModel

/**
 * 我的收藏
 */
class CollectViewModel : BaseViewModel() {
    override fun start() {
    }
}
