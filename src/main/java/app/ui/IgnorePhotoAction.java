/*
 * Default photo-selection callback: a single shared instance that checks the Photo argument is not
 * null and does nothing else. PhotoPickerAdapter uses it until onSelect is replaced.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnorePhotoAction extends Lambda implements Function1 {
    public static final IgnorePhotoAction INSTANCE = new IgnorePhotoAction();

    public IgnorePhotoAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((PhotoPickerAdapter.Photo) obj, "it");
        return Unit.INSTANCE;
    }
}
