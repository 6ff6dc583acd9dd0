package app.bitacora.data;

import android.net.Uri;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function2;

/**
 * Runs after a file upload succeeds and chains a download-URL lookup on the same reference before
 * calling back.
 */
public final class UploadSuccessListener<TResult> implements e.g.a.b.n.g {
    public final Function2 callback;
    public final e.g.d.k0.z reference;

    public UploadSuccessListener(e.g.d.k0.z reference, Function2 callback) {
        this.reference = reference;
        this.callback = callback;
    }

    /**
     * The upload result is ignored; only the stored reference is used.
     */
    public final void onSuccess(Object it) {
        e.g.a.b.n.j<Uri> btmp = this.reference.f();
        DownloadUrlSuccessListener bv = new DownloadUrlSuccessListener<>(this);
        Executor executor = e.g.a.b.n.l.a;
        // The cast assumes the returned task is this concrete type; any other task type throws
        // ClassCastException here.
        e.g.a.b.n.j0_2 task = (e.g.a.b.n.j0_2) btmp;
        // Success and failure listeners share one executor, so the callback always runs on the
        // same thread context.
        task.h(executor, bv);
        task.f(executor, new UploadFailureListener2(this));
    }
}
