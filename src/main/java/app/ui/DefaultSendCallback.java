/*
 * Shared, stateless callback for a signed-in FirebaseUser that starts UpdateUiCoroutine in
 * GlobalScope. The user object is only null-checked and is not passed on.
 */
package app.ui;

import com.google.firebase.auth.FirebaseUser;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class DefaultSendCallback extends Lambda<Unit> implements Function1<FirebaseUser, Unit> {
    /**
     * Single reused instance; the class holds no state, so one object serves every caller.
     */
    public static final DefaultSendCallback instance;

    static {
        DefaultSendCallback callback = new DefaultSendCallback();
        instance = callback;
    }

    public DefaultSendCallback() {
        super(1);
    }

    public Unit invoke(FirebaseUser obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        // launch returns at once, and the coroutine runs independently of any screen.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new UpdateUiCoroutine().run(continuation));
        return Unit.INSTANCE;
    }
}
