/*
 * Stand-in for ijkplayer's player (its artifacts were only on jcenter, which is gone): a player
 * is a device, so it hands on to Android's own MediaPlayer.
 */
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;

public class IjkMediaPlayer implements IMediaPlayer {

    /** Told of the native player's events (opening a stream, a reconnect, ...). */
    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }

    private final MediaPlayer player = new MediaPlayer();

    @Override
    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }
}
