/*
 * Two-argument function that writes a header name and value onto the HttpURLConnection held in
 * connection. Kind 0 uses setRequestProperty, which replaces any value already set for that name.
 * Kind 1 uses addRequestProperty, which adds another value under the same name.
 */
package unnamed;

import java.net.HttpURLConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class HttpHeaderSetter extends Lambda<Unit> implements Function2<String, String, Unit> {
    public final int kind;
    public final Object connection;

    public HttpHeaderSetter(int i, Object obj) {
        super(2);
        this.kind = i;
        this.connection = obj;
    }

    @Override
    public final Unit invoke(String p1, String p2) {
        switch (this.kind) {
            case 0:
                String key = (String) p1;
                String values = (String) p2;
                // Both arguments are checked first, so a null name or value throws before the
                // connection is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(values, "values");
                ((HttpURLConnection) this.connection).setRequestProperty(key, values);
                return Unit.INSTANCE;
            case 1:
                String key2 = (String) p1;
                String value = (String) p2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key2, "key");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
                ((HttpURLConnection) this.connection).addRequestProperty(key2, value);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
