package net.galvoria.dqb.data.bean

/** A user's points (getUserIntegral). */
class CoinInfo {
    var coinCount: Int? = null
}
