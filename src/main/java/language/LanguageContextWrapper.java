/*
 * Reads a context's primary locale and builds a second context for another locale, leaving the
 * given context unchanged.
 */
package language;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** Gives a context whose resources are those of another locale. */
public final class LanguageContextWrapper {
    private LanguageContextWrapper() {
    }

    public static Locale getCurrentLocale(Context context) {
        // Index 0 is the first and highest-priority locale in the configuration's list.
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    public static Context wrap(Context context, Locale locale) {
        // Copying the current configuration keeps every other setting, so only the locale differs.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
