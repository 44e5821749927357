package app.image;

import android.database.Cursor;
import android.net.Uri;

/**
 * Returns the Cursor produced by querying the given content Uri.
 */
public interface CursorSource {
  Cursor query(Uri uri);
}
