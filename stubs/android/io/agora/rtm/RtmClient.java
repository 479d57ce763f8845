package io.agora.rtm;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Agora RTM's RtmClient (the Agora RTM SDK is served by no registry here), with only the members
 * the app calls. Messages travel through the stand-in backend at the app's api_base_url setting
 * (db.UrlConfig): login checks the RTM token there (/v1/rtm/login), then a thread asks every 200 ms for the
 * messages addressed to the user (/v1/rtm/poll) and hands each to the listener, on that thread, as the SDK
 * does on its own. When the backend no longer knows the token, the connection is aborted and polling ends.
 */
public class RtmClient {
    private static final long POLL_MS = 200;

    private final String appId;
    private final RtmClientListener listener;
    private volatile String token;
    private volatile boolean running;

    private RtmClient(String appId, RtmClientListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("appId is empty");
        }
        return new RtmClient(appId, listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        new Thread(() -> {
            try {
                JSONObject reply = post("v1/rtm/login", new JSONObject().put("token", token).put("uid", userId).put("app_id", appId));
                if (!"0".equals(reply.optString("code"))) {
                    callback.onFailure(new ErrorInfo(8, reply.optString("msg")));
                    return;
                }
                this.token = token;
                running = true;
                callback.onSuccess(null);
                listener.onConnectionStateChanged(RtmStatusCode.ConnectionState.CONNECTION_STATE_CONNECTED,
                        RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
                poll(token);
            } catch (Exception e) {
                callback.onFailure(new ErrorInfo(1, String.valueOf(e.getMessage())));
            }
        }, "rtm-" + userId).start();
    }

    private void poll(String token) throws InterruptedException {
        while (running && token.equals(this.token)) {
            try {
                JSONObject reply = post("v1/rtm/poll", new JSONObject().put("token", token));
                if (!"0".equals(reply.optString("code"))) {
                    running = false;
                    listener.onConnectionStateChanged(RtmStatusCode.ConnectionState.CONNECTION_STATE_ABORTED,
                            RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_BANNED_BY_SERVER);
                    return;
                }
                JSONArray messages = reply.optJSONArray("data");
                for (int i = 0; messages != null && i < messages.length(); i++) {
                    JSONObject message = messages.getJSONObject(i);
                    listener.onMessageReceived(new RtmMessage(message.getString("text")), message.getString("peer"));
                }
            } catch (Exception e) {
                // the backend is out of reach for now: try again at the next round
            }
            Thread.sleep(POLL_MS);
        }
    }

    public void logout(ResultCallback<Void> callback) {
        boolean wasRunning = running;
        running = false;
        token = null;
        if (wasRunning) {
            listener.onConnectionStateChanged(RtmStatusCode.ConnectionState.CONNECTION_STATE_DISCONNECTED,
                    RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGOUT);
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void release() {
        running = false;
        token = null;
    }

    private static JSONObject post(String path, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(db.UrlConfig.INSTANCE.getApiBaseUrl() + path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            return new JSONObject(read(connection.getInputStream()));
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }
}
