/*
 * Drives Counter through its views and reads the number in textView: button5 counts, button3
 * resets, button4 opens a dialog whose editText and button6 set a value, and the down and up
 * buttons choose the direction. A set value counts down to zero; the press after zero vibrates for
 * 500 ms, and the next one counts up from zero. Each helper call reaches Counter through a fresh
 * launch of the main menu.
 */
package ixmerex.skssf.cyberwing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

/** The Tally Counter, opened from the main menu. */
public class CounterTest extends AppTest {

    /**
     * Every call builds a new Counter, so anything that carries over between calls is stored
     * outside the activity.
     */
    static Counter counter() throws Exception {
        return open(mainMenu(), R.id.counter);
    }

    static void press(Counter counter, int times) {
        for (int i = 0; i < times; i++) {
            counter.findViewById(R.id.button5).performClick();
        }
    }

    static String shown(Counter counter) {
        return ((TextView) counter.findViewById(R.id.textView)).getText().toString();
    }

    /**
     * Takes the dialog Robolectric saw last, which is the one button4 just opened.
     */
    static void set(Counter counter, String value) {
        counter.findViewById(R.id.button4).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(value);
        dialog.findViewById(R.id.button6).performClick();
    }

    static ShadowVibrator vibrator() {
        // getMilliseconds gives the length of the last vibration started.
        return shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE));
    }

    @Test
    public void countsResetsAndCountsDownFromASetValue() throws Exception {
        Counter counter = counter();
        assertEquals("0", shown(counter));
        press(counter, 3);
        assertEquals("3", shown(counter));
        counter.findViewById(R.id.button3).performClick();
        assertEquals("0", shown(counter));

        set(counter, "33");
        press(counter, 33);
        assertEquals("0", shown(counter));
        // Reaching zero alone starts no vibration.
        assertFalse(vibrator().isVibrating());
        press(counter, 1);
        // The press past zero stays at 0 and vibrates instead of counting.
        assertEquals("0", shown(counter));
        assertEquals(500, vibrator().getMilliseconds());
        press(counter, 1);
        // After that the tally counts up again from zero.
        assertEquals("1", shown(counter));
    }

    @Test
    public void setWithANonNumberShowsAToastAndKeepsTheTallyAndDirection() throws Exception {
        Counter counter = counter();
        press(counter, 7);
        set(counter, "five");
        // The failed set leaves the tally at 7, and the press that gives 8 shows it still counts
        // up.
        assertEquals("Enter a Number", ShadowToast.getTextOfLatestToast());
        assertEquals("7", shown(counter));
        press(counter, 1);
        assertEquals("8", shown(counter));
    }

    @Test
    public void directionButtonsChooseUpOrDownAndOutlastSet() throws Exception {
        Counter counter = counter();
        press(counter, 2);
        counter.findViewById(R.id.down).performClick();
        press(counter, 1);
        // Down from 2 gives 1.
        assertEquals("1", shown(counter));
        counter.findViewById(R.id.up).performClick();
        set(counter, "10");
        press(counter, 1);
        // With up chosen before the set, 10 counts up to 11, whereas in the first test a set alone
        // counts down.
        assertEquals("11", shown(counter));
    }

    @Test
    public void bothVolumeKeysCount() throws Exception {
        Counter counter = counter();
        counter.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        counter.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        // Each volume key adds one, so the two presses give 2.
        assertEquals("2", shown(counter));
    }

    @Test
    public void countIsKeptAfterBackAndUpAndUpReturnsToTheMainMenu() throws Exception {
        Counter counter = counter();
        press(counter, 4);
        // Back finishes this Counter; the next counter() builds a new one, and 4 there shows the
        // count was stored.
        counter.onBackPressed();
        counter = counter();
        assertEquals("4", shown(counter));

        press(counter, 1);
        // clickMenuItem returns true only when the screen handled the Up item.
        assertTrue(shadowOf(counter).clickMenuItem(android.R.id.home));
        assertTrue(counter.isFinishing());
        // UpNavigation turned Up into a start of MainActivity.
        assertTrue(follow(counter) instanceof MainActivity);
        // 5 is the four from before plus the press just made.
        assertEquals("5", shown(counter()));
    }
}
