package app.bita.sync;

import e.e.b.a.a;

/**
 * Failure listener for an image upload that logs the error and still resumes the waiting
 * coroutine.
 */
public final class UploadFailureListener implements e.g.a.b.n.f {
    public final r0.o.d $continuation;

    public UploadFailureListener(final r0.o.d $continuation) {
        this.$continuation = $continuation;
    }

    @Override
    public final void onFailure(final Exception ex) {
        r0.q.c.j.e(ex, "it");
        final StringBuilder sb = new StringBuilder();
        sb.append("Error, la imagen no pudo ser subida al servidor: ");
        a.K(ex, sb, "BitaLog");
        // The caller resumes with null on failure and has to treat null as "not uploaded".
        this.$continuation.resumeWith(null);
    }
}
