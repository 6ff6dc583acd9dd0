/*
 * Builds and shows a PDF editor fragment in a fixed call order. with(activity) takes the
 * activity's content resolver, and load opens the file or URI read-only. into then creates a
 * PdfEditorFragment for that descriptor and stages a replace transaction, and commit runs it. Each
 * step stores its result in a field for the next one. If load is skipped, into returns without
 * staging anything and commit returns null.
 */
package com.talvilia.arqle.pdfeditor;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PDFEditorBuilder {
    private PdfEditorFragment fr;
    private ParcelFileDescriptor parcelFileDescriptor;
    private FragmentTransaction transaction;
    private final ContentResolver contentResolver;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public final ContentResolver getContentResolver() {
        return this.contentResolver;
    }

    public PDFEditorBuilder(ContentResolver contentResolver) {
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        this.contentResolver = contentResolver;
    }

    public final PDFEditorBuilder into(FragmentManager fragmentManager, int containerViewId) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        // Without a loaded descriptor nothing is staged. Calling into again after load replaces
        // both the fragment and the pending transaction.
        if (this.parcelFileDescriptor == null) {
            return this;
        }
        ParcelFileDescriptor descriptor = this.parcelFileDescriptor;
        Intrinsics.checkNotNull(descriptor);
        this.fr = new PdfEditorFragment(descriptor);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        PdfEditorFragment pdfEditorFragment = this.fr;
        Intrinsics.checkNotNull(pdfEditorFragment);
        fragmentTransaction.replace(containerViewId, pdfEditorFragment, (String) null);
        this.transaction = fragmentTransaction;
        return this;
    }

    /**
     * Returns null when into staged nothing. Otherwise it commits the staged replace and returns
     * the fragment that replace shows.
     */
    public final PdfEditorFragment commit() {
        FragmentTransaction transaction = this.transaction;
        if (transaction == null) {
            return null;
        }
        if (transaction != null) {
            transaction.commit();
        }
        return this.fr;
    }

    /**
     * Null until load succeeds.
     */
    public final ParcelFileDescriptor get() {
        return this.parcelFileDescriptor;
    }

    private final ParcelFileDescriptor getParcelableFromFile(File file) {
        try {
            ContentResolver resolver = this.contentResolver;
            Uri uri = Uri.fromFile(file);
            Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.fromFile(this)");
            // Mode "r" opens the file read-only, and a missing file surfaces here as
            // FileNotFoundException.
            ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "r");
            return new ParcelFileDescriptor(descriptor);
        } catch (Throwable thrown) {
            // Passes the checked exception on without declaring it
            throw rethrowUnchecked(thrown);
        }
    }

    public final PDFEditorBuilder load(File file) {
        Intrinsics.checkNotNullParameter(file, "f");
        this.parcelFileDescriptor = getParcelableFromFile(file);
        return this;
    }

    /**
     * Unlike the File variant, this one declares FileNotFoundException, so Uri callers must handle
     * it.
     */
    private final ParcelFileDescriptor getParcelableFromUri(Uri uri) throws FileNotFoundException {
        ParcelFileDescriptor descriptor = this.contentResolver.openFileDescriptor(uri, "r");
        return new ParcelFileDescriptor(descriptor);
    }

    public final PDFEditorBuilder load(Uri uri) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.parcelFileDescriptor = getParcelableFromUri(uri);
        return this;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public static PDFEditorBuilder with(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            ContentResolver contentResolver = activity.getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "activity.contentResolver");
            return new PDFEditorBuilder(contentResolver);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
