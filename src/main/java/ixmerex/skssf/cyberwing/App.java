/*
 * Runs once as the process starts: maps the name stored under "lang_pre" (english, malayalam,
 * kannada or tamil) to en, ml, kn or ta, and passes that Locale to LocaleUtils.
 */
package ixmerex.skssf.cyberwing;

import android.app.Application;

import java.util.Locale;

/**
 * Reads the language chosen in SettingsActivity when the app starts and hands it to LocaleUtils,
 * so a new choice applies after a restart.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        String lang = getSharedPreferences("lang_pre", MODE_PRIVATE).getString("lang_pre", "");
        String code;
        switch (lang) {
            case "english":
                code = "en";
                break;
            case "malayalam":
                code = "ml";
                break;
            case "kannada":
                code = "kn";
                break;
            case "tamil":
                code = "ta";
                break;
            // A missing key reads as the empty default, which lands here and keeps the switch from
            // getting a null String, which would throw; any other unknown name also gives null, so
            // activities keep the system language.
            default:
                code = null;
                break;
        }
        LocaleUtils.setLocale(code == null ? null : new Locale(code));
    }
}
