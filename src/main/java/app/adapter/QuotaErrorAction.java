package app.adapter;

import android.content.Context;

import com.talvilia.arqle.bitacoraconstruccion.R;

import app.ui.BitaUtils;
import app.utils.Quota;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.ReviewRequestAction;

/**
 * Shows the quota-exceeded dialog with two actions tied to this handler.
 */
public final class QuotaErrorAction extends Lambda<Unit> implements Function1<Quota, Unit> {
    public final ReporteFragment owner;
    public final Function0 onDismiss;

    public QuotaErrorAction(ReporteFragment reporteFragment, Function0 function0) {
        super(1);
        this.owner = reporteFragment;
        this.onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Quota quota) {
        // The card syncs its report when it is detached (ReporteFragment.onDetach); by the time the
        // quota answers it may have no screen left to show the dialog on.
        Context requireContext = this.owner.getContext();
        if (requireContext == null) {
            return Unit.INSTANCE;
        }
        String string = this.owner.getString(R.string.error_la_cuota_ha_sido_superada);
        BitaUtils.showDialog(requireContext, string, new ReviewRequestAction(0, this), new ReviewRequestAction(1, this));
        return Unit.INSTANCE;
    }
}
