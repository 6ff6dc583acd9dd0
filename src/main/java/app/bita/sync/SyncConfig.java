/*
 * Holds the sync version string, "v1" until RemoteConfigListener overwrites it.
 */
package app.bita.sync;

public final class SyncConfig {
    public static String version = "v1";
}
