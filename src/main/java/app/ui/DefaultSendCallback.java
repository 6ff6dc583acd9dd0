package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.GlobalScope;

/**
 * Shared send callback that ignores its argument and starts a UI update coroutine.
 */
public final class DefaultSendCallback extends Lambda implements Function1<e.g.d.r.q, Unit> {
    public static final DefaultSendCallback instance;

    static {
        DefaultSendCallback callback = new DefaultSendCallback();
        instance = callback;
    }

    public DefaultSendCallback() {
        super(1);
    }

    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((e.g.d.r.q) obj, "it");
        // Launched in GlobalScope, so it is not cancelled when a screen closes.
        o0.a.a.S(GlobalScope.INSTANCE, null, null, new UpdateUiCoroutine(null), 3, null);
        return Unit.INSTANCE;
    }
}
