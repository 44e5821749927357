package com.evbevia.lib_base.ijkplayer

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.widget.FrameLayout
import media.VideoSurfaceCallback
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * A video view: a surface that shows what [mediaPlayer] plays (VideoSurfaceCallback hands the
 * surface to the player). [currentState] holds the player's last state.
 */
class VideoPlayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var mediaPlayer: IMediaPlayer? = null

    init {
        val surface = SurfaceView(context)
        addView(surface, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        surface.holder.addCallback(VideoSurfaceCallback(this))
    }

    companion object {
        @JvmField
        var currentState = 0
    }
}
