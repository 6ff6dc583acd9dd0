/*
 * Parses a socket payload into a list of Team objects with Gson. It then starts a GlobalScope
 * coroutine that runs ListDispatchJob with that list and this action, so invoke returns before the
 * job finishes.
 */
package app.bita.sync;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.Gson;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParseItemsAction extends Lambda<kotlin.Unit> implements Function1<Object[], Unit> {
    public final Function1 callback;

    @Override
    public Unit invoke(Object[] args) {
        Intrinsics.checkNotNullParameter(args, "it");
        // The TypeToken keeps List<Team> past erasure, so Gson builds Team elements rather than
        // maps.
        Type type = new TeamListTypeToken().getType();
        // Only args[0] is read, and its toString() must be a JSON array. An empty args array
        // throws, and a null parse result, which Gson gives for empty text, throws at the next
        // check.
        List items = (List) new Gson().fromJson(args[0].toString(), type);
        Intrinsics.checkNotNullExpressionValue(items, "itemes");
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ListDispatchJob(items, this).run(continuation));
        return Unit.INSTANCE;
    }

    public ParseItemsAction(Function1 callback) {
        super(1);
        this.callback = callback;
    }
}
