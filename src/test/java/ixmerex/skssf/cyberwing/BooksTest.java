/*
 * Tests the books page that pdf shows and the JavaScript bridge it registers as "Android".
 * Robolectric runs no script, so each bridge method is called directly; then the HTML is scanned
 * to check it calls exactly those methods and that every asset path it passes exists. A second
 * test fills the WebView history by hand to check Back.
 */
package ixmerex.skssf.cyberwing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The books page and its bridge, Dalail-ul-Khairath and Swalath. */
public class BooksTest extends AppTest {

    static String page(Activity screen) {
        // Both pdf and the DalailulKhairath screens keep their page in the view with id webView.
        return shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void booksPageEntriesOpenThePdfDalailSwalathOrANotice() throws Exception {
        pdf books = open(mainMenu(), R.id.books);
        assertEquals("file:///android_asset/books.html", page(books));
        pdf.WebAppInterface bridge = (pdf.WebAppInterface) shadowOf(books.mWebView).getJavascriptInterface("Android");

        bridge.loadpdf("dex/dikr/adkar_sabah.pdf");
        // loadpdf starts Main2Activity and hands it the path as the "name" extra.
        Intent viewer = shadowOf(books).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("dex/dikr/adkar_sabah.pdf", viewer.getStringExtra("name"));
        bridge.loadDal();
        // loadDal and loadDua each start a screen; follow builds it so its loaded URL can be read,
        // and loadDua leads to the Swalath page.
        assertEquals("file:///android_asset/dalail.html", page(follow(books)));
        bridge.loadDua();
        assertEquals("file:///android_asset/swalath.html", page(follow(books)));
        bridge.toast();
        assertEquals("Sorry File Is Not Available! Please Refer To Next Update", ShadowToast.getTextOfLatestToast());
        bridge.ntav();
        assertEquals("Not Available Now!!", ShadowToast.getTextOfLatestToast());

        String html;
        try (InputStream in = app().getAssets().open("books.html")) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Set<String> calls = new TreeSet<>();
        // For Android.loadpdf('dex/dikr/a.pdf') group 1 is loadpdf and group 2 is dex/dikr/a.pdf;
        // for Android.toast() the optional quote is absent and [^')]* stops at the bracket, so
        // group 2 is empty.
        Matcher call = Pattern.compile("Android\\.(\\w+)\\('?([^')]*)").matcher(html);
        while (call.find()) {
            calls.add(call.group(1));
            if (!call.group(2).isEmpty()) {
                // open throws when the asset is missing, which fails the test; the stream is only
                // closed.
                app().getAssets().open(call.group(2)).close();
            }
        }
        // Set equality ignores order, so any bridge call added to or missing from the page fails
        // the test.
        assertEquals(Set.of("loadpdf", "loadDal", "loadDua", "toast", "ntav"), calls);
    }

    @Test
    public void backStepsBackThroughThePagesThenCloses() throws Exception {
        pdf books = open(mainMenu(), R.id.books);
        ShadowWebView web = shadowOf(books.mWebView);
        web.pushEntryToHistory("file:///android_asset/books.html");
        // Two entries make canGoBack true for the first press.
        web.pushEntryToHistory("file:///android_asset/dalail.html");
        books.onBackPressed();
        // The shadow drops the newest entry on goBack, leaving one, so the second press has
        // nothing to go back to and the screen finishes.
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(books.isFinishing());
        books.onBackPressed();
        assertTrue(books.isFinishing());
    }
}
