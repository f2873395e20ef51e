/*
 * Tests the Dikr list reached through Dua: each of its 37 buttons either shows an asset page in a
 * dialog or starts Main2Activity with a PDF path, every such asset must exist, and its labels
 * follow the language App read at start. A language change is applied by storing it and running
 * App.onCreate again, since LocaleUtils is set only there.
 */
package ixmerex.skssf.cyberwing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;

import org.apache.pdfbox.Loader;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;

/** The Dikr list, its pages and PDFs, in the language chosen in Settings. */
public class DikrTest extends AppTest {

    static Dikr dikr() throws Exception {
        return open(open(mainMenu(), R.id.dua), R.id.dikr);
    }

    /** The asset that a button of Dikr opens: the page in its dialog, or the PDF in the viewer. */
    static String opened(Dikr dikr, int button) {
        dikr.findViewById(button).performClick();
        // The intent is removed as it is read, so the next button's check starts with none
        // pending; null means the button opened a dialog instead.
        Intent viewer = shadowOf(dikr).getNextStartedActivity();
        if (viewer != null) {
            assertEquals(Main2Activity.class.getName(), viewer.getComponent().getClassName());
            return viewer.getStringExtra("name");
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.webView);
        // Cutting the asset prefix gives the same path form as the PDF extra, e.g. dikr/D1.html.
        return shadowOf(page).getLastLoadedUrl().replace("file:///android_asset/", "");
    }

    static String firstLabel() throws Exception {
        return ((Button) dikr().findViewById(R.id.btn)).getText().toString();
    }

    /** Starts the app anew with a language stored, or none (null), as after Settings' restart. */
    static void restartWith(String language) {
        // commit writes at once; a null value removes the key, so App reads its empty default.
        app().getSharedPreferences("lang_pre", 0).edit().putString("lang_pre", language).commit();
        ((App) app()).onCreate();
    }

    @Test
    public void buttonsOpenTheirDuaOrPdfAndUpReturnsToDua() throws Exception {
        Dikr dikr = dikr();
        assertEquals("dikr/D1.html", opened(dikr, R.id.btn));
        assertEquals("dikr/wearingdress.html", opened(dikr, R.id.btn17));
        assertEquals("dikr/D17.html", opened(dikr, R.id.btn31));
        assertEquals("dex/dikr/adkar_sabah.pdf", opened(dikr, R.id.btn35));
        assertEquals("dex/dikr/adkar_masa.pdf", opened(dikr, R.id.btn36));
        assertEquals("dex/dikr/ixmerex_majlis.pdf", opened(dikr, R.id.btn37));

        assertTrue(shadowOf(dikr).clickMenuItem(android.R.id.home));
        assertTrue(follow(dikr) instanceof dua);
    }

    @Test
    public void everyPageAndPdfThatDikrOpensIsInTheAssets() throws Exception {
        Dikr dikr = dikr();
        for (int i = 1; i <= 37; i++) {
            // i = 1 gives "btn" and i = 2 gives "btn2"; a name with no id gives 0, and the click
            // on the missing view then throws.
            int button = app().getResources().getIdentifier(i == 1 ? "btn" : "btn" + i, "id", app().getPackageName());
            String asset = opened(dikr, button);
            try (InputStream in = app().getAssets().open(asset)) {
                byte[] content = in.readAllBytes();
                if (asset.endsWith(".pdf")) {
                    // Every PDF must have two pages; the asset path is the assertion's message,
                    // naming the file that fails.
                    assertEquals(asset, 2, Loader.loadPDF(content).getNumberOfPages());
                }
            }
        }
    }

    @Test
    public void dikrShowsTheLanguageChosenInSettingsAfterARestart() throws Exception {
        // With nothing stored the labels are English.
        assertEquals("Dua 1", firstLabel());
        // The Malayalam choice in Settings stores "malayalam", which App reads on its next
        // onCreate.
        SettingsTest.settings().findViewById(R.id.malayalam).performClick();
        ((App) app()).onCreate();
        // firstLabel builds a new Dikr, which picks up the locale App has just set.
        assertEquals("ദുആ 1", firstLabel());
    }

    @Test
    public void eachStoredLanguageGivesItsLabelsAndNoneGivesEnglish() throws Exception {
        restartWith("tamil");
        assertEquals("துஆ 1", firstLabel());
        restartWith("kannada");
        assertEquals("ದುಆ 1", firstLabel());
        restartWith("english");
        assertEquals("Dua 1", firstLabel());
        restartWith("malayalam");
        // Malayalam then none checks that a cleared choice returns to English, since App passes
        // null and no override is applied.
        restartWith(null);
        assertEquals("Dua 1", firstLabel());
    }
}
