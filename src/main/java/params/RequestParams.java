/*
 * Collects key-value pairs in a JSONObject and serialises them into a UTF-8 JSON request body; put
 * returns this so calls chain, and body and build read the current pairs each time.
 */
package params;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The JSON body of a backend request, filled value first, key second. */
public class RequestParams {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final JSONObject json = new JSONObject();

    public RequestParams put(Object value, String key) {
        try {
            // A null value is stored as JSONObject.NULL, so the key still appears in the body, as
            // null.
            json.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            // JSONObject rejects a null key or a non-finite number; the error is rethrown
            // unchecked, with the key as its message.
            throw new IllegalArgumentException(key, e);
        }
        return this;
    }

    public RequestBody body() {
        return RequestBody.create(json.toString(), JSON);
    }

    public RequestBody build() {
        return body();
    }
}
