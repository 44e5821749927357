/*
 * Sends runtime network events to a report URL over HTTP: connect, login and heartbeat timeouts,
 * login latency, and packet decode errors. Each public report method first checks the enabled
 * flag, which is computed once when the singleton is built. It then builds a fresh map of base
 * identity fields, adds its event-specific fields, and hands the map to sendReport. sendReport
 * drops the report when the network is down; otherwise it issues an asynchronous request and only
 * logs the outcome. The HTTP client is initialized in the constructor, so the first getInstance
 * call needs NimCore's context to be available.
 */
package com.qiyukf.nimlib;

import android.text.TextUtils;

import com.qiyukf.nimlib.config.NimServerConfig;
import com.qiyukf.nimlib.log.NimLog;
import com.qiyukf.nimlib.net.http.client.NimHttpClient;
import com.qiyukf.nimlib.push.net.lbs.LbsManager;
import com.qiyukf.nimlib.util.NetworkUtil;
import com.qiyukf.nimlib.sdk.SDKOptions;

import java.util.HashMap;
import java.util.Map;

public final class RuntimeErrorReporter {

    /**
     * Field initializers run before the constructor body, so reportUrl is already set when enabled
     * is computed from it.
     */
    private final String reportUrl = NimServerConfig.getReportUrl();

    private final boolean enabled;

    private RuntimeErrorReporter() {
        SDKOptions options = NimCore.getOptions();
        // Reporting is on when there are no options or options set useNtServer, and the URL is
        // non-empty. For example, null options with a non-empty URL gives true. The flag never
        // changes afterwards.
        enabled = (options == null || options.useNtServer) && !TextUtils.isEmpty(reportUrl);

        // The client is initialized once here so that every later sendReport can call execute on
        // it.
        NimHttpClient.getInstance().init(NimCore.getContext());
    }

    /**
     * Holder idiom: the instance is created on the first get call. JVM class initialization
     * guarantees it is built only once, even across threads.
     */
    public static final class InstanceHolder {
        private static final RuntimeErrorReporter instance = new RuntimeErrorReporter();

        public static RuntimeErrorReporter get() {
            return instance;
        }
    }

    public static RuntimeErrorReporter getInstance() {
        return InstanceHolder.get();
    }

    public final void reportConnectTimeout() {
        if (!enabled) {
            return;
        }
        // Timeout and latency reports require a server address from the LBS manager. They are
        // silently skipped when it is empty.
        String server = LbsManager.getInstance().getServerAddress();
        if (!this.enabled || TextUtils.isEmpty(server)) {
            return;
        }

        Map<String, String> params = baseParams();
        params.put("event", "connect_timeout");
        params.put("type", "im");
        params.put("server", server);
        String room = null;
        if (!TextUtils.isEmpty(room)) {
            params.put("room", room);
        }

        sendReport(params, "im connection timeout");
    }

    public final void reportLoginTimeout() {
        if (!enabled) {
            return;
        }
        String server = LbsManager.getInstance().getServerAddress();
        if (!this.enabled || TextUtils.isEmpty(server)) {
            return;
        }

        Map<String, String> params = baseParams();
        params.put("event", "login_timeout");
        params.put("type", "im");
        params.put("server", server);
        String room = null;
        if (!TextUtils.isEmpty(room)) {
            params.put("room", room);
        }

        sendReport(params, "im login timeout");
    }

    public final void reportPingTimeout() {
        if (!enabled) {
            return;
        }
        String server = LbsManager.getInstance().getServerAddress();
        if (!this.enabled || TextUtils.isEmpty(server)) {
            return;
        }

        Map<String, String> params = baseParams();
        params.put("event", "ping_timeout");
        params.put("type", "im");
        params.put("server", server);
        String room = null;
        if (!TextUtils.isEmpty(room)) {
            params.put("room", room);
        }

        sendReport(params, "im heart beat timeout");
    }

    /**
     * The latency is sent verbatim as a decimal string, for example 350 becomes "350", with no
     * unit conversion.
     */
    public final void reportLoginLatency(long latency) {
        if (!enabled) {
            return;
        }
        String server = LbsManager.getInstance().getServerAddress();
        if (!this.enabled || TextUtils.isEmpty(server)) {
            return;
        }

        Map<String, String> params = baseParams();
        params.put("event", "login_latency");
        params.put("type", "im");
        params.put("server", server);
        params.put("login_latency_value", String.valueOf(latency));
        String room = null;
        if (!TextUtils.isEmpty(room)) {
            params.put("room", room);
        }

        sendReport(params, "im login latency " + latency);
    }

    /**
     * Unlike the timeout reports, this needs no server address. A zero sid or cid and an empty
     * desc are left out, so sid=3, cid=0, desc=null adds only sid=3 to the base fields.
     */
    public final void reportPacketError(int sid, int cid, String desc) {
        if (!enabled) {
            return;
        }

        Map<String, String> params = baseParams();
        params.put("event", "packet_error");
        if (sid != 0) {
            params.put("sid", String.valueOf(sid));
        }
        if (cid != 0) {
            params.put("cid", String.valueOf(cid));
        }
        if (!TextUtils.isEmpty(desc)) {
            params.put("desc", desc);
        }

        sendReport(params, " connection decode error");
    }

    private void sendReport(Map<String, String> params, final String description) {
        // With no network the report is dropped rather than queued, and only a warning is logged.
        if (!NetworkUtil.isNetAvailable(NimCore.getContext())) {
            NimLog.warn("unable to report nim runtime exception, as network is unavailable!");
            return;
        }

        NimHttpClient.getInstance().execute(reportUrl, params, new NimHttpClient.Callback() {
            @Override
            public final void onResponse(String res, int code, Throwable e) {
                String log = "report " + description + " ";
                if (code == 200) {
                    log += "success!";
                } else {
                    log += "failed, code=" + code + ", e=" + (e == null ? null : e.getMessage());
                }

                NimLog.info(log);
            }
        });
    }

    private static Map<String, String> baseParams() {
        // A new map is built on every call, so each report adds its fields to its own copy and
        // reports cannot leak fields into one another.
        Map<String, String> params = new HashMap<>();
        params.put("appkey", NimCore.getAppKey());
        params.put("uid", NimCore.getAccount());
        params.put("os", "aos");
        params.put("session", NimCore.getSessionId());
        return params;
    }
}
