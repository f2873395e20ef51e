/*
 * The Dua menu; its button with id dikr calls openDikr, which starts the Dikr list and leaves this
 * screen beneath it.
 */
package ixmerex.skssf.cyberwing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The Dua screen of the main menu. Its button opens Dikr, whose Up returns here.
 */
public class dua extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dua);
    }

    public void openDikr(View view) {
        startActivity(new Intent(this, Dikr.class));
    }
}
