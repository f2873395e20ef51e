/*
 * Stand-in for pdfium's document handle (see PdfiumCore): it holds the PDFBox document.
 */
package com.shockwave.pdfium;

public class PdfDocument {
    final org.apache.pdfbox.pdmodel.PDDocument pdf;

    PdfDocument(org.apache.pdfbox.pdmodel.PDDocument pdf) {
        this.pdf = pdf;
    }
}
