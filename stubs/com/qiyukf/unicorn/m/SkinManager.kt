/*
 * Stand-in for part of the Qiyu (Unicorn) customer-service SDK, a service that can't be had here: the
 * look of the service screens. Nothing here customizes it, so the default skin is in force.
 */
package com.qiyukf.unicorn.m

class SkinManager private constructor() {

    class UiConfig(val themeColor: Int)

    class Skin(val themeColor: String)

    private val uiConfig: UiConfig? = null

    private val currentSkin = Skin("#337EFF")

    fun isUiCustomized(): Boolean = uiConfig != null

    fun getUiConfig(): UiConfig? = uiConfig

    fun getCurrentSkin(): Skin = currentSkin

    companion object {
        private val instance = SkinManager()

        @JvmStatic
        fun getInstance(): SkinManager = instance
    }
}
