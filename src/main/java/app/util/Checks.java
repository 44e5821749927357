/*
 * Groups null checks that throw with trimmed stack traces, small runtime helpers, status and
 * configuration-watch reporting against a d0.d_2 context, and DESede encryption. Each throwing
 * helper creates its exception, passes it through trimStackTrace with this class's name so that
 * the trace starts outside this class, and then throws it. The singleton INSTANCE is also passed
 * as the origin object of the status records that addConfigWatch creates.
 */
package app.util;

import com.github.gzuliyujiang.oaid.OAIDException;

import java.net.URL;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.KotlinNullPointerException;
import kotlin.UninitializedPropertyAccessException;

import t3.l_2;

public class Checks implements x.a_2, s0.b, v4.e_2, l_2 {
    public static final Checks INSTANCE = new Checks();

    @Override
    public void f(v4.d_2 getter) {
        getter.onOAIDGetError(new OAIDException("Unsupported"));
    }

    @Override
    public boolean e() {
        return false;
    }

    /**
     * When getConfigWatchList returns null, which includes a null context, it records a status
     * built with third argument 1 and leaves the list alone. Otherwise it records a status with
     * argument 0 first and then hands the URL to i.
     */
    public static void addConfigWatch(d0.d_2 context, URL url) {
        n0.b configWatchList = getConfigWatchList(context);
        if (configWatchList == null) {
            addStatus(context, new x0.b("Null ConfigurationWatchList. Cannot add " + url, INSTANCE, 1));
            return;
        }
        addStatus(context, new x0.b("Adding [" + url + "] to configuration watch list.", INSTANCE, 0));
        configWatchList.i(url);
    }

    /**
     * Throws IllegalArgumentException, where requireNonNullParam throws NullPointerException with
     * the same method-and-parameter message.
     */
    public static void requireNonNullArg(Object obj, String str) {
        if (obj == null) {
            IllegalArgumentException e = new IllegalArgumentException(parameterIsNullMessage(str));
            trimStackTrace(e, Checks.class.getName());
            throw e;
        }
    }

    public static void requireNonNullParam(Object obj, String str) {
        if (obj == null) {
            NullPointerException e = new NullPointerException(parameterIsNullMessage(str));
            trimStackTrace(e, Checks.class.getName());
            throw e;
        }
    }

    /**
     * Uses str as the message exactly as given, with no method or parameter name added.
     */
    public static void requireNonNullMessage(Object obj, String str) {
        if (obj == null) {
            NullPointerException e = new NullPointerException(str);
            trimStackTrace(e, Checks.class.getName());
            throw e;
        }
    }

    /**
     * The message comes from a1.a_2.h with the name and the suffix " must not be null".
     * requireNonNullWithName builds the same message but throws NullPointerException.
     */
    public static void requireNonNullState(Object obj, String str) {
        if (obj == null) {
            IllegalStateException e = new IllegalStateException(a1.a_2.h(str, " must not be null"));
            trimStackTrace(e, Checks.class.getName());
            throw e;
        }
    }

    public static void requireNonNullWithName(Object obj, String str) {
        if (obj == null) {
            NullPointerException e = new NullPointerException(a1.a_2.h(str, " must not be null"));
            trimStackTrace(e, Checks.class.getName());
            throw e;
        }
    }

    public static void requireNonNull(Object obj) {
        if (obj == null) {
            NullPointerException e = new NullPointerException();
            trimStackTrace(e, Checks.class.getName());
            throw e;
        }
    }

    /** Names the calling method, taken from the current stack. */
    public static String parameterIsNullMessage(String str) {
        // Index 4 relies on a fixed frame depth from the stack capture, through this method and
        // the require helper that called it. Calling this from another depth makes the message
        // name a different frame.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[4];
        return ab.a_2.j("Parameter specified as non-null is null: method ", stackTraceElement.getClassName(), ".",
                stackTraceElement.getMethodName(), ", parameter ").append(str).toString();
    }

