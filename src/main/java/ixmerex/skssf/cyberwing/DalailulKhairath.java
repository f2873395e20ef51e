/*
 * Loads one HTML page from the assets into the WebView of the shared activity_pdf layout; a
 * subclass changes only the page field.
 */
package ixmerex.skssf.cyberwing;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the Dalail-ul-Khairath page from the assets; relSwalath shows its own page the same way.
 */
public class DalailulKhairath extends Activity {
    /** The asset page this screen shows. */
    String page = "dalail.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        WebView webView = findViewById(R.id.webView);
        // page is read here, after a subclass's instance initializer has run during construction,
        // so relSwalath's value is the one loaded.
        webView.loadUrl("file:///android_asset/" + page);
    }
}
