/*
 * Keeps a tally that the user raises or lowers with an on-screen button or either volume key, and
 * keeps it between visits. onCreate reads the last saved count and the vibration setting from two
 * SharedPreferences files, then wires the count, reset and set buttons. count() is the one place
 * that steps the number on a press. The Set dialog replaces the count and, unless a direction
 * radio button has been tapped, switches to counting down. setLastCount writes counterTab back as
 * a string on up navigation, back press and destroy, and onCreate reads that value the next time.
 */
package ixmerex.skssf.cyberwing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

public class Counter extends AppCompatActivity {

    //declaration
    TextView tv;
    Button count;
    Button set;
    Button reset;
    /**
     * Kept as a field so the Set button's listener, created before the dialog exists, can dismiss
     * it; it is assigned from builder.show().
     */
    AlertDialog setDialog;
    EditText edt;
    Button btset;
    /**
     * counterTab is the shown and saved count; enteredCount holds the last number entered in the
     * Set dialog.
     */
    int enteredCount = 0, counterTab;//counter tabe for hold count
    /**
     * lastCount is the saved count as read at start-up; vibrationState is compared with "yes" in
     * count() to decide on the short buzz for each press.
     */
    String lastCount, vibrationState;
    /**
     * countUp true means presses add; directionTapped records whether a direction radio button
     * was tapped.
     */
    boolean countUp = true;
    boolean down = false;
    boolean directionTapped = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counter);
        setupActionBar();

        tv = findViewById(R.id.textView);
        count = findViewById(R.id.button5);
        set = findViewById(R.id.button4);
        reset = findViewById(R.id.button3);


        // The preferences file name and the key are the same string resource, and setLastCount
        // uses the identical pair, so both places must change together.
        SharedPreferences countShared = getSharedPreferences(getString(R.string.counter_count), Context.MODE_PRIVATE);
        String defCount = getResources().getString(R.string.counter_def);
        lastCount = countShared.getString(getString(R.string.counter_count), defCount);

        SharedPreferences viberShared = getSharedPreferences(getString(R.string.vbr_stat), Context.MODE_PRIVATE);
        String defVbrState = getResources().getString(R.string.vbr_stat_def);
        vibrationState = viberShared.getString(getString(R.string.state_vbr), defVbrState);

        tv.setText(lastCount);
        // The stored value is written by setLastCount from an int, so it parses back; the
        // R.string.counter_def default must also be numeric, or Integer.valueOf throws here.
        counterTab = Integer.valueOf(lastCount);

        //Button countButon
        count.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                count();
            }
        });


        // Reset Button
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the number is cleared; countUp and directionTapped keep their values, so
                // after a reset while counting down the next press finds zero, buzzes and flips to
                // counting up.
                counterTab = 0;
                tv.setText(String.valueOf(counterTab));
            }
        });

        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new builder, view and listener are made on each tap, and edt, btset and
                // setDialog are overwritten with the latest dialog's widgets.
                AlertDialog.Builder builder = new AlertDialog.Builder(Counter.this);
                View dialogView = LayoutInflater.from
                        (Counter.this).inflate(R.layout.getcount, null);
                builder.setView(dialogView);
                edt = dialogView.findViewById(R.id.editText);
                edt.requestFocus(); //bring cursor
                btset = dialogView.findViewById(R.id.button6);


                btset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // On non-numeric input the toast is shown and the dialog stays open; the
                        // count and direction are left as they were.
                        try {
                            //take test fild to user insert
                            enteredCount = Integer.parseInt(edt.getText().toString());
                        } catch (Exception ex) {
                            // parseInt also throws for empty text and for values outside the int
                            // range, such as 3000000000, so those inputs land here too.
                            Toast.makeText(Counter.this, "Enter a Number", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        tv.setText(String.valueOf(enteredCount));//set count for user enterated number
                        counterTab = enteredCount;//counter tab fo counter set acording user set
                        setDialog.dismiss();
                        // Entering a number means counting down unless a direction was already
                        // picked; e.g. entering 3 with no radio tap gives presses 2, 1, 0, then a
                        // 500 ms buzz and a switch to counting up.
                        if (!directionTapped) {
                            countUp = false;
                        }
                    }
                });
                // show() builds and displays the dialog in one step; the returned instance is what
                // the Set listener dismisses.
                setDialog = builder.show();
            } //---------end onclick
        });
    }//-----------------	 end onCreate

    //===================counter event=========================
    public void count() {

        // While countUp is true every press adds one; otherwise presses count down toward zero.
        if (countUp) {
            counterTab++;
            tv.setText(String.valueOf(counterTab));
        }

        else if (counterTab != 0) {
            counterTab--;
            tv.setText(String.valueOf(counterTab));
        }
        else {
            // Zero reached while counting down: this press leaves the count at 0, gives a long 500
            // ms buzz and turns the direction back to up, so the following press shows 1.
            countUp = true;
            Vibrator v = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(500);
        }

        // Runs after every branch when enabled, including the press that also gave the 500 ms
        // buzz.
        if (vibrationState.equals("yes")) {
            Vibrator viberator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
            viberator.vibrate(40);
        }
    }

     //button clicking events
    public void onRadioButtonClicked(View view) {
        // Any tap marks the direction as chosen for the rest of this activity's life, so later Set
        // entries no longer force counting down.
        directionTapped = true;
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.up:
                if (checked) {
                    countUp = true;
                }
                break;
            case R.id.down:
                if (checked) {
                    down = true;
                }
                // Unlike the up case, this runs whether or not the button reports itself checked.
                countUp = false;
                break;

        }
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Tally Counter");
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Saved before leaving so the next onCreate starts from this count.
                setLastCount();
                Intent upIntent = new Intent(this,MainActivity.class);
                // When this screen sits in a task without MainActivity below it, a new back stack
                // ending in MainActivity is built and this one finished; otherwise navigateUpTo
                // returns to the existing MainActivity.
                if ( NavUtils.shouldUpRecreateTask(this, upIntent))
                {
                    TaskStackBuilder.from(this).addNextIntent(upIntent).startActivities();
                    finish();
                }
                else
                {
                    NavUtils.navigateUpTo(this, upIntent);
                }
                return true;

        }
        return super.onOptionsItemSelected(item);
    }


    public void onBackPressed()
    {
        setLastCount();
        super.onBackPressed();
    }

    protected void onDestroy(){
        setLastCount();
        super.onDestroy();
    }


    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both volume keys count in the current direction, and returning true consumes the key so
        // the system volume does not change.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            count();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            count();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setLastCount(){
        SharedPreferences countSharedPreferences = getSharedPreferences(getString(R.string.counter_count), Context.MODE_PRIVATE);
        SharedPreferences.Editor countEditor = countSharedPreferences.edit();
        countEditor.putString(getString(R.string.counter_count),String.valueOf(counterTab));
        // commit() writes synchronously, so the count is stored before back navigation or
        // destruction carries on.
        countEditor.commit();
    }
}
