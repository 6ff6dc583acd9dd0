/*
 * Parses the whole PDF once in the constructor and stores one size per page object. openPage
 * builds a real Page and copies the index and size into that page's shadow, which the Page getters
 * then return. Pages own nothing, so their close methods do nothing; only the renderer's close
 * touches the descriptor, and only once.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test stand-in for the device's PDF renderer (android.graphics.pdf.PdfRenderer and its Page), which
 * Robolectric 4.18.1 does not shadow and whose native part (PdfProcessor on SDK 35) cannot run on the
 * JVM. It reads the PDF's bytes from the descriptor (leaving the descriptor open and attached),
 * counts the page objects (/Type /Page) and takes each page's /MediaBox size; a rendered page is
 * painted one plain colour. As on the device, closing the renderer closes the descriptor it was given. Use with @Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class}).
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    /** The colour a rendered page is painted. */
    public static final int PAGE_COLOR = Color.rgb(250, 250, 245);

    /**
     * Matches each indirect object from "n g obj" to "endobj". DOTALL lets the lazy body span
     * several lines.
     */
    private static final Pattern OBJECT = Pattern.compile("\\d+\\s+\\d+\\s+obj\\b(.*?)\\bendobj", Pattern.DOTALL);
    /**
     * The negative lookahead rejects /Pages and other longer names, so the page tree root is not
     * counted as a page.
     */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    /**
     * Captures the four numbers of a MediaBox; negative and decimal values are allowed.
     */
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    @RealObject private PdfRenderer realRenderer;
    /**
     * One {width, height} pair per page object, in the order the objects appear in the file;
     * openPage indexes into this list.
     */
    private final List<int[]> pageSizes = new ArrayList<>();
    private ParcelFileDescriptor input;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        if (input == null) throw new NullPointerException("File descriptor cannot be null!");
        this.input = input;
        // ISO-8859-1 keeps one char per byte so the regexes can scan the binary content safely.
        String pdf = new String(read(input), StandardCharsets.ISO_8859_1);
        if (!pdf.startsWith("%PDF-")) throw new IOException("not a PDF");
        Matcher inherited = MEDIA_BOX.matcher(pdf);
        // The first MediaBox found anywhere in the file becomes the size of any page object
        // without its own. With no MediaBox at all, 612 by 792 is used.
        int[] defaultSize = inherited.find() ? size(inherited) : new int[] {612, 792};
        Matcher object = OBJECT.matcher(pdf);
        while (object.find()) {
            String body = object.group(1);
            // Objects that are not pages are skipped entirely.
            if (!PAGE.matcher(body).find()) continue;
            Matcher box = MEDIA_BOX.matcher(body);
            pageSizes.add(box.find() ? size(box) : defaultSize);
        }
    }

    @Implementation
    protected int getPageCount() {
        return pageSizes.size();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Valid indexes are 0 up to getPageCount() minus one.
        if (index < 0 || index >= pageSizes.size()) throw new IllegalArgumentException("Invalid page index");
        // Page has no public constructor, so it is created reflectively. The ShadowPage
        // constructor hook turns that call into a no-op.
        PdfRenderer.Page page = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
        // The new page's shadow receives the values its getIndex, getWidth and getHeight will
        // return.
        ShadowPage shadow = Shadow.extract(page);
        shadow.index = index;
        shadow.width = pageSizes.get(index)[0];
        shadow.height = pageSizes.get(index)[1];
        return page;
    }

    @Implementation
    protected void close() {
        doClose();
    }

    @Implementation
    protected void doClose() {
        // Makes closing idempotent: the descriptor is closed at most once, later calls return
        // early, and an IOException on close is swallowed.
        if (input == null) return;
        try {
            input.close();
        } catch (IOException ignored) {
        }
        input = null;
    }

    /**
     * The size is upper-right minus lower-left, each rounded. For example, [0 0 595.28 841.89]
     * gives 595 by 842.
     */
    private static int[] size(Matcher box) {
        return new int[] {
                Math.round(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1))),
                Math.round(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)))};
    }

    /** Reads the whole file from the start without moving or closing the descriptor. */
    private static byte[] read(ParcelFileDescriptor input) throws IOException {
        // Positional reads leave the descriptor's file offset untouched. The stream is never
        // closed, so the descriptor stays open for the caller.
        FileChannel channel = new FileInputStream(input.getFileDescriptor()).getChannel();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteBuffer buffer = ByteBuffer.allocate(8192);
        long position = 0;
        int n;
        // Stops at the first read that returns 0 or -1, which is the end of the file.
        while ((n = channel.read(buffer, position)) > 0) {
            out.write(buffer.array(), 0, n);
            position += n;
            buffer.clear();
        }
        return out.toByteArray();
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private int index;
        private int width;
        private int height;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return width;
        }

        @Implementation
        protected int getHeight() {
            return height;
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            // Fills the whole bitmap with one colour, whatever the clip, transform or mode.
            destination.eraseColor(PAGE_COLOR);
        }

        @Implementation
        protected void close() {
        }

        @Implementation
        protected void doClose() {
        }
    }
}
