/*
 * Collects unrelated static helpers: Android log output gated by the mutable static flags
 * logEnabled, debugEnabled and errorLogEnabled, SHA-1 hex hashing, and date-format and JSON
 * builders. It also maps primitives to their wrappers, compares stack frames, starts a linked
 * chain of elements, looks up an id that may block for up to two seconds, and runs a request
 * executor that turns responses and exceptions into h_2 results. The flags are shared by every
 * caller, so clearing debugEnabled silences both debug and error logging.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import ba.e0_2;
import ba.j0_2;
import ba.k0_2;

import ch.qos.logback.classic.spi.StackTraceElementProxy;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.qiyukf.unicorn.api.YSFOptions;

import d8.k_2;

import e6.h_2;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import l5.l_2;

public class CommonUtils implements l_2 {
    public static boolean debugEnabled = true;
    public static boolean errorLogEnabled = true;
    public static boolean logEnabled = true;
    public static Method method;
    public static YSFOptions options;
    public static final t2.g_2 COMPLETING_ALREADY = new t2.g_2("COMPLETING_ALREADY", 5);
    public static final t2.g_2 COMPLETING_WAITING_CHILDREN = new t2.g_2("COMPLETING_WAITING_CHILDREN", 5);
    public static final t2.g_2 COMPLETING_RETRY = new t2.g_2("COMPLETING_RETRY", 5);
    public static final t2.g_2 TOO_LATE_TO_CANCEL = new t2.g_2("TOO_LATE_TO_CANCEL", 5);
    public static final t2.g_2 SEALED = new t2.g_2("SEALED", 5);
    public static final e0_2 EMPTY_NEW = new e0_2(false);
    public static final e0_2 EMPTY_ACTIVE = new e0_2(true);
    public static final CommonUtils INSTANCE = new CommonUtils();

    @Override
    public Object c() {
        return new ArrayList();
    }

    public static j2.a_2 checkInternationalBuild() {
        // Builds g7 wrappers for the class name android.os.BuildExt and its no-argument method
        // isProductInternational, then returns whatever g7.b.b() yields for them.
        g7.a_2 buildExtClass = new g7.a_2("android.os.BuildExt");
        Class[] clsArr = new Class[0];
        return new g7.b(buildExtClass, "isProductInternational", clsArr).b();
    }

    /** Big-endian encoding of the value into four bytes. */
    public static byte[] intToBytes(int value) {
        // Example: 0x01020304 gives {1, 2, 3, 4} and 258 gives {0, 0, 1, 2}. Negative input works
        // too, because the byte cast keeps the low eight bits, so -1 gives four 0xFF bytes.
        byte[] data = new byte[4];
        data[3] = (byte) (value % 256);
        value >>= 8;
        data[2] = (byte) (value % 256);
        value >>= 8;
        data[1] = (byte) (value % 256);
        data[0] = (byte) ((value >> 8) % 256);

        return data;
    }

    /** Returns the cached id, or asks the id provider and waits up to two seconds for it. */
    public static String getOaid(Context context) {
        sf.c client = sf.c.e(context);
        String oaid = null;
        // A null client means nothing can be queried, and null is returned.
        if (client != null) {
            String cached = sf.c.g;
            if (cached != null) {
                // The field is read again after f, so the returned value is whatever sf.c.g holds
                // once f has run.
                sf.c.f(0, cached);
                oaid = sf.c.g;
            } else {
                Object lock = sf.c.a;
                synchronized (lock) {
                    // The query is issued while holding the lock, so a reply that notifies on the
                    // same lock cannot arrive before wait starts.
                    client.c(0, null);
                    long start = SystemClock.uptimeMillis();
                    try {
                        // Returns on notify, on the two-second timeout or on a spurious wakeup.
                        // The elapsed-time check below only logs and never retries.
                        lock.wait(2000L);
                    } catch (InterruptedException e) {
                        Log.e("VMS_SDK_Client", "queryId: lock error");
                    }
                    if (SystemClock.uptimeMillis() - start >= 2000L) {
                        Log.d("VMS_SDK_Client", "query timeout");
                    }
                }
                // The double check under the sf.c class lock registers the content observer at
                // most once while sf.c.d stays set, even with concurrent callers.
                if (sf.c.d == null) {
                    Context appContext = sf.c.b;
                    synchronized (sf.c.class) {
                        if (sf.c.d == null) {
                            sf.c.d = new sf.d_2(sf.c.j, 0);
                            appContext.getContentResolver()
                                    .registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                                    true, sf.c.d);
                        }
                    }
                }
                // Can still yield null when no answer arrived during the wait.
                sf.c.f(0, sf.c.g);
                oaid = sf.c.g;
            }
        }
        return oaid;
    }

    /**
     * Example: typeName("x", "T") gives "java.lang.String<T>", and a null object gives "null<T>".
     */
    public static String typeName(Object obj, String str) {
        String str2;
        if (obj == null) {
            str2 = "null";
        } else {
            str2 = obj.getClass().getName();
        }
        return str2 + "<" + str + ">";
    }

    /**
     * Non-primitive classes come back unchanged. Each of the nine primitive classes, void
     * included, maps to its wrapper, so int becomes Integer.class.
     */
    public static final Class getBoxedClass(y9.c kClass) {
        Checks.requireNonNullParam(kClass, "<this>");
        Class javaClass = ((s9.b) kClass).a();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        switch (javaClass.getName()) {
            case "double":
                javaClass = Double.class;
                break;
            case "int":
                javaClass = Integer.class;
                break;
            case "byte":
                javaClass = Byte.class;
                break;
            case "char":
                javaClass = Character.class;
                break;
            case "long":
                javaClass = Long.class;
                break;
            case "void":
                javaClass = Void.class;
                break;
            case "boolean":
                javaClass = Boolean.class;
                break;
            case "float":
                javaClass = Float.class;
                break;
            case "short":
                javaClass = Short.class;
                break;
            default:
                break;
        }
        return javaClass;
    }

    /**
     * i picks the date pattern and i2 the time pattern, each from 0 to 3, and time styles 0 and 1
     * share one pattern. Example: (1, 3) yields "MMMM d, yyyy h:mm a". The locale is fixed to US,
     * and any style outside 0 to 3 throws IllegalArgumentException.
     */
    public static DateFormat getDateTimeFormat(int i, int i2) {
        String sb;
        String str;
        StringBuilder sb2 = new StringBuilder();
        if (i == 0) {
            str = "EEEE, MMMM d, yyyy";
        } else if (i == 1) {
            str = "MMMM d, yyyy";
        } else if (i == 2) {
            str = "MMM d, yyyy";
        } else if (i == 3) {
            str = "M/d/yy";
        } else {
            throw new IllegalArgumentException(a1.a_2.e("Unknown DateFormat style: ", i));
        }
        sb2.append(str);
        sb2.append(" ");
        if (i2 == 0) {
            sb2.append("h:mm:ss a z");
            sb = sb2.toString();
        } else if (i2 == 1) {
            sb2.append("h:mm:ss a z");
            sb = sb2.toString();
        } else if (i2 == 2) {
            sb2.append("h:mm:ss a");
            sb = sb2.toString();
        } else if (i2 == 3) {
            sb2.append("h:mm a");
            sb = sb2.toString();
        } else {
            throw new IllegalArgumentException(a1.a_2.e("Unknown DateFormat style: ", i2));
        }
        return new SimpleDateFormat(sb, Locale.US);
    }

    public static final void invokeAll(List list, MaterialDialog materialDialog) {
        Checks.requireNonNullArg(list, "$this$invokeAll");
        Checks.requireNonNullArg(materialDialog, "dialog");
        // Each element is cast to r9.l_2 and invoked with the dialog in list order. An element of
        // any other type throws ClassCastException and skips the rest.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((r9.l_2) it.next()).invoke(materialDialog);
        }
    }

    public static final JSONObject buildJsonItem(String str, Object obj, int i, String str2) {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("key", (Object) str);
        jSONObject.put("value", obj);
        // index is added only for non-negative i, and label only for a non-empty str2, so -1 and
        // null yield just key and value.
        if (i >= 0) {
            jSONObject.put("index", (Object) Integer.valueOf(i));
        }
        if (!TextUtils.isEmpty(str2)) {
            jSONObject.put("label", (Object) str2);
        }
        if (!TextUtils.isEmpty(null)) {
            jSONObject.put("href", (Object) null);
        }
        return jSONObject;
    }

    public static void logDebugTag(String str, String str2) {
        if (logEnabled && debugEnabled) {
            Log.d(str, "MCS-->" + str2);
        }
    }

    public static String sha1(String str) {
        try {
            // Returns null when o6.d_2.o accepts the input. Any exception from the digest or the
            // encoding also yields null rather than propagating.
            if (o6.d_2.o(str)) {
                return null;
            }
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(str.getBytes("UTF-8"));
            byte[] digest = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                // %02x on a Byte prints its unsigned value, so -1 gives "ff" and 10 gives "0a",
                // which makes 40 lowercase hex characters for the 20-byte digest.
                sb.append(String.format("%02x", Byte.valueOf(digest[i])));
            }
            return sb.toString();
        } catch (Exception unused) {
            return null;
        }
    }

    public static final void checkToIndex(int toIndex, int size) {
        // toIndex equal to size is allowed, since it is an exclusive end; only a larger value
        // throws.
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    public static void appendIndent(StringBuilder sb, int i) {
        // Zero or a negative count appends nothing.
        for (int i2 = 0; i2 < i; i2++) {
            sb.append('\t');
        }
    }

    public static void logErrorTag(String str, String str2) {
        // Error output needs errorLogEnabled and also debugEnabled, and the message gets the same
        // "MCS-->" prefix as the debug helpers.
        if (errorLogEnabled && debugEnabled) {
            Log.e(str, "MCS-->" + str2);
        }
    }

    /** Starts every startable element of the chain, nested chains first. */
    public static void startChain(q0.b element) {
        // Follows the a_7 links until null. A composite starts its nested chain f before its own
        // start. Elements that are neither composite nor q0.c are skipped, and continue still
        // advances through the loop update.
        for (; element != null; element = (q0.b) element.a_7) {
            q0.c startable;
            if (element instanceof q0.a_2) {
                q0.a_2 composite = (q0.a_2) element;
                startable = composite;
                startChain(composite.f);
            } else {
                if (!(element instanceof q0.c)) {
                    continue;
                }
                startable = (q0.c) element;
            }
            startable.start();
        }
    }

    /**
     * Counts matching frames from the bottom of both traces upward and stops at the first
     * mismatch. For [a, b, c] against proxies wrapping [x, b, c] the result is 2, and either array
     * being null gives 0.
     */
    public static int countCommonFrames(StackTraceElement[] stackTraceElementArr, StackTraceElementProxy[] stackTraceElementProxyArr) {
        if (stackTraceElementProxyArr != null && stackTraceElementArr != null) {
            int length = stackTraceElementArr.length - 1;
            int length2 = stackTraceElementProxyArr.length - 1;
            int i = 0;
            while (length >= 0 && length2 >= 0 && stackTraceElementArr[length].equals(stackTraceElementProxyArr[length2].ste)) {
                i++;
                length--;
                length2--;
            }
            return i;
        }
        return 0;
    }

    public static void logDebug(String str) {
        if (logEnabled && debugEnabled) {
            Log.d("mcssdk---", "MCS-->" + str);
        }
    }

    public static void logError(String str) {
        if (errorLogEnabled && debugEnabled) {
            Log.e("mcssdk---", "MCS-->" + str);
        }
    }

    public static final Object unwrapValue(Object obj) {
        j0_2 state;
        k0_2 wrapper = obj instanceof k0_2 ? (k0_2) obj : null;
        // A k0_2 with a non-null a yields that state; anything else, including a wrapper whose a
        // is null, is returned as is.
        return (wrapper == null || (state = wrapper.a) == null) ? obj : state;
    }

    public static h_2 performRequest(c8.b request) {
        h_2 result;
        k_2 response = null;
        // request.c_3 selects one of three fetch paths, and any other value yields an error
        // result. Exceptions of every kind are turned into h_2 results, so this method does not
        // throw them.
        switch (request.c_3) {
            case 0:
                try {
                    response = f8.a_2.c(request);
                    // When the request asks for the raw response it is wrapped as is, before any
                    // status check.
                    if (request.e == com.meizu.r.e_2.OK_HTTP_RESPONSE) {
                        result = new h_2(response);
                    } else if (response.b >= 400) {
                        com.meizu.s.a_2 error = new com.meizu.s.a_2(response);
                        h8.a_2.b(error, request, response.b);
                        result = new h_2(error);
                    } else {
                        result = request.a(response);
                    }
                    result.c = response;
                    return result;
                } catch (com.meizu.s.a_2 e) {
                    com.meizu.s.a_2 error = new com.meizu.s.a_2(e);
                    h8.a_2.a(error);
                    return new h_2(error);
                } catch (Exception e2) {
                    return new h_2(h8.a_2.c(e2));
                } finally {
                    // Runs after the return value is computed and also when the fetch threw, in
                    // which case response is still null.
                    o6.d_2.j(response, request);
                }
            case 1:
                try {
                    response = f8.a_2.a(request);
                    if (response.b >= 400) {
                        com.meizu.s.a_2 error = new com.meizu.s.a_2(response);
                        h8.a_2.b(error, request, response.b);
                        result = new h_2(error);
                    } else {
                        // This path never parses the body: any b below 400 yields a result holding
                        // "success".
                        result = new h_2("success");
                    }
                    result.c = response;
                    return result;
                } catch (com.meizu.s.a_2 e3) {
                    com.meizu.s.a_2 error = new com.meizu.s.a_2(e3);
                    h8.a_2.a(error);
                    return new h_2(error);
                } catch (Exception e4) {
                    return new h_2(h8.a_2.c(e4));
                }
            case 2:
                try {
                    response = f8.a_2.d(request);
                    if (request.e == com.meizu.r.e_2.OK_HTTP_RESPONSE) {
                        result = new h_2(response);
                    } else if (response.b >= 400) {
                        com.meizu.s.a_2 error = new com.meizu.s.a_2(response);
                        h8.a_2.b(error, request, response.b);
                        result = new h_2(error);
                    } else {
                        result = request.a(response);
                    }
                    result.c = response;
                    return result;
                } catch (com.meizu.s.a_2 e5) {
                    h8.a_2.a(e5);
                    return new h_2(e5);
                } catch (Exception e6) {
                    return new h_2(h8.a_2.c(e6));
                } finally {
                    o6.d_2.j(response, request);
                }
            default:
                return new h_2(new com.meizu.s.a_2());
        }
    }
}
