/*
 * Draws the first PDF page from a cached bitmap. loadPdf stores the path and target size and opens
 * the document, render turns page 0 into that bitmap, and onDraw only rescales it to the view.
 * Because the path outlives the closed document, render after a detach loads the file again.
 */
package com.ZALVATO.WeddingFlowerCrownPhoto.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.rendering.ImageType;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;

/**
 * Shows page 0 of a PDF file, fitted into the size given to loadPdf. loadPdf opens the document,
 * render draws the page, onDetachedFromWindow releases the document and keeps the drawn page.
 */
public class DynamicPdfView extends View {
    private PDDocument document;
    private String path;
    private int targetWidth, targetHeight;
    private Bitmap page;
    /**
     * Reused by every onDraw, so drawing allocates no Rect.
     */
    private final Rect bounds = new Rect();

    public DynamicPdfView(Context context) {
        super(context);
    }

    public DynamicPdfView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadPdf(Context context, int width, int height, String path) {
        // PdfBox's Android resources must be set up before any document loads, here with the
        // application context.
        if (!PDFBoxResourceLoader.isReady()) {
            PDFBoxResourceLoader.init(context.getApplicationContext());
        }
        // Any earlier document is closed before it is replaced. A failed load leaves document null
        // with path set, so render retries it.
        closeDocument();
        this.path = path;
        targetWidth = width;
        targetHeight = height;
        try {
            document = PDDocument.load(new File(path));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Draws page 0 at the largest scale that fits; a file that can't be read leaves the view as it was. */
    public void render() {
        try {
            if (document == null && path != null) {
                document = PDDocument.load(new File(path));
            }
            // A document with no pages leaves the previous bitmap in place.
            if (document == null || document.getNumberOfPages() == 0) {
                return;
            }
            PDRectangle box = document.getPage(0).getCropBox();
            // Fits the crop box inside the target. A 612x792 point page into 300x300 gives
            // min(0.49, 0.38) = 0.38, so the page renders about 232x300 pixels.
            float scale = Math.min(targetWidth / box.getWidth(), targetHeight / box.getHeight());
            page = new PDFRenderer(document).renderImage(0, scale, ImageType.RGB);
            invalidate();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        closeDocument();
    }

    private void closeDocument() {
        if (document != null) {
            try {
                document.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            document = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (page != null) {
            float scale = Math.min((float) getWidth() / page.getWidth(), (float) getHeight() / page.getHeight());
            int w = Math.round(page.getWidth() * scale), h = Math.round(page.getHeight() * scale);
            // Keeps the bitmap's aspect ratio and centres it. A 232x300 page in a 400x600 view
            // scales by 1.72 to 400x517 and spans from y 41 to 558.
            bounds.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
            canvas.drawBitmap(page, null, bounds, null);
        }
    }
}
