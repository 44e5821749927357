/*
 * A fixed map from four display titles to the data keys they stand for.
 */
package net.galvoria.dqb.ui.examples.fragment

import androidx.annotation.Keep

@Keep
class BetfairFragmentKeyMap : HashMap<String, String>() {
    init {
        this["百家平均"] = "hundredAvg"
        this["成交数据"] = "betFa"
        this["模拟专家流通"] = "bankerProfitAndLoss"
        this["买卖单汇总"] = "buyAndSellList"
    }
}