    /** Drops every frame up to and including the last one of the given class. */
    public static Throwable trimStackTrace(Throwable t, String str) {
        StackTraceElement[] stackTrace = t.getStackTrace();
        int length = stackTrace.length;
        // Starting at -1 means that when no frame belongs to the class, copyOfRange keeps the
        // whole trace.
        int i = -1;
        // Every frame is scanned and the last match wins. For frames [Checks, Checks, Foo, Bar], i
        // ends at 1 and the trace becomes [Foo, Bar].
        for (int i2 = 0; i2 < length; i2++) {
            if (str.equals(stackTrace[i2].getClassName())) {
                i = i2;
            }
        }
        t.setStackTrace(Arrays.copyOfRange(stackTrace, i + 1, length));
        return t;
    }

    public static String stringPlus(String str, Object obj) {
        return a0.b.d(str, obj);
    }

    public static void throwNpe() {
        KotlinNullPointerException e = new KotlinNullPointerException();
        trimStackTrace(e, Checks.class.getName());
        throw e;
    }

    public static void throwUninitializedProperty(String propertyName) {
        String message = a6.a_2.i("lateinit property ", propertyName, " has not been initialized");
        UninitializedPropertyAccessException e = new UninitializedPropertyAccessException(message);
        trimStackTrace(e, Checks.class.getName());
        throw e;
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Returns only -1, 0 or 1, so compare(3, 7) is -1. Comparing instead of subtracting avoids int
     * overflow for extreme values.
     */
    public static int compare(int first, int second) {
        return first < second ? -1 : first == second ? 0 : 1;
    }

    public static void throwUndefinedForReified() {
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }

    /**
     * Triple-DES in CBC mode with PKCS5 padding. The key bytes come from str in the platform
     * default charset, and the IV comes from n1.b.g applied to the cipher and str2. Any failure,
     * such as a key length the provider rejects, returns null instead of throwing.
     */
    public static byte[] encryptDesEde(String str, byte[] bArr, String str2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(str.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, secretKeySpec, new IvParameterSpec(n1.b.g(cipher, str2)));
            return cipher.doFinal(bArr);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Mirror of encryptDesEde: the data only round-trips with the same key and IV strings, and any
     * failure returns null.
     */
    public static byte[] decryptDesEde(String str, byte[] bArr, String str2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(str.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKeySpec, new IvParameterSpec(n1.b.g(cipher, str2)));
            return cipher.doFinal(bArr);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null context sends a message to standard output only. Otherwise the context must be a
     * d0.e_2 at runtime or the cast throws, and a null status manager silently drops the status.
     */
    public static void addStatus(d0.d_2 context, x0.d_2 status) {
        if (context == null) {
            System.out.println(ab.a_2.g("Null context in ").append(n0.b.class.getName()).toString());
            return;
        }
        d0.c statusManager = ((d0.e_2) context).c;
        if (statusManager == null) {
            return;
        }
        statusManager.a(status);
    }

    public static n0.b getConfigWatchList(d0.d_2 context) {
        if (context == null) {
            return null;
        }
        // Casts whatever f returns for this key, so a stored object of another type throws
        // ClassCastException.
        return (n0.b) ((d0.e_2) context).f("CONFIGURATION_WATCH_LIST");
    }

    @Override
    public String b(String str) {
        // Returns the text after the last dot: "a.b.Foo" gives "Foo", a name without dots comes
        // back unchanged, and "a.b." gives "".
        int lastIndexOf = str.lastIndexOf('.');
        return lastIndexOf != -1 ? str.substring(lastIndexOf + 1, str.length()) : str;
    }

    @Override
    public void a(String str, StringBuffer stringBuffer, char c, int i) {
        // Adds the backslash only when c is absent from str. With str "abc", c '.' appends two
        // characters, while c 'a' appends just "a".
        if (str.indexOf(c) < 0) {
            stringBuffer.append("\\");
        }
        stringBuffer.append(c);
    }
}
