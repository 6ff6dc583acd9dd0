package app.ui;

import android.app.Activity;
import android.util.Log;

import com.talvilia.arqle.bitacoraconstruccion.R;

/**
 * Logs a failed report, tells the user in a dialog, then still saves the report with its extra
 * data.
 */
public final class ReportErrorHandler implements e.c.b.a.h.b {
    public final ReportGenerationCallback this$0;

    public ReportErrorHandler(ReportGenerationCallback reportGenerationCallback) {
        this.this$0 = reportGenerationCallback;
    }

    @Override
    public final void a(Throwable exc) {
        Log.e("BitaLog", "Error, no se pudo generar el reporte :" + exc.toString());
        Activity activity = this.this$0.parent.host.owner;
        String string = activity.getString(R.string.error_no_se_pudo_generar_el_reporte);
        String string2 = this.this$0.parent.host.owner.getString(R.string.error_al_generar_el_reporte);
        MessageDialogs.show(activity, string, string2);
        ImagePickerHost imagePickerHost = this.this$0.parent.host;
        imagePickerHost.owner.save(imagePickerHost.report, imagePickerHost.extra);
    }
}
