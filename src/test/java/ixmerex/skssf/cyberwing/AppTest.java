package ixmerex.skssf.cyberwing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Walks the app as a user does: from its launcher, one started screen after another. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app from its launcher entry. */
    static FullscreenActivity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(FullscreenActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FullscreenActivity.class, intent).setup().get();
    }

    /** Starts the screen that {@code from} asked for last, as the system does. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<T> screen = (Class<T>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Clicks a button of {@code from} and starts the screen it asks for. */
    static <T extends Activity> T open(Activity from, int button) throws ClassNotFoundException {
        from.findViewById(button).performClick();
        return follow(from);
    }

    /** A first launch whose welcome button leads to the main menu. */
    static MainActivity mainMenu() throws ClassNotFoundException {
        FullscreenActivity welcome = launch();
        WebView page = (WebView) welcome.findViewById(R.id.web);
        ((FullscreenActivity.WebAppInterface) shadowOf(page).getJavascriptInterface("Android")).go();
        return follow(welcome);
    }
}
