/*
 * Wraps one private SharedPreferences file named at construction. putString and remove stage
 * changes on one editor, created lazily and kept, and nothing is written until commit(). commit()
 * then re-fetches the preferences object. Reads go straight to prefs and return an empty string
 * when the key is missing.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import android.text.TextUtils;

public final class PrefsStore {
    public SharedPreferences prefs = null;
    public SharedPreferences.Editor editor = null;
    public String prefsName;
    public Context context;

    public PrefsStore(Context context, String prefsName) {
        this.prefsName = prefsName;
        this.context = context;
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }



    /**
     * 获取String类型的数据
     */
    public final String getString(String key)  {
        if (null != prefs) {
            String str = "";
            // A missing key and a stored empty value both come back as "".
            String s = prefs.getString(key, "");
            if (!TextUtils.isEmpty(s)) {
                str = s;
            }

            return str;
        }

        return "";
    }

    /**
     * 参数可为空
     */
    public final void putString(String key, String value) {
        // Empty keys and the key "t" are silently ignored.
        if (!TextUtils.isEmpty(key) && !key.equals("t")) {
            // The editor is created once and reused, so several puts and removes are batched into
            // a single commit.
            if (null == editor && null != prefs) {
                editor = prefs.edit();
            }

            if (null != editor) {
                editor.putString(key, value);
            }

        }
    }

    /**
     * true则说明存储成功
     */
    public final boolean commit() {
        long startMill = System.currentTimeMillis();
        // With no staged editor this reports true without writing; the editor is not cleared
        // afterwards, so later edits reuse it.
        boolean commitResult = editor == null || editor.commit();

        if (null != prefs && null != context) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }

        return commitResult;
    }

    /**
     * 参数可为空
     */
    public final void remove(String key) {
        // Same key filter as putString: empty keys and "t" are never removed.
        if (TextUtils.isEmpty(key) || key.equals("t")) {
            return;
        }

        if (editor == null) {
            if (null != prefs) {
                editor = prefs.edit();
            }
        }

        if (editor == null) {
            return;
        }

        editor.remove(key);
    }
}
