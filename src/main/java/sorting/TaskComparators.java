/*
 * Exposes TareaComparator's two task orders under sorting's names, holding those same comparator
 * instances.
 */
package sorting;

import java.util.Comparator;

import unnamed.TareaComparator;

/**
 * The two orders of the project's task list (TaskListObserver sorts with the first, then with the
 * second): the project's Tarea comparators, by modificado, then pending before completed.
 */
public final class TaskComparators {
    /**
     * Raw Comparator type: no element type is checked where it is used.
     */
    public static final Comparator preliminaryOrder = TareaComparator.EMPTY_ORDER_MODIFICADO;
    public static final Comparator finalOrder = TareaComparator.EMPTY_ORDER_COMPLETO;
}
