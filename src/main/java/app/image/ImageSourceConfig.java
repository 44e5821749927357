/*
 * Bundles the inputs an image source needs: a list of Glide header parsers, a cursor source, an
 * array cache, a ContentResolver and a SourceProvider pool.
 */
package app.image;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

public final class ImageSourceConfig {

    /**
     * A single provider shared by every ImageSourceConfig; the constructor always assigns it, so
     * pool is the same object for all instances.
     */
    public static final app.common.SourceProvider defaultPool = new app.common.SourceProvider(7);
    public final app.common.SourceProvider pool;
    public final CursorSource cursorSource;
    public final app.cache.ArrayCache cache;
    public final ContentResolver resolver;
    public final List<ImageHeaderParser> parsers;

    public ImageSourceConfig(List<ImageHeaderParser> parsers, CursorSource cursorSource, app.cache.ArrayCache cache, ContentResolver resolver) {
        pool = defaultPool;
        this.cursorSource = cursorSource;
        this.cache = cache;
        this.resolver = resolver;
        this.parsers = parsers;

    }

}
