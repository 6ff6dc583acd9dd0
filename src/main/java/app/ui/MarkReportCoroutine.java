package app.ui;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ReporteDao;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * After a send fails, tags the stored report and saves it back.
 */
@DebugMetadata(c = "com.talvilia.arqle.bitacoraconstruccion.PdfPreview$enviar$1$1$2", f = "pdfPreview.kt", l = {}, m = "invokeSuspend")
public final class MarkReportCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final SendResultHandler this$0;

    public MarkReportCoroutine(SendResultHandler handler, Continuation continuation) {
        super(2, continuation);
        this.this$0 = handler;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        MarkReportCoroutine pdfPreview1 = new MarkReportCoroutine(this.this$0, continuation);
        pdfPreview1.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) pdfPreview1;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((MarkReportCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ReporteDao reporteDao;
        Reporte reporte;
        o0.a.a.u0(obj);
        LocalStore.Companion companion = LocalStore.Companion;
        AppDatabase database = companion.getDatabase();
        // Any missing database or DAO leaves report null, and nothing is written.
        if (database == null || (reporteDao = database.getReporteDao()) == null) {
            reporte = null;
        } else {
            // Reads the stored copy by id, so the tag is added to the database state, not the
            // in-memory report.
            reporte = reporteDao.get(this.this$0.owner.activity.reporte.get_id());
        }
        if (reporte != null) {
            String str = "g";
            // The tag is appended without a duplicate check, so repeated failures add it again.
            reporte.getTags().add(str);
            AppDatabase database2 = companion.getDatabase();
            if (database2 != null) {

                ReporteDao dao = database2.getReporteDao();
                if (dao != null) {

                    // Replaces the stored row with the tagged copy.
                    dao.insertOrReplace(reporte);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
