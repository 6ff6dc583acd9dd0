/*
 * Builds the survey item for a report. getDefaultEncuesta first looks in the local database for a
 * survey assigned to the report's project and, if there is one, returns a clone made for the
 * report. Otherwise it adds a "seguridad" survey to the report with three "bool" questions whose
 * text comes from string resources. A Template instance only holds a BitaItem created in its
 * constructor.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import android.content.Context;

import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;

import kotlin.coroutines.Continuation;

public final class Template {

    /**
     * Single Companion instance; getDefaultEncuesta is static, so it can be called through this
     * field or through the nested class.
     */
    public static final Template.Companion Companion = new Template.Companion();
    private BitaItem bita;

    public final BitaItem getBita() {
        return this.bita;
    }

    public final void setBita(  BitaItem v) {
        this.bita = v;
    }

    public Template() {
        this.bita = new BitaItem();
    }

    public static final class Companion {

        // Reuses the project's assigned survey if one exists; otherwise builds the default safety survey.
        public static BitaItem getDefaultEncuesta( Context context,  Reporte reporte) {
            BitaItem bbq = null;
            AppDatabase database = LocalStore.Companion.getDatabase();
            // When the database or its DAO is unavailable, the lookup is skipped and the default
            // survey is built instead of failing.
            if (database != null) {
                BitacoraItemDao dao = database.getBitacoraItemDao();
                if (dao != null) {
                    // Looks up one item of type "encuesta_asignacion" for the report's project,
                    // and the caller waits for the result.
                    bbq = dao.byTypeOneSync("encuesta_asignacion", reporte.getProjectId());
                }
            }

            if (bbq!= null) {
                // Returns the result of clonar for this report, not the stored assignment item.
                return bbq.asEncuesta().clonar(reporte);
            } else {
                BitaItem e = reporte.addEncuesta("seguridad");
                EncuestaAccesor accesor = e.asEncuesta();
                String x = context.getString(R.string.se_produjo_algun_incidente);
                // The questions are added in a fixed order (incident, delay, completed activity),
                // each typed "bool" and written in the device's language.
                accesor.add("bool", x);
                String y = context.getString(R.string.se_produjo_algun_retraso);
                accesor.add("bool", y);
                String z = context.getString(R.string.se_completo_alguna_actividad);
                accesor.add("bool", z);
                return e;
            }
        }

        private Companion() {
        }
    }
}
