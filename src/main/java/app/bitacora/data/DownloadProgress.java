/*
 * Converts byte progress into a whole percentage and sends it to the holder's integer event.
 */
package app.bitacora.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Download progress of a report: passes the percentage read so far (bytes read of total) to the
 * holder's integer event.
 */
public final class DownloadProgress extends Lambda<Unit> implements Function2<Long, Long, Unit> {
    public final IntEventHolder client;

    public DownloadProgress(IntEventHolder client) {
        super(2);
        this.client = client;
    }

    @Override
    public Unit invoke(Long readBytes, Long totalBytes) {
        // Double division keeps the fraction: 512 of 2048 gives 25.0, cast to 25, where long
        // division would give 0.
        client.intEvents.invoke((int) (readBytes.doubleValue() / totalBytes * 100), false);
        return Unit.INSTANCE;
    }
}
