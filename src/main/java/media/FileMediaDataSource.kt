/*
 * Serves a local file to the ijk player as random-access media. The file is opened read-only and
 * its length cached once, and reads seek only when asked for another position; close must come
 * last.
 */
package media

import java.io.File
import java.io.RandomAccessFile
import tv.danmaku.ijk.media.player.misc.IMediaDataSource

class FileMediaDataSource(file: File) : IMediaDataSource {
    private var file: RandomAccessFile? = null
    private var size: Long = 0


    init {
        this.file = RandomAccessFile(file, "r")
        this.size = this.file!!.length()
    }

    override fun close() {
        size = 0
        file!!.close()
        file = null
    }

    override fun readAt(
        position: Long,
        buffer: ByteArray,
        offset: Int,
        size: Int
    ): Int {
        if (file!!.filePointer != position) file!!.seek(position)
        // A zero-length request returns 0 without touching the file; otherwise the read may return
        // fewer bytes, or -1 at end of file.
        return if (size == 0) 0 else file!!.read(
            buffer,
            offset,
            size
        )
    }

    override fun getSize(): Long {
        return size
    }
}
