/*
 * Base holder that pairs a random UUID string, new for each instance, with a data value that
 * starts as the boxed Integer 0.
 */
package app.ui.editor;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public class UniqueItem {
    public String uuid;
    public Object data;

    public UniqueItem() {
        String generated = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(generated, "UUID.randomUUID().toString()");
        this.uuid = generated;
        this.data = 0;
    }
}
