package com.talvilia.arqle.bitacoraconstruccion;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.ui.BitaPdfFragment;
import app.ui.LoadBitaPdfCoroutine;
import app.ui.SaveBitaPdfCoroutine;
import app.utils.AnalyticsLogger;

import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import j0.a.a.m;
import kotlinx.coroutines.GlobalScope;
import j0.a.b0;
import j0.a.o0_2;
import j0.a.p1;
import j0.a.x1;

import java.util.HashMap;

import n0.b.c.f;
import n0.t.h;

/**
 * Shows a PDF plan from the BitaItem in the "item" extra; pendingJob is the fragment to save on
 * back press.
 */
public final class EditorPDF extends f {
    public HashMap viewCache;
    public BitaPdfFragment pendingJob;

    @Override
    public void onBackPressed() {
        // A save is launched only when pendingJob is set; u.b() runs in both branches.
        BitaPdfFragment fragment = this.pendingJob;
        if (fragment != null) {
            BitaPdfFragment current = this.pendingJob;
            if (current != null) {
                // Launched and not awaited, so u.b() runs right after the save starts.
                o0.a.a.S(GlobalScope.INSTANCE, null, null, new SaveBitaPdfCoroutine(current, null), 3, null);
            }

            u.b();
        } else {
            u.b();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_editor_planos_pdf);
        String json = this.getIntent().getStringExtra("item");
        // Without the extra the layout stays empty, and neither the load nor the analytics event
        // runs.
        if(json == null) {
            return;
        }
        BitaItem item = new Gson().fromJson(json, BitaItem.class);
        String url = item.asPDF().getDoc().getUrl();

            n0.t.f lifecycle = this.getLifecycle();

            // Gets the lifecycle-bound coroutine scope, creating and registering it on first use
            LifecycleCoroutineScopeImpl scope;
            // If another thread wins compareAndSet, the loop re-reads and uses the winner's scope
            // and drops the one built here.
            while(true) {
                scope = (LifecycleCoroutineScopeImpl) lifecycle.a_4.get();
                if (scope != null) {
                    break;
                }

                x1 job = new x1(null);
                b0 dispatcher = o0_2.a;
                p1 mainDispatcher = m.b;
                r0.o.f context = r0.o.f.a.a_2.d(job, mainDispatcher.P0());
                scope = new LifecycleCoroutineScopeImpl(lifecycle, context);
                if (lifecycle.a_4.compareAndSet(null, scope)) {
                    // Only the scope that won the race is started, so this launch runs at most
                    // once per lifecycle.
                    o0.a.a.S(scope, mainDispatcher.P0(), null, new h(scope, null), 2, null);
                    break;
                }
            }
            // Loading runs in the lifecycle scope, so it ends when this activity is destroyed.
            o0.a.a.S(scope, null, null, new LoadBitaPdfCoroutine(this, item, url, null), 3, null);
            Context context = this;
            new AnalyticsLogger(context).logEvent("ver_plano_pdf");

    }

    /**
     * Caches findViewById by id; a cached null is treated as a miss and looked up again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }


}
