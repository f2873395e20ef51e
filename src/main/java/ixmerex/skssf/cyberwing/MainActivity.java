/*
 * The main menu: one click handler serves all of its buttons and starts the screen chosen by the
 * clicked view's id, leaving the menu open beneath it.
 */
package ixmerex.skssf.cyberwing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The main menu: Dua, Books, Tally Counter and Settings.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    //button clicking events
    public void onMenuClicked(View view) {
        Intent intent;
        // Only dua, books and counter are matched; any other view sent here, including the
        // settings button, opens SettingsActivity.
        switch (view.getId()) {
            case R.id.dua:
                intent = new Intent(this, dua.class);
                break;
            case R.id.books:
                // pdf shows the asset page named by the "name" extra.
                intent = new Intent(this, pdf.class);
                intent.putExtra("name", "books.html");
                break;
            case R.id.counter:
                intent = new Intent(this, Counter.class);
                break;
            default:
                intent = new Intent(this, SettingsActivity.class);
                break;
        }
        // The menu is not finished, so Back or Up from the new screen returns to it.
        startActivity(intent);
    }
}
