/*
 * Keeps one process-wide locale in a static field: App sets it at start, and each activity copies
 * it into its own configuration through updateConfig.
 */
package ixmerex.skssf.cyberwing;

import android.content.res.Configuration;
import android.view.ContextThemeWrapper;

import java.util.Locale;

/**
 * Holds the language the app runs in, set by App at start from the Settings choice, and applies
 * it to an activity before its resources are loaded.
 */
public class LocaleUtils {
    /**
     * Null until App sets it, and null again when no known language is stored.
     */
    private static Locale sLocale;

    public static void setLocale(Locale locale) {
        sLocale = locale;
    }

    /**
     * Must run before the activity loads any resource, as from its instance initializer; does
     * nothing when no language was chosen.
     */
    public static void updateConfig(ContextThemeWrapper wrapper) {
        if (sLocale != null) {
            Configuration configuration = new Configuration();
            configuration.setLocale(sLocale);
            // The new Configuration carries only the locale, so every other setting still comes
            // from the base context; ContextThemeWrapper throws IllegalStateException if resources
            // were already loaded.
            wrapper.applyOverrideConfiguration(configuration);
        }
    }
}
