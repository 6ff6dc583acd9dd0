/*
 * Shared billing-library callback for a list of Purchase objects that ignores the list and returns
 * Unit. Only a null list is rejected.
 */
package app.ui.editor;

import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurchasesUpdateHandler extends Lambda<Unit> implements Function1<List<? extends Purchase>, Unit> {
    /**
     * Holds no state, so one instance serves every caller.
     */
    public static final PurchasesUpdateHandler INSTANCE = new PurchasesUpdateHandler();

    @Override
    public Unit invoke(List<? extends Purchase> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    public PurchasesUpdateHandler() {
        super(1);
    }
}
