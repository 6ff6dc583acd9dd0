package app.bita.sync;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.Gson;
import kotlinx.coroutines.GlobalScope;
import o0.a.a;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Parses the first socket argument as a JSON list of teams, then hands it on in a coroutine.
 */
public final class ParseItemsAction extends Lambda implements Function1<Object[], Unit> {
    public final Function1 callback;

    @Override
    public Object invoke(Object value) {
        Object[] args = (Object[]) value;
        Intrinsics.checkNotNullParameter(args, "it");
        Type type = new TeamListTypeToken().getType();
        // Only args[0] is read. An empty array throws, and a null parse result fails the check
        // below.
        List items = (List) new Gson().c(args[0].toString(), type);
        Intrinsics.checkNotNullExpressionValue(items, "itemes");
        a.S(GlobalScope.INSTANCE, null, null, new ListDispatchJob(items, null, this), 3, null);
        return Unit.INSTANCE;
    }

    public ParseItemsAction(Function1 callback) {
        super(1);
        this.callback = callback;
    }
}
