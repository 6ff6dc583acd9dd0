package app.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Entrada;

import java.io.File;
import java.util.HashMap;

import app.bitacora.data.DownloadFailureHandler;
import app.ui.download.DownloadProgressHandler;
import app.bitacora.data.FileResolver;
import app.bitacora.data.IntEventHolder;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Starts report generation for the current entry, with an optional Empresa.
 */
public final class ReportCreateAction extends Lambda implements Function1<Empresa, Unit> {
  public final ImagePickerHost parent;

  public ReportCreateAction(ImagePickerHost imagePickerHost) {
    super(1);
    this.parent = imagePickerHost;
  }

  @Override
  public Object invoke(Object obj) {
    try {
      Empresa empresa = (Empresa) obj;
      ProgressBar progressBar3 = (ProgressBar) this.parent.host.findViewCached(R.id.progressBar3);
      Intrinsics.checkNotNullExpressionValue(progressBar3, "progressBar3");
      // Show an indeterminate bar until the first progress event arrives.
      progressBar3.setIndeterminate(true);
      CoordinatorLayout progressBar = (CoordinatorLayout) this.parent.host.findViewCached(R.id.progressBar);
      Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
      progressBar.setVisibility(View.VISIBLE);
      Entrada entrada = this.parent.entrada;
      ReportGenerationCallback p = new ReportGenerationCallback(this);
      String str = "e";
      Intrinsics.checkNotNullParameter(entrada, str);
      String str2 = "cb";
      Intrinsics.checkNotNullParameter(p, str2);
      Intrinsics.checkNotNullParameter(entrada, str);
      Intrinsics.checkNotNullParameter(p, str2);
      IntEventHolder dlref = new IntEventHolder();
      HashMap h = new HashMap();
      // The request body is JSON holding "entrada", plus "empresa" only when it is non-null.
      h.put("entrada", entrada);
      if (empresa != null) {
        h.put("empresa", empresa);
      }
      // The server response is streamed into this temporary PDF file.
      File file = File.createTempFile("reporte", ".pdf");
      e.c.a.a.a.f0 u = n0.t.h0.a.y(e.c.a.a.b.b_3, "https://reports.example/reportar", null, 2, null);
      Gson gson = new Gson();
      String g = gson.toJson(h);
      String str3 = "Gson().toJson(hm)";
      Intrinsics.checkNotNullExpressionValue(g, str3);
      e.c.a.a.a.a.k b = n0.t.h0.a.i(n0.t.h0.a.v(u, g, null, 2).d(new Pair<>("Content-Type", "application/json"), new Pair<>("Accept", "application/json"))).q(new FileResolver(file));
      // The timeout is 3,600,000 ms, which is one hour.
      b.r(3600000);
      // Failure handling receives the file, body and callback so it can report to the
      // ReportGenerationCallback.
      b.z(new DownloadProgressHandler(dlref)).j(new DownloadFailureHandler(dlref, file, h, p));
      ProgressUpdateCallback q = new ProgressUpdateCallback(this);
      Intrinsics.checkNotNullParameter(q, str2);
      // Progress events from the download are forwarded to the UI bar.
      dlref.intEvents.plusAssign(q);
      return Unit.INSTANCE;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows checked exceptions (such as the IOException of createTempFile) without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
