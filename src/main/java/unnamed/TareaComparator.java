/*
 * Comparator over Tarea objects, offered as two shared instances. The kind 1 instance treats two
 * tasks with the same completion state as equal, so a stable sort keeps their earlier relative
 * order.
 */
package unnamed;

import com.talvilia.arqle.bitacoraconstruccion.modelos.Tarea;

import java.util.Comparator;

/**
 * Comparator for Tarea objects, by modificado or with pending tasks first.
 */
public final class TareaComparator<T> implements Comparator {
    public static final TareaComparator EMPTY_ORDER_MODIFICADO = new TareaComparator<>(0);
    public static final TareaComparator EMPTY_ORDER_COMPLETO = new TareaComparator<>(1);
    public final int kind;

    public TareaComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0:
                Tarea t1 = (Tarea) a;
                Tarea t2 = (Tarea) b;
                // The explicit comparison returns only -1, 0 or 1. For modificado values 5 and 3
                // the result is 1, and equal values give 0.
                return (t1.getModificado() > t2.getModificado() ? 1 : (t1.getModificado() == t2.getModificado() ? 0 : -1));
            case 1:
                Tarea t12 = (Tarea) a;
                Tarea t22 = (Tarea) b;
                // completed tasks sort after pending ones
                int i3 = (t12.getCompleto() && !t22.getCompleto()) ? 1 : 0;
                // If a is complete and b is pending the result is 1, if a is pending and b is
                // complete it is -1, and otherwise it is 0.
                return !t12.getCompleto() && t22.getCompleto() ? -1 : i3;
            default:
                throw null;
        }
    }
}
