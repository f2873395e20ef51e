/*
 * Lists dikr entries as buttons: most of them open a bundled HTML page in a dialog, and the last
 * three open bundled PDFs in Main2Activity. onCreate sets a fade window animation, sets up the
 * action bar and attaches one listener per button. Each HTML listener only passes a fixed asset
 * URL to showDua, which builds and shows a new dialog holding a WebView every time it is called.
 * The PDF buttons hand an asset path to Main2Activity under the "name" extra, which that activity
 * reads to choose the document. Up navigation returns to the dua screen.
 */
package ixmerex.skssf.cyberwing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

public class Dikr extends AppCompatActivity {

    // declaration for Localization
    {
        // This is an instance initializer, so the call runs while the activity object is being
        // constructed, before onCreate and before any view exists.
        LocaleUtils.updateConfig(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on the window attributes before setContentView so this window uses the Fade style
        // for its enter and exit animations.
        getWindow().getAttributes().windowAnimations = R.style.Fade;
        setContentView(R.layout.activity_dikr);
	   setupActionBar();
        // Each button id is paired by hand with one asset URL; the ids must exist in
        // activity_dikr, or findViewById returns null and setOnClickListener throws during
        // onCreate.
        Button btn = findViewById(R.id.btn);//find new button btn by using the id of btn
        btn.setOnClickListener(new View.OnClickListener(){ //handling button click events
            //it will invock when button click
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D1.html");
            }
        });


        Button btn2 = findViewById(R.id.btn2);
        btn2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D2.html");
            }
        });

        Button btn3 = findViewById(R.id.btn3);
        btn3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D3.html");
            }
        });

        Button btn4 = findViewById(R.id.btn4);
        btn4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D4.html");
            }
        });

        Button btn5 = findViewById(R.id.btn5);
        btn5.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D5.html");
            }
        });


        Button btn6 = findViewById(R.id.btn6);
        btn6.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D6.html");
            }
        });


        Button btn7 = findViewById(R.id.btn7);
        btn7.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D7.html");
            }
        });

        Button btn8 = findViewById(R.id.btn8);
        btn8.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D8.html");
            }
        });

        Button btn9 = findViewById(R.id.btn9);
        btn9.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D9.html");
            }
        });


        Button btn10 = findViewById(R.id.btn10);
        btn10.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D10.html");
            }
        });



        Button btn11 = findViewById(R.id.btn11);
        btn11.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D11.html");
            }
        });



        Button btn12 = findViewById(R.id.btn12);
        btn12.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D12.html");
            }
        });


        Button btn13 = findViewById(R.id.btn13);
        btn13.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D13.html");
            }
        });


        Button btn14 = findViewById(R.id.btn14);
        btn14.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D14.html");
            }
        });


        Button btn15 = findViewById(R.id.btn15);
        btn15.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D15.html");
            }
        });


        Button btn16 = findViewById(R.id.btn16);
        btn16.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D16.html");
            }
        });


        Button btn17 = findViewById(R.id.btn17);
        btn17.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                // Here the pattern of D-numbers breaks: btn17 loads wearingdress.html, and
                // D17.html is opened by btn31 further down.
                showDua("file:///android_asset/dikr/wearingdress.html");
            }
        });


        Button btn18 = findViewById(R.id.btn18);
        btn18.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D18.html");
            }
        });


        Button btn19 = findViewById(R.id.btn19);
        btn19.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D19.html");
            }
        });


        Button btn20 = findViewById(R.id.btn20);
        btn20.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D20.html");
            }
        });


        Button btn21 = findViewById(R.id.btn21);
        btn21.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D21.html");
            }
        });



        Button btn22 = findViewById(R.id.btn22);
        btn22.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D22.html");
            }
        });



        Button btn23 = findViewById(R.id.btn23);
        btn23.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D23.html");
            }
        });



        Button btn24 = findViewById(R.id.btn24);
        btn24.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D24.html");
            }
        });


        Button btn25 = findViewById(R.id.btn25);
        btn25.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D25.html");
            }
        });



        Button btn26 = findViewById(R.id.btn26);
        btn26.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D26.html");
            }
        });


        Button btn27 = findViewById(R.id.btn27);
        btn27.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D27.html");
            }
        });



        Button btn28 = findViewById(R.id.btn28);
        btn28.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D28.html");
            }
        });


        Button btn29 = findViewById(R.id.btn29);
        btn29.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D29.html");
            }
        });


        Button btn30 = findViewById(R.id.btn30);
        btn30.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D30.html");
            }
        });



        Button btn31 = findViewById(R.id.btn31);
        btn31.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                // The number in the file name does not follow the button number here; this button
                // shows D17.html.
                showDua("file:///android_asset/dikr/D17.html");
            }
        });


        Button btn32 = findViewById(R.id.btn32);
        btn32.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                // Like btn17 and btn33, this button uses a descriptive asset name rather than a
                // D-number, so renaming an asset means finding its string here by hand.
                showDua("file:///android_asset/dikr/kanneru.html");
            }
        });


        Button btn33 = findViewById(R.id.btn33);
        btn33.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/traveling.html");
            }
        });


        Button btn34 = findViewById(R.id.btn34);
        btn34.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                showDua("file:///android_asset/dikr/D34.html");
            }
        });


        Button btn35 = findViewById(R.id.btn35);
        btn35.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
	
                // Main2Activity reads this extra with getString("name") and passes it straight to
                // PDFView.fromAsset, so the key must match there.
                Intent intent = new Intent(Dikr.this,Main2Activity.class);//intent to the pdf viewer
                intent.putExtra("name","dex/dikr/adkar_sabah.pdf");//asset path of the pdf to show
                startActivity(intent);
            }
        });



        Button btn36 = findViewById(R.id.btn36);
        btn36.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {

                // Same viewer, different document; each press starts a new Main2Activity on top of
                // this screen.
                Intent intent = new Intent(Dikr.this,Main2Activity.class);//intent to the pdf viewer
                intent.putExtra("name","dex/dikr/adkar_masa.pdf");//asset path of the pdf to show
                startActivity(intent);
            }
        });

        Button btn37 = findViewById(R.id.btn37);
        btn37.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {

                Intent intent = new Intent(Dikr.this,Main2Activity.class);//intent to the pdf viewer
                intent.putExtra("name","dex/dikr/ixmerex_majlis.pdf");//asset path of the pdf to show
                startActivity(intent);
            }
        });
    }


