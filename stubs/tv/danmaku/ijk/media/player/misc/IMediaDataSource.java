/*
 * Stand-in for ijkplayer (its artifacts were only on jcenter, which is gone): where a player reads
 * its media from.
 */
package tv.danmaku.ijk.media.player.misc;

import java.io.IOException;

public interface IMediaDataSource {

    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    long getSize() throws IOException;

    void close() throws IOException;
}
