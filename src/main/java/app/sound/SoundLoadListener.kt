/*
 * Whenever any sample finishes loading, plays sound 1 once at full volume, ignoring sampleId and
 * status.
 */
package app.sound

import android.media.SoundPool

class SoundLoadListener : SoundPool.OnLoadCompleteListener {
    override fun onLoadComplete(
        soundPool: SoundPool,
        sampleId: Int,
        status: Int
    ) {
        soundPool.play(1, 1f, 1f, 0, 0, 1f)
    }
}
