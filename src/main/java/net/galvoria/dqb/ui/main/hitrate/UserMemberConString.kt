package net.galvoria.dqb.ui.main.hitrate

/** Titles of the member data types, keyed by the vip type code (names guessed from each type's model). */
object UserMemberConString {
    val mVipHashMap = hashMapOf(
        "21" to "必发盈亏", "22" to "离散指数", "23" to "等值回溯", "25" to "价值分析", "27" to "走势警示",
        "28" to "必发指数", "30" to "竞彩同赔", "31" to "特征分析", "32" to "极限反弹", "33" to "静态预测"
    )
}
