/*
 * Base for the Robolectric tests: the helpers launch the app from its launcher intent, click
 * buttons, and build whichever activity the last screen asked for. Every screen is built anew with
 * setup(), so no back stack is kept; Back and Up are checked through isFinishing and the intent
 * the screen started. The UpNavigation shadow, named in @Config, applies to every subclass, and
 * each test starts from an empty app with no stored preferences.
 */
package ixmerex.skssf.cyberwing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** Walks the app as a user does: from its launcher, one started screen after another. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.UpNavigation.class)
public abstract class AppTest {

    /**
     * Robolectric has no task for Activity.navigateUpTo to return along; here it starts the
     * parent and finishes the screen, as the system does when the parent is below in the task.
     */
    @Implements(Activity.class)
    public static class UpNavigation extends ShadowActivity {
        /**
         * The activity this shadow stands behind, injected by Robolectric.
         */
        @RealObject
        Activity activity;

        @Implementation
        protected boolean navigateUpTo(Intent upIntent) {
            activity.startActivity(upIntent);
            activity.finish();
            // True tells the caller that the navigation took place.
            return true;
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app from its launcher entry. */
    static FullscreenActivity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // Fails every test that goes through launch if the launcher entry opens any other screen.
        assertEquals(FullscreenActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FullscreenActivity.class, intent).setup().get();
    }

    /** Starts the screen that {@code from} asked for last, as the system does. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so each started screen is followed
        // once; if nothing was started it gives null and the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        // T comes from the caller's variable, so a screen of another type fails with
        // ClassCastException where the result is assigned.
        Class<T> screen = (Class<T>) Class.forName(next.getComponent().getClassName());
        // setup() takes the screen through create, start and resume, so its views exist when the
        // helper returns.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Clicks a button of {@code from} and starts the screen it asks for. */
    static <T extends Activity> T open(Activity from, int button) throws ClassNotFoundException {
        from.findViewById(button).performClick();
        return follow(from);
    }

    /** Launches the app and goes on to the main menu: by the welcome page's button, or the splash. */
    static MainActivity mainMenu() throws ClassNotFoundException {
        FullscreenActivity start = launch();
        WebView page = start.findViewById(R.id.web);
        // The web page with id web appears only on the first launch; later launches show the
        // splash.
        if (page != null) {
            ((FullscreenActivity.WebAppInterface) shadowOf(page).getJavascriptInterface("Android")).go();
        } else {
            // The splash waits 700 ms before it starts the main menu, as LaunchTest checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        }
        // If the launch ended on Update instead of the menu, the cast to MainActivity throws here.
        return follow(start);
    }
}
