/*
 * BufferedInputStream that marks its first byte with an unlimited read limit, so reset() always
 * rewinds to the start. Its close() rewinds instead of closing the wrapped stream. Memory use
 * grows with the number of bytes read.
 */
package app.bitacora.data;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class MarkableInputStream extends BufferedInputStream {
    public MarkableInputStream(InputStream input) {
        super(input);
        // With this limit the mark is never invalidated, however much is read before reset().
        mark(Integer.MAX_VALUE);
    }

    @Override
    public void close() throws IOException {
        reset();
    }
}
