/*
 * Tests what a launch leads to: the welcome page on the first launch, whose bridge call records
 * the launch and opens the menu; the splash that opens the menu after 700 ms on later launches;
 * Update when the stored version is above 16; and the screens the menu buttons open.
 */
package ixmerex.skssf.cyberwing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import org.junit.Test;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** First and later launches, the forced update and the main menu. */
public class LaunchTest extends AppTest {

    @Test
    public void firstLaunchShowsWelcomePageWhoseButtonRecordsTheLaunchAndOpensMainMenu() throws Exception {
        // Each test starts with empty preferences, so this is a first launch.
        FullscreenActivity welcome = launch();
        WebView page = welcome.findViewById(R.id.web);
        assertEquals("file:///android_asset/first.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream in = app().getAssets().open("first.html")) {
            // The page must call the bridge's go, or users could not leave the welcome page.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Android.go()"));
        }

        ((FullscreenActivity.WebAppInterface) shadowOf(page).getJavascriptInterface("Android")).go();

        // go stores "1000" under "launched" in the activity's own preferences, which
        // getPreferences keeps apart from the default ones.
        assertEquals("1000", welcome.getPreferences(Activity.MODE_PRIVATE).getString("launched", null));
        assertTrue(welcome.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterLaunchShowsSplashThenMainMenuAfter700Ms() throws Exception {
        // Going through the welcome page records the launch, so the next launch is a later one.
        mainMenu();
        FullscreenActivity splash = launch();
        assertNull(splash.findViewById(R.id.web));

        // Setting the screen up runs its first frames, which moves the clock on a few ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(650));
        // At about 650 ms nothing is started yet; 50 ms more passes the 700 ms delay.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        assertTrue(splash.isFinishing());
        assertTrue(follow(splash) instanceof MainActivity);
    }

    @Test
    public void storedVersionAbove16OpensUpdateInstead() throws Exception {
        mainMenu();
        // The version is stored as a String in the default preferences.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("version", "16").commit();
        // 16 still takes the splash to the main menu; mainMenu() fails on any other screen.
        mainMenu();

        // 17 is above 16, so the launch starts Update in place of the menu.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("version", "17").commit();
        FullscreenActivity update = launch();
        // The launch screen finishes either way, so Back from Update does not return to it.
        assertTrue(update.isFinishing());
        assertTrue(follow(update) instanceof Update);
    }

    @Test
    public void mainMenuButtonsOpenTheirScreens() throws Exception {
        MainActivity menu = mainMenu();
        assertTrue(open(menu, R.id.dua) instanceof dua);
        assertTrue(open(menu, R.id.counter) instanceof Counter);
        // Each open consumes its own started intent, so the next follow sees only the next
        // button's screen.
        assertTrue(open(menu, R.id.settings) instanceof SettingsActivity);
        menu.findViewById(R.id.books).performClick();
        // peek leaves the intent in place for follow.
        Intent books = shadowOf(menu).peekNextStartedActivity();
        assertEquals("books.html", books.getStringExtra("name"));
        assertTrue(follow(menu) instanceof pdf);
    }
}
