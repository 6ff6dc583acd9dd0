package app.bita.sync;

import java.lang.reflect.Type;
import java.util.List;

import e.g.f.Gson;
import j0.a.GlobalScope;
import o0.a.a;
import r0.Unit;
import r0.q.b.Function1;
import r0.q.c.Intrinsics;
import r0.q.c.Lambda;

/**
 * Parses the first socket argument as a JSON list of teams, then hands it on in a coroutine.
 */
public final class ParseItemsAction extends Lambda implements Function1<Object[], Unit> {
    public final Function1 callback;

    @Override
    public Object invoke(Object value) {
        Object[] args = (Object[]) value;
        Intrinsics.e(args, "it");
        Type type = new TeamListTypeToken().getType();
        // Only args[0] is read. An empty array throws, and a null parse result fails the check
        // below.
        List items = (List) new Gson().c(args[0].toString(), type);
        Intrinsics.d(items, "itemes");
        a.S(GlobalScope.p, null, null, new ListDispatchJob(items, null, this), 3, null);
        return Unit.a;
    }

    public ParseItemsAction(Function1 callback) {
        super(1);
        this.callback = callback;
    }
}
