/*
 * Single-entry map from one display title to the key History.
 */
package net.galvoria.dqb.ui.examples.fragment

import androidx.annotation.Keep

@Keep
class FalseFragmentKeyMap : HashMap<String, String>() {
    init {
        this["历史假球分析"] = "History"
    }
}
