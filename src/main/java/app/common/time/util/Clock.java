/*
 * Wall-clock time since the Unix epoch; it jumps if the device clock is changed.
 */
package app.common.time.util;

/** Hora actual del dispositivo en milisegundos, para las marcas de tiempo de los modelos. */
public final class Clock {
    private Clock() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
