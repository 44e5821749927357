/*
 * Maps DiscreteFragment's three titles to data keys; the third maps to predict.
 */
package net.galvoria.dqb.ui.examples.fragment

import androidx.annotation.Keep

@Keep
class DiscreteFragmentKeyMap : HashMap<String, String>() {
    init {
        this["离散指数"] = "hundredAvg"
        this["趋势动向"] = "betFa"
        this["趋势分析"] = "predict"
    }
}
