/*
 * A screen with no handling of its own: all it shows and offers comes from the activity_update
 * layout.
 */
package ixmerex.skssf.cyberwing;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shown by FullscreenActivity instead of the main menu when a newer version must be installed.
 */
public class Update extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
    }
}
