/*
 * Shows one PDF from the app's assets full screen, chosen by the "name" extra that callers such as
 * Dikr supply. onCreate reads two flags from separate SharedPreferences files. One is a night-mode
 * flag that reveals a dark overlay image and turns on the PDF viewer's night mode; the other
 * reveals a WebView loading a local banner page. The viewer reports each page change back into
 * pageNumber.
 */
package ixmerex.skssf.cyberwing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

public class Main2Activity extends Activity {
    ImageView mNightView;
    public int pageNumber = 0;
    PDFView pdfView;
    WebView mWebView;
    public boolean nightKey = false;
    String data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the window is created full screen with no
        // title bar.
        setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        super.onCreate(savedInstanceState);

        SharedPreferences nightSharedPreferences = getApplicationContext().getSharedPreferences("night_mode", Context.MODE_PRIVATE);
        // The field nightKey, set below, drives both the overlay and PDF night mode. A missing or
        // empty value leaves night mode off.
        String nightMode = nightSharedPreferences.getString("night_mode", "");

        setContentView(R.layout.activity_main2);


        if (nightMode.equals("yes")) {
            mNightView=findViewById(R.id.imageView8);
            mNightView.setVisibility(View.VISIBLE);
            this.nightKey= true;
        }

        // The value is a path inside the assets folder, such as dex/dikr/adkar_sabah.pdf, and is
        // used as given.
        data= getIntent().getExtras().getString("name");


        pdfView = findViewById(R.id.pdfView);

        // The builder chain configures the viewer and load() starts it; pageNumber is still 0
        // here, so a new activity opens on the first page.
        pdfView.fromAsset(data)

                .enableDoubletap(true)
                .defaultPage(pageNumber)
                .enableAnnotationRendering(false)
                .password(null)
                .nightMode(this.nightKey)

                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        // Zero-based, like the value given to defaultPage.
                        pageNumber = page;

                    }
                })
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {

                    }
                })
                .onRender(new OnRenderListener() {
                    @Override
                    public void onInitiallyRendered(int nbPages) {
                        pdfView.pageFillsScreen();
                    }
                })
                .load();


        mWebView= findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The banner page loads whether or not it is shown; only its visibility depends on the
        // preference below.
        mWebView.loadUrl("file:///android_asset/banCounter.html");

        //check sharedpreferance and make the web view visible
        SharedPreferences pdfCountSharedPreferences = this.getApplicationContext().getSharedPreferences(getString(R.string.pdf_count_stat), Context.MODE_PRIVATE);
        String defPdfCountStat= getResources().getString(R.string.pdf_count_stat_def);
        String pdfCountStat= pdfCountSharedPreferences.getString(getString(R.string.pdf_count_stat), defPdfCountStat);
        // Only the exact value "yes" makes the WebView visible; otherwise it keeps the visibility
        // the layout gives it.
        if(pdfCountStat.equals("yes")){
            mWebView.setVisibility(View.VISIBLE);
        }
    }
}
