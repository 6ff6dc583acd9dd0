/*
 * Opens a PDF plan passed as a JSON "item" extra. onCreate parses it into a BitaItem, reads the
 * document URL and starts the loading coroutine in the activity's lifecycle scope. The fragment is
 * held in pendingJob, which is written only through setBitaPdfFragment. onBackPressed starts a
 * save coroutine for that fragment only when it is set, then closes the activity either way.
 * findCachedView memoises findViewById by id.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.BitaPdfFragment;
import app.ui.LoadBitaPdfCoroutineKt;
import app.ui.SaveBitaPdfCoroutine;
import app.utils.AnalyticsLogger;

import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import java.util.HashMap;

public final class EditorPDF extends AppCompatActivity {
    /**
     * Created lazily by findCachedView, with view ids boxed as Integer keys.
     */
    public HashMap viewCache;
    /**
     * Null until setBitaPdfFragment is called; onBackPressed reads it to decide whether to save.
     */
    public BitaPdfFragment pendingJob;

    @Override
    public void onBackPressed() {
        // A save is launched only when pendingJob is set; the activity closes in both branches.
        BitaPdfFragment fragment = this.pendingJob;
        if (fragment != null) {
            BitaPdfFragment current = this.pendingJob;
            if (current != null) {
                // Launched and not awaited, so the activity closes right after the save starts.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SaveBitaPdfCoroutine(current).run(continuation));
            }

            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_editor_planos_pdf);
        String json = this.getIntent().getStringExtra("item");
        // Without the item extra, the layout stays on screen but nothing is loaded and no
        // analytics event is logged.
        if(json == null) {
            return;
        }
        BitaItem item = new Gson().fromJson(json, BitaItem.class);
        String url = item.asPDF().getDoc().getUrl();

            // The lifecycle scope cancels this load when the activity is destroyed, unlike the
            // GlobalScope save in onBackPressed.
            CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> LoadBitaPdfCoroutineKt.loadBitaPdfCoroutine(this, item, url, continuation));
            Context context = this;
            new AnalyticsLogger(context).logEvent("ver_plano_pdf");

    }

    public BitaPdfFragment getBitaPdfFragment() {
        return this.pendingJob;
    }

    public void setBitaPdfFragment(BitaPdfFragment fragment) {
        this.pendingJob = fragment;
    }

    /**
     * A null from findViewById is stored too, but the null check then treats it as a miss, so a
     * missing id is looked up again on every call.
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
