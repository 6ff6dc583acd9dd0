/*
 * Gives the same value as Clock.now: epoch milliseconds from the wall clock, which the user can
 * change.
 */
package app.common.util.time;

/** Hora actual del dispositivo en milisegundos, para las marcas de tiempo de los modelos. */
public final class TimeUtil {
    private TimeUtil() {
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }
}
