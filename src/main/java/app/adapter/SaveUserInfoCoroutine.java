/*
 * Coroutine body that stores a fetched UserInfo in the local database and then resumes the waiting
 * caller with it. create binds a fresh instance to a scope, and invoke runs that instance at once.
 * invokeSuspend then does the work without suspending.
 */
package app.adapter;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.UserInfo;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;

import app.bitacora.data.UserInfoDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.talvilia.arqle.bitacoraconstruccion.adapter.FeedAdapter$ViewHolder$getUserInfo$4$1$1", f = "FeedAdapter.kt", l = {}, m = "invokeSuspend")
public final class SaveUserInfoCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Set only on instances made by create.
    public CoroutineScope scope;
    public final UserInfoSuccessListener parent;
    public final UserInfo info;

    public SaveUserInfoCoroutine(UserInfoSuccessListener userInfoSuccessListener, UserInfo userInfo, Continuation continuation) {
        // Arity 2 matches the scope and continuation parameters.
        super(2, continuation);
        this.parent = userInfoSuccessListener;
        this.info = userInfo;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SaveUserInfoCoroutine saveUserInfoCoroutine = new SaveUserInfoCoroutine(this.parent, this.info, continuation);
        saveUserInfoCoroutine.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) saveUserInfoCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SaveUserInfoCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        UserInfoDao dao;
        o0.a.a.u0(obj);
        AppDatabase database = LocalStore.Companion.getDatabase();
        // With no database or no dao the insert is skipped, but the caller is still resumed with
        // the same info, so a missing database does not leave it waiting.
        if (!(database == null || (dao = database.getSupportDao()) == null)) {
            dao.insertAll(this.info);
        }
        // Resuming hands the info back to the code suspended in the parent listener.
        this.parent.continuation.resumeWith(this.info);
        return Unit.INSTANCE;
    }
}
