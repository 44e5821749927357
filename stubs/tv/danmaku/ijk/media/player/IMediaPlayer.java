/*
 * Stand-in for ijkplayer (its artifacts were only on jcenter, which is gone): a player is a
 * device, so this is a plain stand-in with the members the app calls.
 */
package tv.danmaku.ijk.media.player;

import android.view.SurfaceHolder;

public interface IMediaPlayer {

    /** Shows the video on this surface. */
    void setDisplay(SurfaceHolder holder);
}
