/*
 * Stand-in for the pdfium renderer of com.github.mhiew:pdfium-android, whose native code is built
 * for Android only and cannot load on the host JVM where the tests run. It has just the members
 * that the PDF viewer calls while it loads and draws a document, and hands the work to Apache
 * PDFBox: the file's real page count and sizes, and each page drawn into the viewer's bitmap.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

public class PdfiumCore {

    /**
     * The context is ignored, unlike pdfium, which reads the screen density from it.
     */
    public PdfiumCore(Context context) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // The document takes the descriptor over: the viewer does not close it.
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(fd)) {
            return newDocument(in.readAllBytes(), password);
        }
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return new PdfDocument(Loader.loadPDF(data, password));
    }

    public int getPageCount(PdfDocument doc) {
        return doc.pdf.getNumberOfPages();
    }

    /** The page's size in points. */
    public Size getPageSize(PdfDocument doc, int index) {
        PDRectangle box = doc.pdf.getPage(index).getCropBox();
        return new Size(Math.round(box.getWidth()), Math.round(box.getHeight()));
    }

    /**
     * Returns the index itself instead of a native page handle, and opens nothing.
     */
    public long openPage(PdfDocument doc, int index) {
        return index;
    }

    /**
     * Draws the page scaled to drawSizeX by drawSizeY with its top left corner at (startX, startY)
     * of the bitmap, on white; what falls outside the bitmap is cut off.
     */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int index, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) throws IOException {
        // renderAnnot is ignored: PDFBox draws annotations either way, while pdfium draws them
        // only when it is true.
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(startX, startY, drawSizeX, drawSizeY);
        graphics.translate(startX, startY);
        PDRectangle box = doc.pdf.getPage(index).getCropBox();
        graphics.scale(drawSizeX / box.getWidth(), drawSizeY / box.getHeight());
        new PDFRenderer(doc.pdf).renderPageToGraphics(index, graphics);
        graphics.dispose();
        bitmap.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height);
    }

    public void closeDocument(PdfDocument doc) throws IOException {
        doc.pdf.close();
    }
}
