package com.evbevia.lib_base.ext

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The app's pull-to-refresh look: its spinner colours. */
fun SwipeRefreshLayout.setupRefresh() {
    setColorSchemeColors(0xFFF34B4A.toInt(), 0xFF4A7BC8.toInt(), 0xFFF5A623.toInt())
}
