package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Receives the generated report PDF; a null file means generation failed.
 */
public final class ReportGenerationCallback extends Lambda implements Function1<File, Unit> {
  public final ReportCreateAction parent;

  public ReportGenerationCallback(ReportCreateAction reportCreateAction) {
    super(1);
    this.parent = reportCreateAction;
  }

  @Override
  public Object invoke(Object obj) {
    File pdf = (File) obj;
    // On failure, open the web version of the report in a browser, send a notice message, then
    // close the preview screen.
    if (pdf == null) {
      Context ctx = this.parent.parent.host;
      StringBuilder reportPdfUrl = new StringBuilder();
      reportPdfUrl.append("https://reports.example/");
      reportPdfUrl.append("reportar2/");
      reportPdfUrl.append(this.parent.parent.entrada.get_id());
      Intrinsics.checkNotNullParameter(ctx, "context");
      String u = reportPdfUrl.toString();
      Intrinsics.checkNotNullParameter(u, "url");
      // The VIEW intent is only started for URLs beginning with "http", compared case-sensitively.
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
      // The notice is posted as JSON of the form {"content": message}, and its response is
      // ignored.
      e.c.a.a.a.f0 request = n0.t.h0.a.y(e.c.a.a.b.b_3, "https://discord.com/api/webhooks/WEBHOOK_ID/WEBHOOK_TOKEN", 
      null, 2, null).h("Content-Type", "application/json");
      Gson gson = new Gson();
      String g = gson.toJson(h);
      Intrinsics.checkNotNullExpressionValue(g, "Gson().toJson(h)");
      n0.t.h0.a.b(request, g, null, 2, null).s(NoOpRequestCallback.INSTANCE);
      // The host is finished even if the browser intent was not started.
      this.parent.parent.host.finish();
    } else {
      // On success, log a share analytics event, keep the file on the host for sharing, and cache
      // it for this entry.
      PdfPreview context = this.parent.parent.host;
      Intrinsics.checkNotNullParameter(context, "_context");
      Bundle bundle = new Bundle();
      bundle.putString("value", "GENERATED PDF");
      FirebaseAnalytics.getInstance(context).logEvent("share", bundle);
      this.parent.parent.host.pdfFile = pdf;
      LocalStore.Companion.insertarCacheReporte(this.parent.parent.entrada, pdf);
      LinearLayout linearLayout = (LinearLayout) this.parent.parent.host.findViewCached(R.id.share_button);
      Intrinsics.checkNotNullExpressionValue(linearLayout, "share_button");
      // Visibility 0 is View.VISIBLE; the share button only appears once a PDF exists.
      linearLayout.setVisibility(0);
      PDFView pdfView = (PDFView) this.parent.parent.host.findViewCached(R.id.pdfView);
      // Load the PDF from the file. The progress overlay is hidden by HideProgressCallback, not
      // here.
      PDFView.b configurator = pdfView.new b(new e.c.b.a.k.a(pdf), null);
      configurator.d = 15;
      configurator.c = new PdfViewCallback(this);
      configurator.b = new HideProgressCallback(this);
      configurator.a();
    }
    return Unit.INSTANCE;
  }
}
