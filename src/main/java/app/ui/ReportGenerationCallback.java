/*
 * Receives the result of report generation, where a null file means no PDF was produced. On null
 * it opens the web version of the report, posts a notice with the entry id and closes the
 * activity. Otherwise it logs a share event and keeps the file on the activity. It also stores the
 * file in the local report cache, shows the share button and loads the PDF into the viewer.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.PdfPreview;
import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;

import java.io.File;
import java.util.HashMap;

import app.utils.NoOpRequestCallback;
import app.utils.ReportServers;
import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.Request;
import java.nio.charset.StandardCharsets;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ReportGenerationCallback extends Lambda<Unit> implements Function1<File, Unit> {
  public final ReportCreateAction parent;

  public ReportGenerationCallback(ReportCreateAction reportCreateAction) {
    super(1);
    this.parent = reportCreateAction;
  }

  @Override
  public Unit invoke(File obj) {
    File pdf = (File) obj;
    // The web URL is the report-web base followed by the entry id.
    if (pdf == null) {
      Context ctx = this.parent.parent.host;
      StringBuilder reportPdfUrl = new StringBuilder();
      reportPdfUrl.append(ReportServers.reporteWeb);
      reportPdfUrl.append(this.parent.parent.entrada.get_id());
      Intrinsics.checkNotNullParameter(ctx, "context");
      String u = reportPdfUrl.toString();
      Intrinsics.checkNotNullParameter(u, "url");
      // The browser opens only for a URL starting with "http", case-sensitive because ignoreCase
      // is false; the notice and finish still run either way.
      if (StringsKt.startsWith(u, "http", false)) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(u));
        ctx.startActivity(intent);
      }
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("No se pudo generar el reporte en PDF, fallback al sistema web ");
      stringBuilder.append(this.parent.parent.entrada.get_id());
      String mensaje = stringBuilder.toString();
      Intrinsics.checkNotNullParameter(mensaje, "mensaje");
      HashMap h = new HashMap();
      h.put("content", mensaje);
      // The notice is posted to the avisos endpoint and its response goes to a callback that
      // ignores it.
      Request request = Fuel.INSTANCE.post(ReportServers.avisos, 
      null).header("Content-Type", "application/json");
      Gson gson = new Gson();
      String g = gson.toJson(h);
      Intrinsics.checkNotNullExpressionValue(g, "Gson().toJson(h)");
      request.body(g, StandardCharsets.UTF_8).responseString(NoOpRequestCallback.instance);
      // On this path the activity closes whether or not the browser was opened.
      this.parent.parent.host.finish();
    } else {
      PdfPreview context = this.parent.parent.host;
      Intrinsics.checkNotNullParameter(context, "_context");
      Bundle bundle = new Bundle();
      bundle.putString("value", "GENERATED PDF");
      FirebaseAnalytics.getInstance(context).logEvent("share", bundle);
      // Kept on the activity, then cached against the entry, before the file is displayed.
      this.parent.parent.host.pdfFile = pdf;
      LocalStore.Companion.insertarCacheReporte(this.parent.parent.entrada, pdf);
      LinearLayout linearLayout = (LinearLayout) this.parent.parent.host.findCachedView(R.id.share_button);
      Intrinsics.checkNotNullExpressionValue(linearLayout, "share_button");
      // The share button only appears once a PDF exists.
      linearLayout.setVisibility(View.VISIBLE);
      PDFView pdfView = (PDFView) this.parent.parent.host.findCachedView(R.id.pdfView);
      // Pages are spaced by 15; load errors go to ReportErrorHandler, and completion hides the
      // progress overlay.
      pdfView.fromFile(pdf)
          .spacing(15)
          .onError(new ReportErrorHandler(this))
          .onLoad(new HideProgressCallback(this))
          .load();
    }
    return Unit.INSTANCE;
  }
}
