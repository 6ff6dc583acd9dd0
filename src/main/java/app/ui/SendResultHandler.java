/*
 * Handles the outcome of sending a report PDF; a null message means success and any string is an
 * error text. On success it shows a status dialog, adding a prompt when the project has no
 * recipients, and dismissing that dialog finishes the activity. On error it shows the text in a
 * snackbar and queues MarkReportCoroutine on the default dispatcher. Both paths hide the progress
 * overlay.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.talvilia.arqle.bitacoraconstruccion.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

public final class SendResultHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final PdfSendListener owner;

    public SendResultHandler(PdfSendListener listener) {
        super(1);
        this.owner = listener;
    }

    public Unit invoke(String obj) {
        String str = (String) obj;
        if (str == null) {
            // Stays empty unless the project has no recipients, so normally the status line has
            // nothing appended.
            String str2 = "";
            if (this.owner.activity.entrada.getProyecto().getDestinatarios().size() == 0) {
                str2 = this.owner.activity.getString(R.string.por_favor_agregue_algun_destinatario);
                Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.por_f\u2026regue_algun_destinatario)");
            }
            Activity activity = this.owner.activity;
            String string = activity.getString(R.string.reporte_enviado_con_exito);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.reporte_enviado_con_exito)");
            // The title is the success string; the body is the status label followed by the
            // optional recipient prompt.
            BitaUtils.showMessageDialog(activity, string, this.owner.activity.getString(R.string.estatus_del_envio) + str2).setOnDismissListener(new DismissFinishListener(this));
        } else {
            View view = this.owner.view;
            Intrinsics.checkNotNull(view);
            // Duration 0 is Snackbar.LENGTH_LONG.
            Snackbar snackbar = Snackbar.make(view, str, 0);
            snackbar.show();
            // The database update runs on a Dispatchers.Default thread, off the main thread.
            ExecutorsKt.asExecutor(Dispatchers.getDefault()).execute(new MarkReportCoroutine(this));
        }
        // Runs after either branch, so the overlay is hidden whether the send succeeded or failed.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.owner.activity.findCachedView(R.id.progressBar);
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "progressBar");
        coordinatorLayout.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
