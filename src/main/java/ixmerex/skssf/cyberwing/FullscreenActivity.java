/*
 * Launch screen that decides where the app goes on start. On a first run, judged by the Launched
 * value in this activity's own preferences equalling "fresh", it shows a welcome page in a WebView
 * whose script calls back through WebAppInterface.go() to record the launch and open MainActivity.
 * Otherwise it reads a "version" value from the default shared preferences and opens Update when
 * that number is above 16, or shows the splash layout for 700 ms before opening MainActivity.
 */
package ixmerex.skssf.cyberwing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class FullscreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getPreferences is private to this activity, so the flag read here and the flag written
        // in go() must both come from it, as they do.
        SharedPreferences sharedPreferences=getPreferences(Context.MODE_PRIVATE);

        String deflaunch = getResources().getString(R.string.Launch_state_def);
        String launchState = sharedPreferences.getString(getString(R.string.Launched), deflaunch);

       getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        if(launchState.equals("fresh")) {

            setContentView(R.layout.first_screen);

            WebView view=findViewById(R.id.web);
            view.setBackgroundColor(Color.TRANSPARENT);

            // Exposes go() to page script as Android.go(); the @JavascriptInterface mark on go()
            // is what lets the page call it.
            view.addJavascriptInterface(new WebAppInterface(getApplicationContext()),"Android");
            view.setWebViewClient(new WebViewClient());
            view.getSettings().setJavaScriptEnabled(true);
            view.loadUrl("file:///android_asset/first.html");
        }
        else {

            //if user already lounched the appication
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            int versionNumber = 0;
            // A missing value makes parseInt(null) throw, as does non-numeric text; both leave
            // versionNumber at 0, which takes the splash path.
            try{ versionNumber=Integer.parseInt(preferences.getString("version",null));}catch (Exception ex){}
            if(versionNumber >16){

                //if new update available(user must update for work this applicaton)
                Intent intent = new Intent(FullscreenActivity.this, Update.class);
                startActivity(intent);
                finish();
            }
            else{

                setContentView(R.layout.activity_fullscreen);
                // finish() after the delay takes the splash off the back stack, so back from
                // MainActivity does not return here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        //if user is old user user
                        Intent intent=new Intent(FullscreenActivity.this,MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, 700);
            }
        }
    }


    public class WebAppInterface {
        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void go() {

            SharedPreferences sharedPreferences=getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Overwrites the launch flag so later onCreate calls no longer see "fresh" and skip
            // the welcome page.
            editor.putString(getString(R.string.Launched),"1000");
            editor.commit();

            Intent oldUserInt =new Intent(FullscreenActivity.this,MainActivity.class);
            startActivity(oldUserInt);
            finish();

        }
    }
}
