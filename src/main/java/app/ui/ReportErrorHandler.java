/*
 * Error listener for the PDF viewer. On failure it writes the exception text to the log under the
 * "BitaLog" tag and shows a dialog built from two string resources. The activity and both strings
 * are reached through two parent links of the report callback, down to the host.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;

import com.talvilia.arqle.bitacoraconstruccion.R;

/**
 * Logs a report PDF that could not be shown and tells the user in a dialog.
 */
public final class ReportErrorHandler implements com.github.barteksc.pdfviewer.listener.OnErrorListener {
    public final ReportGenerationCallback this$0;

    public ReportErrorHandler(ReportGenerationCallback reportGenerationCallback) {
        this.this$0 = reportGenerationCallback;
    }

    @Override
    public final void onError(Throwable exc) {
        Log.e("BitaLog", "Error, no se pudo generar el reporte :" + exc.toString());
        Activity activity = this.this$0.parent.parent.host;
        String string = activity.getString(R.string.error_no_se_pudo_generar_el_reporte);
        String string2 = this.this$0.parent.parent.host.getString(R.string.error_al_generar_el_reporte);
        BitaUtils.showMessageDialog(activity, string, string2);
    }
}
