/*
 * Tests Settings: its three switches each show a toast, are saved, appear checked on the next
 * visit and change the Counter's vibration and the PDF viewer; the language choice is stored under
 * "lang_pre" with a restart notice. Each visit opens a fresh SettingsActivity through the main
 * menu.
 */
package ixmerex.skssf.cyberwing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, saved, shown again and read by the screens that use them. */
public class SettingsTest extends AppTest {
    /**
     * Order matches the toasts passed to turnAll.
     */
    static final int[] SWITCHES = {R.id.switch1, R.id.switch2, R.id.switchNight};

    static SettingsActivity settings() throws Exception {
        return open(mainMenu(), R.id.settings);
    }

    static boolean checked(SettingsActivity settings, int id) {
        return ((CompoundButton) settings.findViewById(id)).isChecked();
    }

    /**
     * Every click toggles its switch, so a second call turns all three back; toasts needs one
     * entry for each switch.
     */
    static void turnAll(String... toasts) throws Exception {
        SettingsActivity settings = settings();
        for (int i = 0; i < SWITCHES.length; i++) {
            settings.findViewById(SWITCHES[i]).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void switchesAreSavedAndShownOnTheNextVisit() throws Exception {
        turnAll("Tally Counter Enabled on PDF", "Vibration ON", "Night Mode ON");
        SettingsActivity settings = settings();
        for (int id : SWITCHES) {
            // Checked on a fresh screen shows each switch was saved and read back.
            assertTrue(checked(settings, id));
        }
        turnAll("Tally Counter Disabled on PDF", "Vibration OFF", "Night Mode OFF");
        settings = settings();
        for (int id : SWITCHES) {
            assertFalse(checked(settings, id));
        }

        assertTrue(shadowOf(settings).clickMenuItem(android.R.id.home));
        assertTrue(follow(settings) instanceof MainActivity);
    }

    @Test
    public void switchesTurnOnVibrationNightModeAndTheCounterBanner() throws Exception {
        turnAll("Tally Counter Enabled on PDF", "Vibration ON", "Night Mode ON");
        Counter counter = CounterTest.counter();
        CounterTest.press(counter, 1);
        // With vibration on, each press vibrates for 40 ms, unlike the 500 ms after a countdown.
        assertEquals(40, CounterTest.vibrator().getMilliseconds());

        Main2Activity viewer = PdfViewerTest.viewer();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.imageView8).getVisibility());
        // All three of imageView8, night mode and the banner follow the switches turned on above.
        assertEquals(true, PdfViewerTest.state(viewer.pdfView, "nightMode"));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.webView).getVisibility());
    }

    @Test
    public void chosenLanguageIsStoredWithARestartNoticeAndCheckedAgain() throws Exception {
        SettingsActivity settings = settings();
        // With nothing stored, english is the one checked.
        assertTrue(checked(settings, R.id.english));
        settings.findViewById(R.id.malayalam).performClick();

        // Stored under the same file and key that App reads; the change applies only when
        // App.onCreate runs again.
        assertEquals("malayalam", app().getSharedPreferences("lang_pre", 0).getString("lang_pre", null));
        Dialog notice = ShadowDialog.getLatestDialog();
        // The notice is an alert whose text sits in android.R.id.message.
        assertEquals("Please restart your device to change language.!!",
                ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        // A fresh Settings shows the stored choice checked.
        assertTrue(checked(settings(), R.id.malayalam));
    }
}
