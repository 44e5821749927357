/*
 * Plays the given sound once when a SoundPool reports that a load has finished.
 */
package setting;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final int soundId;

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // sampleId and status are not checked; both volumes are 1.0, priority 0, no loop, and rate
        // 1.0.
        soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);
    }

    public SoundLoadListener(int soundId) {
        this.soundId = soundId;
    }
}
