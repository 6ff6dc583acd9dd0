/*
 * Shows a construction-log entry as a PDF report and sends it by email through a report server.
 * onCreate decodes the entry from the intent's JSON extra and calls loadReport. loadReport shows a
 * locally cached PDF if there is one; otherwise it makes sure climate data is present and then
 * generates the report. enviar and refresh take the same climate step and then POST the entry,
 * company and user id as JSON. The entry field, retryCount and pdfFile are shared across these
 * paths, and view lookups go through findCachedView.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Base;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Entrada;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Evento;

import app.bitacora.data.ReportResponseHandler;
import app.ui.BitaUtils;
import app.ui.ErrorIgnorer;
import app.ui.ImagePickerHost;
import app.ui.PdfSendListener;
import app.ui.ProgressBarUpdater;
import app.ui.ProgressHider;
import app.ui.ReportCreateAction;
import app.utils.AnalyticsLogger;
import app.utils.ReportServers;
import app.ui.SendResultHandler;
import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.Request;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PdfPreview extends AppCompatActivity {

    public static final int emptyIndex = 0;
    /**
     * Counts climate loads started by ensureClimaInfo on this activity instance and is not reset
     * in this class. Once six loads have started, any call that still finds the list empty shows
     * the connection error instead of loading.
     */
    public int retryCount;

    /**
     * Sends the report by email. SendCallback runs once the entry has climate data, receives the
     * project's company (possibly null), and builds and posts the request. view is handed to
     * PdfSendListener and is null when the call comes from refresh.
     */
    public final void enviar(View view) {
        new AnalyticsLogger(this).logEvent("enviar_pdf_por_email");
        final class SendCallback extends Lambda<Unit> implements Function1<Empresa, Unit> {
            SendCallback() {
                super(1);
            }

            @Override
            public Unit invoke(Empresa empresa) {
                // Shows an indeterminate spinner while the request is in flight; the overlay
                // container is looked up under the progressBar id.
                ProgressBar progressBar3 = (ProgressBar) findCachedView(R.id.progressBar3);
                progressBar3.setIndeterminate(true);
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findCachedView(R.id.progressBar);
                coordinatorLayout.setVisibility(View.VISIBLE);
                // A non-null company replaces the project's company, so the entry and the request
                // body agree.
                if (empresa != null)
                    PdfPreview.this.entrada.getProyecto().setEmpresa(empresa);
                Entrada entrada = PdfPreview.this.entrada;
                PdfSendListener sendResultCallback = new PdfSendListener(PdfPreview.this, view);
                Evento EVENTO = new Evento();
                Evento pdf = new Evento();
                Evento fail = new Evento();
                // fills in the person in charge from the signed-in user when it is missing
                if (Objects.equals(entrada.getProyecto().getResponsable().getEmail(), "") && Objects.equals(entrada.getProyecto().getResponsable().getNombres(), "")) {
                    FirebaseAuth auth = FirebaseAuth.getInstance();
                    FirebaseUser _user = auth.getCurrentUser();
                    if (_user != null) {
                        // String.valueOf turns a missing email or display name into the text
                        // "null" rather than an empty field.
                        entrada.getProyecto().getResponsable().setEmail(String.valueOf(_user.getEmail()));
                        entrada.getProyecto().getResponsable().setNombres(String.valueOf(_user.getDisplayName()));
                        Base responsable = entrada.getProyecto().getResponsable();
                        responsable.set_id(_user.getUid());
                    }
                }
                // The body has the shape {entrada, empresa?, uid?}; empresa and uid are only added
                // when present.
                HashMap hm = new HashMap();
                hm.put("entrada", entrada);
                if (empresa != null) hm.put("empresa", empresa);
                FirebaseAuth auth = FirebaseAuth.getInstance();
                FirebaseUser _user = auth.getCurrentUser();
                if (_user != null)
                    hm.put("uid", _user.getUid());
                Request rq = Fuel.INSTANCE.post(ReportServers.enviar, null);
                Gson g = new Gson();
                String json = g.toJson(hm);
                // The send is asynchronous. The response goes through ReportResponseHandler to
                // SendResultHandler, which reports to the same PdfSendListener wired for progress
                // below.
                rq.body(json, StandardCharsets.UTF_8)
                        .header(new Pair<>("Content-Type", "application/json"),
                                new Pair<>("Accept", "application/json"))
                        .response(new ReportResponseHandler(new SendResultHandler(sendResultCallback)));
                ProgressBarUpdater cb_ = new ProgressBarUpdater(sendResultCallback);
                EVENTO.plusAssign(cb_);
                return Unit.INSTANCE;
            }
        }
        ensureClimaInfo(entrada, new SendCallback());
    }

    // climate data is loaded before the callback gets the company
    public final void ensureClimaInfo(Entrada entrada, Function1<? super Empresa, Unit> callback) {
        // There are three cases. If the list is empty and retryCount is 0 to 5, a load starts and
        // the count goes up, so at most six loads start. If the list is empty and retryCount is
        // above 5, a Snackbar is shown and callback is not called. Otherwise callback runs at once
        // with the project's company.
        if (entrada.getInformacion_climatica().size() == 0 && retryCount <= 5) {
            Log.d("BitaLog", "cargando informacion climatica");
            retryCount++;
            // ClimaCallback stores the result and calls callback directly, without coming back
            // through this method.
            BitaUtils.loadClimaInfo(entrada, new ClimaCallback(entrada, callback));
        } else if (retryCount > 5 && entrada.getInformacion_climatica().size() == 0) {
            Log.w("BitaLog", "Error de coneccion?");
            Snackbar.make((PDFView) findCachedView(R.id.pdfView),
                    "Ha ocurrido un error, por favor verifique la coneccion a internet o trate mas tarde",
                    Snackbar.LENGTH_LONG).show();
        } else {
            callback.invoke(entrada.getProyecto().getEmpresa());
        }
    }

    @Override
    public void onBackPressed() {

        // The review request is issued before the default back handling closes the screen.
        BitaUtils.handleReviewRequest(this, "generar_reporte_pdf");

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pdf_preview);
        ProgressBar progressBar3 = (ProgressBar) findCachedView(R.id.progressBar3);
        Drawable progressDrawable = progressBar3.getProgressDrawable();
        // Tints the determinate drawable white; enviar later switches this bar to indeterminate.
        progressDrawable.setTint(Color.parseColor("#ffffff"));
        Object fromJson = new Gson().fromJson(getIntent().getStringExtra("entrada"), Entrada.class);
        // The parsed entry is assigned to the field before loadReport runs, so later sends work on
        // the same object.
        loadReport(ReportServers.reportar, entrada = (Entrada) fromJson);
        // stores the last update time plus one under this screen's key
        long increment = 1L;
        long lastUpdate = getSharedPreferences("bita", 0).getLong("ultima_actualizacion", 0L);
        getSharedPreferences("bita", 0).edit().putLong("generar_reporte_pdf", lastUpdate + increment).apply();
        new AnalyticsLogger(this).logEvent("generar_preview_pdf");
    }

    /**
     * Fills in a missing creator uid first, then asks LocalStore for a cached file path and
     * continues in CacheCallback.
     */
    public final void loadReport(String str, final Entrada entrada) {
        if (Objects.equals(entrada.getCreator_uid(), "")) {
            FirebaseAuth auth = FirebaseAuth.getInstance();
            FirebaseUser _user = auth.getCurrentUser();
            // With no signed-in user, String.valueOf stores the text "null" as the creator uid.
            entrada.setCreator_uid(String.valueOf(_user != null ? _user.getUid() : null));
        }
        final class CacheCallback extends Lambda<Unit> implements Function1<String, Unit> {
            CacheCallback() {
                super(1);
            }

            @Override
            public Unit invoke(String path) {
                // A null path and a path to a file that does not exist both fall through to
                // generating the report.
                if (path != null) {
                    // pdfFile is set before the existence check, and share opens it whenever it is
                    // non-null.
                    pdfFile = new File(path);
                    File file = pdfFile;
                    if (file.exists()) {
                        LinearLayout share_button = (LinearLayout) findCachedView(R.id.share_button);
                        // Sharing appears only once a cached file is shown.
                        share_button.setVisibility(View.VISIBLE);
                        PDFView pdfView = (PDFView) findCachedView(R.id.pdfView);
                        // Pages are spaced 15 apart, load errors go to ErrorIgnorer, and
                        // ProgressHider runs once the document has loaded.
                        pdfView.fromSource(new FileSource(pdfFile))
                                .spacing(15)
                                .onError(ErrorIgnorer.INSTANCE)
                                .onLoad(new ProgressHider(new ImagePickerHost(PdfPreview.this, entrada)))
                                .load();
                        return Unit.INSTANCE;
                    }
                }
                // no cached report: load the climate data and generate it
                ensureClimaInfo(entrada, new ReportCreateAction(new ImagePickerHost(PdfPreview.this, entrada)));
                return Unit.INSTANCE;
            }
        }
        LocalStore.Companion.getCache(entrada, new CacheCallback());
    }

    /**
     * Resends the report, passing no view to enviar.
     */
    public final void refresh(View view) {
        enviar(null);
    }

    public final void share(View view) {
        File file = pdfFile;
        if (file != null) {
            BitaUtils.openFileWithIntent(this, file, "pdf");
        }
    }

    /**
     * Lazily created map from view id to view. A null result from findViewById is stored, but it
     * is looked up again next time, because a stored null reads the same as a miss.
     */
    public HashMap viewCache;

    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View findViewById = (View) viewCache.get(Integer.valueOf(i));
        if (findViewById == null) {
            findViewById = findViewById(i);
            viewCache.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }

    public File pdfFile;

    public Entrada entrada = new Entrada();
}
