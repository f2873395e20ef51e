/*
 * Opens an HTML file from the app's assets in a WebView and lets that page's JavaScript launch
 * other screens or show toasts through an object named "Android". The launching Intent must carry
 * a "name" extra holding the asset path. The methods in WebAppInterface are the page's only way
 * back into native code, and Back walks the WebView history before it closes the activity.
 */
package ixmerex.skssf.cyberwing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class pdf extends Activity {
WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        // getExtras returns null when the Intent has no extras, so this screen must always be
        // started with the "name" extra.
        Bundle bundle_in = getIntent().getExtras();
        String name = bundle_in.getString("name");
        mWebView = findViewById(R.id.webView);
        // Force links and redirects to open in the WebView instead of in a browser
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        // Enable Javascript
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Registered before loadUrl so the page's scripts can call it as soon as they run, for
        // example Android.loadpdf("b.pdf").
        mWebView.addJavascriptInterface(new WebAppInterface(getApplicationContext()),"Android");
        webSettings.setDomStorageEnabled(true);
        mWebView.loadUrl("file:///android_asset/" + name);

    }
    /**
     * An inner class, so it can start activities through pdf.this; its toasts use the application
     * context passed in.
     */
    public class WebAppInterface {
        Context mContext;
        /** Instantiate the interface and set the context */
        WebAppInterface(Context c) {
            mContext = c;
        }
        @JavascriptInterface
        public void loadpdf(String url)
        {

            Intent i = new Intent(pdf.this,Main2Activity.class);
            // The page-supplied string is handed on unchanged as Main2Activity's "name" extra.
            i.putExtra("name",url);
            pdf.this.startActivity(i);
        }
        @JavascriptInterface
        public void loadDal()
        {
            Intent i = new Intent(pdf.this,DalailulKhairath.class);
            pdf.this.startActivity(i);
        }
        @JavascriptInterface
        public void loadDua()
        {
            Intent i = new Intent(pdf.this,relSwalath.class);
            pdf.this.startActivity(i);
        }

        @JavascriptInterface
        public void toast()
        {
            Toast.makeText(mContext,"Sorry File Is Not Available! Please Refer To Next Update",Toast.LENGTH_LONG).show();
        }
        @JavascriptInterface
        public void ntav()
        {
            Toast.makeText(mContext,"Not Available Now!!",Toast.LENGTH_LONG).show();
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        // Go back in the WebView history if there is any, otherwise close
        if ((mWebView.canGoBack())) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

}
