/*
 * Runnable that reports a finished upload through UploadJobWorker.onUploaded, with the worker's
 * job, the item and the path, then resumes the worker's continuation with Unit.
 */
package app.bita.sync;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UploadCoroutine implements Runnable {
    public final UploadJobWorker state;
    public final BitaItem item;
    public final String path;

    @Override
    public final void run() {
        UploadJobWorker listener = state;
        // onUploaded runs first, so the awaiting coroutine continues only after it returns. If it
        // throws, the continuation is never resumed.
        listener.onUploaded(listener.getJob(), item, this.path);
        Continuation completion = state.getContinuation();
        Unit unit = Unit.INSTANCE;
        completion.resumeWith(unit);
    }

    public UploadCoroutine(UploadJobWorker state, BitaItem item, String path) {
        this.state = state;
        this.item = item;
        this.path = path;
    }
}
