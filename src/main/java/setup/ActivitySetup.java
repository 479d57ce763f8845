package setup;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/** Set-up every screen of the app shares before its content view is set: the app runs in portrait. */
public final class ActivitySetup {
    private ActivitySetup() {
    }

    public static void setupActivity(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
