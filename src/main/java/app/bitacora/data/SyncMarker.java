/*
 * Declares an empty interface; implementing it adds no methods or behavior.
 */
package app.bitacora.data;

public interface SyncMarker {
}
