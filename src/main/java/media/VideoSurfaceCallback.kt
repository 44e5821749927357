/*
 * Gives the player's media player the surface whenever its format or size changes, which also
 * follows creation; creation and destruction do nothing else.
 */
package media

import android.view.SurfaceHolder
import com.evbevia.lib_base.ijkplayer.VideoPlayer

class VideoSurfaceCallback(val player: VideoPlayer) : SurfaceHolder.Callback {

    override fun surfaceCreated(holder: SurfaceHolder) = Unit

    override fun surfaceDestroyed(holder: SurfaceHolder)  = Unit

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        player.mediaPlayer?.setDisplay(holder) }

}
