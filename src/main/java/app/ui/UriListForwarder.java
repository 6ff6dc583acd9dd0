/*
 * A one-argument Kotlin function for an image picker's owner. It takes the list of picked Uris,
 * converts it with r0.m.e_2.D, and passes the result to handleUris on the owner's host.
 */
package app.ui;

import android.net.Uri;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UriListForwarder extends Lambda implements Function1 {

    public final ImagePickerHost owner;

    public UriListForwarder(ImagePickerHost owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        List<? extends Uri> uris = (List) obj;
        // A null list fails here, before anything reaches the host.
        Intrinsics.checkNotNullParameter(uris, "uris");
        this.owner.host.handleUris(r0.m.e_2.D(uris));
        return Unit.INSTANCE;
    }
}
