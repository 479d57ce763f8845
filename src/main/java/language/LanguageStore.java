package language;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/** The app language the user chose, kept on the device; the system's until one is chosen. */
public final class LanguageStore {
    private static final String PREFS = "app_language";

    private LanguageStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static Locale getSavedLanguage(Context context) {
        SharedPreferences prefs = prefs(context);
        String language = prefs.getString("language", null);
        if (language == null) {
            return Locale.getDefault();
        }
        return new Locale(language, prefs.getString("country", ""));
    }

    /**
     * Makes locale the app's language; screens created from now on use it. Returns false when it
     * already was.
     */
    public static boolean setAppLocale(Context context, Locale locale) {
        if (locale.equals(getSavedLanguage(context))) {
            return false;
        }
        prefs(context).edit().putString("language", locale.getLanguage()).putString("country", locale.getCountry()).apply();
        return true;
    }
}
