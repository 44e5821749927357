/*
 * Declares callbacks for IMediaPlayer events, each receiving the player that raised it; only
 * onError and onInfo return a Boolean.
 */
package app.player

import tv.danmaku.ijk.media.player.IMediaPlayer

interface MediaPlayerListener {
    fun onVideoSizeChanged(mp: IMediaPlayer, width: Int, height: Int, sarNum: Int, sarDen: Int)

    fun onBufferingUpdate(mp: IMediaPlayer, percent: Int)

    fun onSeekComplete(mp: IMediaPlayer)

    fun onCompletion(mp: IMediaPlayer)

    fun onPrepared(mp: IMediaPlayer)

    fun onError(mp: IMediaPlayer, what: Int, extra: Int): Boolean

    fun onInfo(mp: IMediaPlayer, what: Int, extra: Int): Boolean
}
