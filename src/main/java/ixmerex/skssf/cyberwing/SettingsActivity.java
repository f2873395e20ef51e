/*
 * Shows a settings screen whose three switches and four language radio buttons reflect and update
 * values kept in SharedPreferences. onCreate reads each stored value, sets the matching control,
 * and only then attaches the switch listeners, so restoring saved state neither writes back nor
 * shows a toast. Each switch listener stores "yes" or "no" and confirms with a toast. Language
 * choices are saved by onRadioButtonClicked, which then asks for a restart. The Up button returns
 * to MainActivity, rebuilding the back stack when needed.
 */
package ixmerex.skssf.cyberwing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.Toast;

public class SettingsActivity extends AppCompatActivity {
    /**
     * Holds the activity itself so the anonymous listeners below can use it as a Context for
     * preferences and toasts.
     */
    Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Called right after setContentView, so the action bar from the activity's theme is
        // available to configure.
        setupActionBar();

        //definations
        final Switch pdfCounter;
        Switch vbr;
        Switch nightmode;
        pdfCounter = findViewById(R.id.switch1);
        vbr = findViewById(R.id.switch2);
        nightmode = findViewById(R.id.switchNight);

        //definations

        //to read from installation

        SharedPreferences get_state;
        // The tally-counter state is read from a preferences file and key that are both named by
        // the state_count string resource.
        get_state =context.getSharedPreferences(getString(R.string.state_count),MODE_PRIVATE);
        String default_value= getResources().getString(R.string.pdf_count_stat_def);
        // The string resource pdf_count_stat_def supplies the fallback when no value has been
        // stored; the switch is turned on only if the result is exactly "yes".
        String value= get_state.getString(getString(R.string.state_count),default_value);

        SharedPreferences vbr_state;
        vbr_state =context.getSharedPreferences(getString(R.string.state_vbr),MODE_PRIVATE);
        String vbr_def= getResources().getString(R.string.vbr_stat);
        // The vibration state is read from the file and key named by state_vbr, falling back to
        // the vbr_stat resource string.
        String vbr_valu= vbr_state.getString(getString(R.string.state_vbr),vbr_def);


        //from night mode
        SharedPreferences night_mode;
        night_mode = getApplicationContext().getSharedPreferences("night_mode",MODE_PRIVATE);
        // The empty default means a fresh install shows night mode off, since only "yes" turns the
        // switch on.
        String night_mode_out = night_mode.getString("night_mode","");
        //from night mode

        //from language prefernce
        SharedPreferences lang_pre;
        lang_pre = getApplicationContext().getSharedPreferences("lang_pre",MODE_PRIVATE);
        // With no stored choice the language defaults to "english", so the English button starts
        // checked.
        String lang = lang_pre.getString("lang_pre","english");
        //from language preference
        //to read from installation

        //setting status foe switches loaded from internal storage
        if (value.equals("yes"))
        {
            // These setChecked calls run before any listener is attached, so restoring the saved
            // state fires no onCheckedChanged and writes nothing back.
            pdfCounter.setChecked(true);
        }
        if (vbr_valu.equals("yes"))
        {
            vbr.setChecked(true);
        }
        if (night_mode_out.equals("yes"))
        {
            nightmode.setChecked(true);
        }
        //setting status foe switches loaded from internal storage

        RadioButton eng,mal,kan,tam;


        eng = findViewById(R.id.english);
        mal = findViewById(R.id.malayalam);
        kan = findViewById(R.id.kannada);
        tam = findViewById(R.id.tamil);


        //getting preference
        switch (lang)
        {
            case "english":
                eng.setChecked(true);
                break;
            case "malayalam":
                mal.setChecked(true);
                break;
            case "kannada":
                kan.setChecked(true);
                break;
            case "tamil":
                tam.setChecked(true);
                break;
            // An unrecognised stored value leaves every language button unchecked.
            default:
                break;

        }
        //getting preference

