/*
 * Starts generating the PDF report for the host's entry once a company has been chosen, or null
 * for none. It shows the progress overlay and posts the entry and any company as JSON to the
 * report server. The reply is streamed into a temporary PDF in the cache directory. Progress flows
 * through an event holder to ProgressUpdateCallback, and the outcome reaches
 * ReportGenerationCallback through the failure handler.
 */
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
import app.bitacora.data.DownloadProgress;
import app.bitacora.data.FileResolver;
import app.bitacora.data.IntEventHolder;
import app.utils.ReportServers;
import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.requests.DownloadRequest;
import com.github.kittinunf.fuel.core.requests.DownloadRequestKt;
import java.nio.charset.StandardCharsets;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportCreateAction extends Lambda<Unit> implements Function1<Empresa, Unit> {
  public final ImagePickerHost parent;

  public ReportCreateAction(ImagePickerHost imagePickerHost) {
    super(1);
    this.parent = imagePickerHost;
  }

  @Override
  public Unit invoke(Empresa obj) {
    try {
      Empresa empresa = (Empresa) obj;
      ProgressBar progressBar3 = (ProgressBar) this.parent.host.findCachedView(R.id.progressBar3);
      Intrinsics.checkNotNullExpressionValue(progressBar3, "progressBar3");
      // The bar spins indeterminately until the first progress event arrives.
      progressBar3.setIndeterminate(true);
      CoordinatorLayout progressBar = (CoordinatorLayout) this.parent.host.findCachedView(R.id.progressBar);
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
      // Shared by the download's progress hook and the progress callback added at the end, linking
      // the two.
      IntEventHolder dlref = new IntEventHolder();
      HashMap h = new HashMap();
      h.put("entrada", entrada);
      // A null company is left out of the map rather than stored under "empresa".
      if (empresa != null) {
        h.put("empresa", empresa);
      }
      // Each call gets a fresh temporary file, so repeated reports do not overwrite one another;
      // an IOException here is rethrown unchecked by the catch.
      File file = File.createTempFile("reporte", ".pdf", this.parent.host.getCacheDir());
      Request u = Fuel.INSTANCE.post(ReportServers.reportes, null);
      Gson gson = new Gson();
      String g = gson.toJson(h);
      String str3 = "Gson().toJson(hm)";
      Intrinsics.checkNotNullExpressionValue(g, str3);
      DownloadRequest b = DownloadRequestKt.download(u.body(g, StandardCharsets.UTF_8).header(new Pair<>("Content-Type", "application/json"), new Pair<>("Accept", "application/json"))).fileDestination(new FileResolver(file));
      // Read timeout of 3,600,000 ms, which is one hour.
      b.timeoutRead(3600000);
      // The failure handler receives the event holder, the temporary file, the payload and the
      // result callback.
      b.progress(new DownloadProgress(dlref)).response(new DownloadFailureHandler(dlref, file, h, p));
      ProgressUpdateCallback q = new ProgressUpdateCallback(this);
      Intrinsics.checkNotNullParameter(q, str2);
      // The progress callback is added to the holder's events after the request has been set up.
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
