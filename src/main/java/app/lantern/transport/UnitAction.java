/*
 * Provides two shared Kotlin functions that take no arguments and return Unit, told apart by id;
 * SocketManager uses the id-0 instance as its default action.
 */
package app.lantern.transport;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitAction extends Lambda<Unit> implements Function0<Unit> {
    public final int $id;

    public UnitAction(int $id) {
        super(0);

        this.$id = $id;
    }

    public final Unit invoke() {
        Unit result;
        switch($id) {
            case 0:
                result = Unit.INSTANCE;
                return result;
            case 1:
                result = Unit.INSTANCE;
                return result;
            default:
                // Any id other than 0 or 1 raises a NullPointerException, since that is what throw
                // null does.
                throw null;
        }
    }

    public static final UnitAction zeroAction = new UnitAction(0);
    public static final UnitAction oneAction = new UnitAction(1);
}