        //for pdf switch
        pdfCounter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    SharedPreferences set_status;
                    // Writes to the file and key both named by pdf_count_stat, which are not the
                    // names read at startup; any change here must keep the reader elsewhere in
                    // step.
                    set_status = context.getSharedPreferences(getString(R.string.pdf_count_stat),MODE_PRIVATE);
                    SharedPreferences.Editor editor= set_status.edit();
                    editor.putString(getString(R.string.pdf_count_stat),"yes");
                    // commit() writes synchronously on the UI thread, so the value is on disk
                    // before the toast appears.
                    editor.commit();
                    Toast.makeText(context,"Tally Counter Enabled on PDF",Toast.LENGTH_SHORT).show();
                }
                else {
                    SharedPreferences set_status;
                    set_status = context.getSharedPreferences(getString(R.string.pdf_count_stat),MODE_PRIVATE);
                    SharedPreferences.Editor editor= set_status.edit();
                    editor.putString(getString(R.string.pdf_count_stat),"no");
                    editor.commit();
                    Toast.makeText(context,"Tally Counter Disabled on PDF",Toast.LENGTH_SHORT).show();
                }
            }
        });
        //for pdf switch
        //for vibration switch
        vbr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               if(isChecked)
               {
                   SharedPreferences set_status_v;
                   // Writes to the file named by vbr_stat under the key named by state_vbr;
                   // startup reads the file named by state_vbr.
                   set_status_v = context.getSharedPreferences(getString(R.string.vbr_stat),MODE_PRIVATE);
                   SharedPreferences.Editor editor= set_status_v.edit();
                   editor.putString(getString(R.string.state_vbr),"yes");
                   editor.commit();
                   Toast.makeText(context,"Vibration ON",Toast.LENGTH_SHORT).show();
               }
               else
               {
                   SharedPreferences set_status_v;
                   set_status_v = context.getSharedPreferences(getString(R.string.vbr_stat),MODE_PRIVATE);
                   SharedPreferences.Editor editor= set_status_v.edit();
                   editor.putString(getString(R.string.state_vbr),"no");
                   editor.commit();
                   Toast.makeText(context,"Vibration OFF",Toast.LENGTH_SHORT).show();
               }
            }
        });
        //for vibration switch

        //for night mode
        nightmode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {

                    SharedPreferences state_night_mode;
                    // Night mode uses the same literal file and key, "night_mode", on both read
                    // and write, so a toggle here is what the next onCreate shows.
                    state_night_mode = getApplicationContext().getSharedPreferences("night_mode",MODE_PRIVATE);
                    SharedPreferences.Editor editor= state_night_mode.edit();
                    editor.putString("night_mode","yes");
                    editor.commit();
                    Toast.makeText(context,"Night Mode ON",Toast.LENGTH_SHORT).show();

                }
                else {

                    SharedPreferences state_night_mode;
                    state_night_mode = getApplicationContext().getSharedPreferences("night_mode",MODE_PRIVATE);
                    SharedPreferences.Editor editor= state_night_mode.edit();
                    editor.putString("night_mode","no");
                    editor.commit();
                    Toast.makeText(context,"Night Mode OFF",Toast.LENGTH_SHORT).show();

                }
            }
        });
        //for night mode
    }
    //onCreate end

    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();
        // The file and key are both the literal "lang_pre", matching what onCreate reads.
        SharedPreferences lang_pre=  getApplicationContext().getSharedPreferences("lang_pre",MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor=lang_pre.edit();
        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.english:
                // If the clicked button is no longer checked, nothing is put, commit saves no
                // change, yet the restart dialog still appears.
                if (checked)
                {
                    editor.putString("lang_pre","english");
                }
                editor.commit();
                showAlert();
                break;
            case R.id.malayalam:
                if (checked)
                {
                    editor.putString("lang_pre","malayalam");
                }
                editor.commit();
                showAlert();
                break;
            case R.id.kannada:
                if (checked)
                {
                    editor.putString("lang_pre","kannada");
                }
                editor.commit();
                showAlert();
                break;
            case R.id.tamil:
                if (checked)
                {
                    editor.putString("lang_pre","tamil");
                }
                editor.commit();
                showAlert();
                break;

        }
    }


    private void showAlert() {

        // The dialog only informs: the language is already stored, and nothing here applies it to
        // the running app.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Being non-cancelable, the dialog can be dismissed only with its OK button, not by Back
        // or an outside tap.
        builder.setMessage("Please restart your device to change language.!!")
                .setCancelable(false)
                .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog dialog= builder.create();
        dialog.show();

    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the Up arrow and
        // title are set only if one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Settings");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent upIntent = new Intent(this, MainActivity.class);
            // True when this screen was opened from another app's task; a fresh stack headed by
            // MainActivity is then started and this activity finishes.
            if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
                TaskStackBuilder.from(this)
                        .addNextIntent(upIntent)
                        .startActivities();
                finish();
            } else {
                // Otherwise the existing MainActivity in this task is brought forward and the
                // activities above it are finished.
                NavUtils.navigateUpTo(this, upIntent);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
