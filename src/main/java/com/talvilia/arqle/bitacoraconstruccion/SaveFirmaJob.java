package com.talvilia.arqle.bitacoraconstruccion;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto;

import j0.a.d0;

import o0.a.a;

import r0.l;
import r0.o.d;
import r0.o.k.a.e_2;
import r0.o.k.a.h;
import r0.q.b.p;

/**
 * Coroutine started by FirmaActivity.save. It keeps the activity to read entradaId when it runs.
 */
@e_2(
        c = "com.talvilia.arqle.bitacoraconstruccion.FirmaActivity$save$1",
        f = "FirmaActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SaveFirmaJob extends h
        implements p<d0, d<? super l>, Object> {
    public d0 scope;
    public final FirmaActivity activity;
    public final Foto foto;

    public SaveFirmaJob(FirmaActivity activity, Foto foto, d completion) {
        super(2, completion);
        this.activity = activity;
        this.foto = foto;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        d created = this.create(value, (d) completion);
        // Builds a fresh instance through create, then runs its body with the unit value.
        return ((SaveFirmaJob) created).invokeSuspend(l.a);
    }

    @Override
    public final d<l> create(Object value, d<?> completion) {
        SaveFirmaJob job = new SaveFirmaJob(this.activity, this.foto, completion);
        job.scope = (d0) value;
        return (d<l>) (d) job;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a.u0(result);
        // entradaId is read when this runs, not when it was launched; the callback then attaches
        // foto.
        LocalStore.Companion.getEntrada(this.activity.entradaId, new InsertEntradaCallback(this));
        return l.a;
    }
}
