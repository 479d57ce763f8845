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

    public static void saveLanguage(Context context, Locale locale) {
        prefs(context).edit().putString("language", locale.getLanguage()).putString("country", locale.getCountry()).apply();
    }
}
