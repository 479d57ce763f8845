package cn.thinkingdata.android;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/** Stand-in for the ThinkingData analytics SDK (no registry serves it): events go to the log. */
public class ThinkingAnalyticsSDK {
    private static ThinkingAnalyticsSDK instance;

    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context) {
        if (instance == null) {
            instance = new ThinkingAnalyticsSDK();
        }
        return instance;
    }

    public void track(String eventName, JSONObject properties) {
        Log.i("ThinkingAnalytics", eventName + " " + properties);
    }

    public void user_set(JSONObject properties) {
        Log.i("ThinkingAnalytics", "user_set " + properties);
    }
}