/**
 * Each call inflates a new R.layout.filename and builds a new dialog, so repeated taps give
 * separate dialogs rather than reusing one; the builder adds no buttons, so the dialog is closed
 * by cancelling it, for example with back.
 */
public void  showDua(String fileName){//api for opening dua
    AlertDialog.Builder builder= new AlertDialog.Builder(Dikr.this); //object for alert dialog
    View alertLayout = LayoutInflater.from(Dikr.this).inflate(R.layout.filename,null);//show layout
    builder.setView(alertLayout);//controle alertdailoge
    // The WebView belongs to the inflated dialog layout, not the activity layout, so the lookup
    // goes through alertLayout.
    WebView podWeb=alertLayout.findViewById(R.id.webView); //controle with webview
    // Loading starts before the dialog is shown; JavaScript is left at the WebView default of off,
    // so scripts in these pages do not run.
    podWeb.loadUrl(fileName);//acess file
    // The dialog returned by show() is not kept; nothing else in this class refers to it.
    builder.show();
}

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Dikr");
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up goes to the dua activity, the level above this list, not to MainActivity as
                // Counter does.
                Intent upIntent = new Intent(this,dua.class);
                // If this activity was started in a task that does not hold the parent, a new
                // stack with the dua screen is built and this one finished; otherwise navigateUpTo
                // returns to the existing parent.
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
        // Any other menu item gets the default handling.
        return super.onOptionsItemSelected(item);
    }
}
