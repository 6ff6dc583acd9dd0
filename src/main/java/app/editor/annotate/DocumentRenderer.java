/*
 * Turns a file descriptor into bitmaps. PDFs are rendered page by page at twice their page size,
 * and anything else is decoded as one image. Every load method returns the same bitmaps list:
 * renderPdf empties it first, while decodeImage appends to it. pageIndex narrows PDF rendering to
 * one page, and background, unless it is -1, fills each page before drawing.
 */
package app.editor.annotate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentRenderer {
    public final List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * As a color, -1 is opaque white, so white can never be requested as a fill. The sentinel
     * leaves each bitmap as created.
     */
    public int background = -1;
    public Integer pageIndex;

    public DocumentRenderer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * The hash comparison only narrows the choice, and equals confirms it. PDF goes to renderPdf,
     * while JPEG, null and every other type take the same decodeImage path.
     */
    public final List<Bitmap> loadBitmaps(String mimeType, ParcelFileDescriptor filedescriptor) {
        Intrinsics.checkNotNullParameter(filedescriptor, "filedescriptor");
        if (mimeType != null) {
            int hashCode = mimeType.hashCode();
            if (hashCode != -1487394660) {
                if (hashCode == -1248334925 && mimeType.equals("application/pdf")) {
                    return renderPdf(filedescriptor);
                }
            } else if (mimeType.equals("image/jpeg")) {
                return decodeImage(filedescriptor);
            }
        }
        return decodeImage(filedescriptor);
    }

    public final List<Bitmap> decodeImage(ParcelFileDescriptor filedescriptor) {
        Intrinsics.checkNotNullParameter(filedescriptor, "filedescriptor");
        Bitmap image = BitmapFactory.decodeFileDescriptor(filedescriptor.getFileDescriptor(), null, null);
        // A failed decode yields null and leaves the list unchanged. Nothing is cleared here, so
        // repeated calls accumulate images.
        if (image != null) {
            this.bitmaps.add(image);
        }
        return this.bitmaps;
    }

    public final List<Bitmap> renderPdf(ParcelFileDescriptor filedescriptor) {
        Intrinsics.checkNotNullParameter(filedescriptor, "filedescriptor");
        this.bitmaps.clear();
        try {
            PdfRenderer renderer = new PdfRenderer(filedescriptor);
            int iterations = renderer.getPageCount();
            int i = 0;
            // render at most the first five pages unless a single page is requested
            if (iterations > 5) {
                iterations = 5;
            }
            // Example: with 12 pages and no pageIndex, pages 0 to 4 are drawn. With pageIndex 7,
            // the loop runs only i = 7 and ignores the five-page cap.
            Integer num = this.pageIndex;
            if (num != null) {
                Intrinsics.checkNotNull(num);
                i = num.intValue();
                Integer num2 = this.pageIndex;
                Intrinsics.checkNotNull(num2);
                iterations = num2.intValue() + 1;
            }
            for (; i < iterations; i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                Intrinsics.checkNotNullExpressionValue(page, "renderer.openPage(i)");
                // A 612 by 792 page gives a 1224 by 1584 ARGB_8888 bitmap, about 7.8 MB at four
                // bytes per pixel.
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
                if (this.background != -1) {
                    bitmap.eraseColor(this.background);
                }
                // With no clip and no transform, the page is scaled to fill the whole bitmap; mode
                // 1 is display rendering.
                page.render(bitmap, null, null, 1);
                List<Bitmap> list = this.bitmaps;
                Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
                list.add(bitmap);
                // PdfRenderer allows one open page at a time, so each page is closed before the
                // next openPage.
                page.close();
            }
            renderer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.bitmaps;
    }
}
