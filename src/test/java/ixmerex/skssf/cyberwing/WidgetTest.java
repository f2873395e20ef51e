/*
 * Tests the home-screen widget of TallyCounter: an update broadcast for two bound ids draws both
 * with a count of 0, the image starts the launcher screen, and the button shows a toast.
 */
package ixmerex.skssf.cyberwing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

/** The home-screen widget. */
public class WidgetTest extends AppTest {

    @Test
    public void updateDrawsEachWidgetWhoseImageOpensTheAppAndWhoseButtonSaysItWillCome() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app()));
        int[] ids = {1, 2};
        for (int id : ids) {
            // Binding the ids to TallyCounter makes the update reach that provider and lets each
            // drawn view be read back.
            widgets.bindAppWidgetId(id, new ComponentName(app(), TallyCounter.class));
        }
        app().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setPackage(app().getPackageName()).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
        shadowOf(Looper.getMainLooper()).idle();

        for (int id : ids) {
            assertEquals("0", ((TextView) widgets.getViewFor(id).findViewById(R.id.count_text)).getText().toString());
        }
        View widget = widgets.getViewFor(2);
        widget.findViewById(R.id.imageView6).performClick();
        // The image opens FullscreenActivity, the same screen as the launcher entry.
        assertEquals(FullscreenActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        widget.findViewById(R.id.button7).performClick();
        // The button's intent is handled on the main looper, so it is run before the toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sorry, will be added soon", ShadowToast.getTextOfLatestToast());
    }
}
