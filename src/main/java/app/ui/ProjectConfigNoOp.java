/*
 * Do-nothing default actions for ProjectConfigFragment, with one shared instance per action told
 * apart by index. invoke returns Unit for indexes 0 to 4 and throws NullPointerException for any
 * other, which none of the five constants uses. These indexes differ from
 * ProjectConfigClickListener's: export is 4 here but 1 there.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProjectConfigNoOp extends Lambda<Unit> implements Function0<Unit> {
    public static final ProjectConfigNoOp configure = new ProjectConfigNoOp(0);
    public static final ProjectConfigNoOp directions = new ProjectConfigNoOp(1);
    public static final ProjectConfigNoOp exportRecursos = new ProjectConfigNoOp(4);
    public static final ProjectConfigNoOp gallery = new ProjectConfigNoOp(2);
    public static final ProjectConfigNoOp invite = new ProjectConfigNoOp(3);
    public final int index;

    public ProjectConfigNoOp(int i) {
        super(0);
        this.index = i;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return unit;
            default:
                throw null;
        }
    }
}
