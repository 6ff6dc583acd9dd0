package app.bita.sync;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.modelos.FotoData;

import app.bitacora.data.FotoDao;

import kotlinx.coroutines.CoroutineScope;
import o0.a.a;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Records a finished photo upload. It stores the URL in the model and the local database, then
 * resumes the waiting upload.
 */
public final class UpdatePhotoCloudCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final PhotoUpload.UrlListener state;
    public final String url;

    @Override
    public final Object invoke(Object value, Object completion) {
        Continuation continuation = (Continuation) completion;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Builds a fresh instance for this scope and runs its body at once, without suspending.
        UpdatePhotoCloudCoroutine coroutine = new UpdatePhotoCloudCoroutine(this.state, this.url, continuation);
        coroutine.scope = (CoroutineScope) value;
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a.u0(result);
        state.job.photo.setUrl(this.url);
        // The in-memory photo is marked as in the cloud before the database write, so it shows as
        // uploaded even when no database or DAO exists.
        state.job.photo.setInCloud(true);
        AppDatabase database = LocalStore.Companion.getDatabase();
        if (database != null) {
            FotoDao dao = database.getOptionDao();
            if (dao != null) {
                // The row is stored with the cloud flag true and 100, the same values written to
                // the model above.
                dao.insertAll(new FotoData(state.job.photo.getId(), state.job.photo.getDescripcion(), this.url, true, 100));
            }
        }

        PhotoUpload job = state.job;
        // The waiting caller is resumed with the updated photo only after the database step.
        job.completion.resumeWith(job.photo);
        return Unit.INSTANCE;
    }

    public UpdatePhotoCloudCoroutine(PhotoUpload.UrlListener state, String url, Continuation completion) {
        super(2, completion);
        this.state = state;
        this.url = url;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        UpdatePhotoCloudCoroutine coroutine = new UpdatePhotoCloudCoroutine(this.state, this.url, completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
