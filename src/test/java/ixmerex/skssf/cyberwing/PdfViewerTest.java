/*
 * Tests the PDF viewer on the first Dikr PDF: after waiting for the viewer's own threads to draw,
 * it reads the viewer's private cache and night-mode fields by reflection and checks that page 0
 * was drawn with dark pixels. The drawing goes through the PdfiumCore of the stubs, which renders
 * with PDFBox.
 */
package ixmerex.skssf.cyberwing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.model.PagePart;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/** The PDF viewer, opened from Dikr's first PDF button. */
public class PdfViewerTest extends AppTest {

    static Main2Activity viewer() throws Exception {
        // btn35 opens dex/dikr/adkar_sabah.pdf, as DikrTest checks.
        Main2Activity viewer = open(open(open(mainMenu(), R.id.dua), R.id.dikr), R.id.btn35);
        PDFView pdfView = viewer.findViewById(R.id.pdfView);
        // The viewer loads and draws on its own threads; the first load in a JVM takes seconds.
        for (int i = 0; i < 2000 && renderedParts(pdfView).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return viewer;
    }

    /** A field that the viewer keeps to itself. */
    static Object state(PDFView pdfView, String name) throws Exception {
        // getDeclaredField sees only fields declared in PDFView itself and throws
        // NoSuchFieldException for any other name.
        Field field = PDFView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(pdfView);
    }

    /** The page parts that the viewer has drawn and keeps to show. */
    @SuppressWarnings("unchecked")
    static List<PagePart> renderedParts(PDFView pdfView) throws Exception {
        Object cacheManager = state(pdfView, "cacheManager");
        Method parts = cacheManager.getClass().getMethod("getPageParts");
        // setAccessible lets the call through even where the method's class is not public.
        parts.setAccessible(true);
        return (List<PagePart>) parts.invoke(cacheManager);
    }

    static boolean hasDarkPixel(Bitmap bitmap) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int pixel = bitmap.getPixel(x, y);
                // Opaque and red below 100: black text 0xFF000000 passes, while a white background
                // or transparent pixels do not.
                if (Color.alpha(pixel) == 255 && Color.red(pixel) < 100) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void loadsTheAssetPdfAndDrawsItsFirstPage() throws Exception {
        Main2Activity viewer = viewer();
        PDFView pdfView = viewer.findViewById(R.id.pdfView);
        // The page count comes from the file, read by PDFBox.
        assertEquals(2, pdfView.getPageCount());
        List<PagePart> parts = renderedParts(pdfView);
        assertFalse(parts.isEmpty());
        // The first part drawn is page 0.
        assertEquals(0, parts.get(0).getPage());
        assertTrue(hasDarkPixel(parts.get(0).getRenderedBitmap()));
    }

    @Test
    public void nightModeAndCounterBannerAreOffUnlessSet() throws Exception {
        Main2Activity viewer = viewer();
        assertEquals(View.GONE, viewer.findViewById(R.id.imageView8).getVisibility());
        // nightMode is a private field, read by reflection; the Object overload of assertEquals
        // compares it with the boxed false.
        assertEquals(false, state(viewer.findViewById(R.id.pdfView), "nightMode"));
        WebView banner = viewer.findViewById(R.id.webView);
        assertEquals(View.GONE, banner.getVisibility());
        // The banner page is loaded even while the banner is hidden.
        assertEquals("file:///android_asset/banCounter.html", shadowOf(banner).getLastLoadedUrl());
    }
}
