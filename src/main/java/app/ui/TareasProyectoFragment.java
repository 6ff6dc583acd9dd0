/*
 * Lists task items in a RecyclerView and keeps that list in step with the local database.
 * onViewCreated builds a fresh TareasAdapter, wires its click and check events, the description
 * editor and the add button, then calls loadTareas with the project id, the report's project id or
 * null. loadTareas observes a LiveData from the item DAO for the view's lifecycle. Each emission
 * is stored in tareas, sorted with open tasks first and newer ones first, diffed against the
 * adapter's current list by TareaDiffCallback and pushed to the adapter. Views are looked up
 * through an id-to-view cache that is cleared when the view is destroyed.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TareasAdapter;

import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitacoraBase;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitacoraItemDao;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.TareaAccesor;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Evento;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import unnamed.BitaItemClickHandler;

public final class TareasProyectoFragment extends Fragment {
    /**
     * Id-to-view cache filled by _$_findCachedViewById and emptied in onDestroyView, so views from
     * a destroyed layout are not handed out again.
     */
    public HashMap _$_findViewCache;
    /**
     * Created anew in onViewCreated and null until then; the observers skip their update while it
     * is null.
     */
    public TareasAdapter adapter;
    /**
     * Set by the matching constructor. When neither proyecto nor reporte is set, the toolbar is
     * hidden and every task is loaded.
     */
    public Proyecto proyecto;
    public Reporte reporte;
    /**
     * Latest list received from the database, sorted in place by the observers; it stays empty
     * until the first emission.
     */
    public List<BitaItem> tareas;

    public TareasProyectoFragment() {
        super(R.layout.activity_tareas_proyecto_view);
        this.tareas = new ArrayList();
    }

    /**
     * Picks the data source: a null id observes every item of type tarea, and any other id
     * observes the tasks of that project. It must run while the fragment has a view, because
     * getViewLifecycleOwner throws otherwise, and the observer stops with that view. A null
     * database, DAO or LiveData makes it return without loading anything.
     */
    public final void loadTareas(String str) {
        if (str == null) {
            AppDatabase database = LocalStore.Companion.getDatabase();
            if (database != null) {
                BitacoraItemDao bitacoraItemDao = database.getBitacoraItemDao();
                if (bitacoraItemDao != null) {
                    LiveData<List<BitaItem>> byType = bitacoraItemDao.byType("tarea");
                    if (byType != null) {
                        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                        byType.observe(viewLifecycleOwner, new Observer<List<BitaItem>>() {
                            @Override
                            public final void onChanged(List<BitaItem> list) {
                                TareasProyectoFragment fragment = TareasProyectoFragment.this;
                                // The emitted list is stored and then sorted in place, so it must
                                // be mutable, and the adapter later receives this same sorted
                                // list.
                                Intrinsics.checkNotNullParameter(list, "<set-?>");
                                fragment.tareas = list;
                                List<BitaItem> sorted = TareasProyectoFragment.this.tareas;
                                CompletadoFirstComparator completadoFirst = new CompletadoFirstComparator<>();
                                // Sort key: tasks with completado 0 first, then larger timestamps
                                // first. For A (completado 0, timestamp 100), B (completado 1,
                                // timestamp 300) and C (completado 0, timestamp 200) the order
                                // becomes C, A, B.
                                CollectionsKt.sortWith(sorted, new TimestampTieBreakComparator<>(completadoFirst));
                                TareasProyectoFragment fragment1 = TareasProyectoFragment.this;
                                TareasAdapter tareasAdapter = fragment1.adapter;
                                if (tareasAdapter != null) {
                                    List<BitaItem> lista = tareasAdapter.lista;
                                    // With an existing list, the diff baseline is read from the
                                    // adapter before updateList runs, so DiffUtil compares the
                                    // rows on screen with the new sorted list.
                                    if (lista != null) {
                                        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TareaDiffCallback(lista, fragment1.tareas));
                                        Intrinsics.checkNotNullExpressionValue(diffResult, "DiffUtil.calculateDiff(T\u2026back(adap.lista, tareas))");
                                        tareasAdapter.updateList(TareasProyectoFragment.this.tareas);
                                        RecyclerView recyclerView = (RecyclerView) TareasProyectoFragment.this._$_findCachedViewById(R.id.tareas_recycler_proyecto);
                                        Intrinsics.checkNotNullExpressionValue(recyclerView, "tareas_recycler_proyecto");
                                        // Nested scrolling is turned off while the diff is
                                        // dispatched, and it is turned back on, with a scroll to
                                        // the top, only after the next layout pass.
                                        recyclerView.setNestedScrollingEnabled(false);
                                        diffResult.dispatchUpdatesTo(new AdapterUpdater(tareasAdapter));
                                        View recyclerView2 = (RecyclerView) TareasProyectoFragment.this._$_findCachedViewById(R.id.tareas_recycler_proyecto);
                                        Intrinsics.checkNotNullExpressionValue(recyclerView2, "tareas_recycler_proyecto");
                                        recyclerView2.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                            @Override
                                            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                                    int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                                Intrinsics.checkNotNullParameter(view, "view");
                                                // The listener removes itself first, so it fires
                                                // once per emission and listeners do not pile up
                                                // across updates.
                                                view.removeOnLayoutChangeListener(this);
                                                RecyclerView recyclerView3 = (RecyclerView) TareasProyectoFragment.this._$_findCachedViewById(R.id.tareas_recycler_proyecto);
                                                Intrinsics.checkNotNullExpressionValue(recyclerView3, "tareas_recycler_proyecto");
                                                recyclerView3.setNestedScrollingEnabled(true);
                                                ((RecyclerView) TareasProyectoFragment.this._$_findCachedViewById(R.id.tareas_recycler_proyecto)).scrollToPosition(0);
                                            }
                                        });
                                    } else {
                                        // Without a baseline list the adapter is refreshed as a
                                        // whole instead of diffed.
                                        tareasAdapter.updateList(fragment1.tareas);
                                        tareasAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        });
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // Project branch: it uses the same sort order and diff, but dispatches through the
        // library's AdapterListUpdateCallback and leaves nested scrolling alone.
        AppDatabase database2 = LocalStore.Companion.getDatabase();
        if (database2 != null) {
            BitacoraItemDao bitacoraItemDao2 = database2.getBitacoraItemDao();
            if (bitacoraItemDao2 != null) {
                LiveData<List<BitaItem>> tareasParaProyecto = bitacoraItemDao2.getTareasParaProyecto(str);
                if (tareasParaProyecto != null) {
                    LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
                    tareasParaProyecto.observe(viewLifecycleOwner2, new Observer<List<BitaItem>>() {
                        @Override
                        public final void onChanged(List<BitaItem> list) {
                            TareasProyectoFragment fragment = TareasProyectoFragment.this;
                            Intrinsics.checkNotNullParameter(list, "<set-?>");
                            fragment.tareas = list;
                            List<BitaItem> sorted = TareasProyectoFragment.this.tareas;
                            ProyectoCompletadoFirstComparator completadoFirst = new ProyectoCompletadoFirstComparator<>();
                            CollectionsKt.sortWith(sorted, new ProyectoTimestampTieBreakComparator<>(completadoFirst));
                            TareasAdapter current = TareasProyectoFragment.this.adapter;
                            // scroll to the top only when the list grew
                            int scrollToTop;
                            if (current != null) {
                                // The absent-adapter case also counts as growth. For example, 4
                                // rows shown and 5 received scrolls, while 5 and 5, or 5 and 3,
                                // does not.
                                if (current.lista.size() >= TareasProyectoFragment.this.tareas.size()) {
                                    scrollToTop = 0;
                                } else {
                                    scrollToTop = 1;
                                }
                            } else {
                                scrollToTop = 1;
                            }
                            TareasProyectoFragment fragment1 = TareasProyectoFragment.this;
                            TareasAdapter tareasAdapter = fragment1.adapter;
                            if (tareasAdapter != null) {
                                List<BitaItem> lista = tareasAdapter.lista;
                                if (lista != null) {
                                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TareaDiffCallback(lista, fragment1.tareas));
                                    Intrinsics.checkNotNullExpressionValue(diffResult, "DiffUtil.calculateDiff(T\u2026back(adap.lista, tareas))");
                                    tareasAdapter.updateList(TareasProyectoFragment.this.tareas);
                                    diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(tareasAdapter));
                                    // The scroll happens right after the dispatch, without waiting
                                    // for a layout pass as the branch for all tasks does.
                                    if (scrollToTop != 0) {
                                        ((RecyclerView) TareasProyectoFragment.this._$_findCachedViewById(R.id.tareas_recycler_proyecto)).scrollToPosition(0);
                                    }
                                } else {
                                    tareasAdapter.updateList(fragment1.tareas);
                                    tareasAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Clears the view cache after the view is torn down, so a later view creation looks its views
     * up afresh.
     */
    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The toolbar is hidden only when no report and no project were supplied.
        if (!(this.reporte != null || this.proyecto != null)) {
            View findViewById = view.findViewById(R.id.tareas_toolbar);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById<View>(R.id.tareas_toolbar)");
            findViewById.setVisibility(View.GONE);
        }
        // A fresh adapter with an empty list is created for every new view, replacing any adapter
        // from an earlier view.
        this.adapter = new TareasAdapter(new ArrayList());
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.tareas_recycler_proyecto);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "tareas_recycler_proyecto");
        recyclerView.setAdapter(this.adapter);
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.tareas_recycler_proyecto);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "tareas_recycler_proyecto");
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        TareasAdapter tareasAdapter = this.adapter;
        // Item clicks and item checks both go to BitaItemClickHandler, told apart by its first
        // argument, 0 or 1; a null event simply skips the wiring.
        if (tareasAdapter != null) {
            Evento evento = tareasAdapter.onItemClick;
            if (evento != null) {
                evento.plusAssign(new BitaItemClickHandler(0, this));
            }
        }
        TareasAdapter tareasAdapter2 = this.adapter;
        if (tareasAdapter2 != null) {
            Evento evento2 = tareasAdapter2.onItemCheck;
            if (evento2 != null) {
                evento2.plusAssign(new BitaItemClickHandler(1, this));
            }
        }
        View view2 = getView();
        if (view2 != null) {
            EditText editText = (EditText) view2.findViewById(R.id.tarea_editor_descripcion);
            if (editText != null) {
                // Editor actions on the description field are handled by
                // TareaEditorActionListener, which is given this fragment.
                editText.setOnEditorActionListener(new TareaEditorActionListener(this));
            }
        }
        View view3 = getView();
        if (view3 != null) {
            EditText editText2 = (EditText) view3.findViewById(R.id.tarea_editor_descripcion);
            if (editText2 != null) {
                // Turning off horizontal scrolling and capping the field at 10 lines lets a long
                // description wrap and grow to at most 10 visible lines.
                editText2.setHorizontallyScrolling(false);
            }
        }
        View view4 = getView();
        if (view4 != null) {
            EditText editText3 = (EditText) view4.findViewById(R.id.tarea_editor_descripcion);
            if (editText3 != null) {
                editText3.setMaxLines(10);
            }
        }
        ((LinearLayout) _$_findCachedViewById(R.id.boton_agregar_nueva_tarea)).setOnClickListener(new AgregarTareaClickListener(this));
        // A project takes precedence over a report. A report whose getProjectId returns null loads
        // every task, just like having no source at all.
        BitacoraBase bitacoraBase = this.proyecto;
        if (bitacoraBase != null) {
            loadTareas(bitacoraBase.get_id());
            return;
        }
        Reporte reporte2 = this.reporte;
        if (reporte2 != null) {
            loadTareas(reporte2.getProjectId());
        } else {
            loadTareas(null);
        }
    }

    /**
     * DiffUtil callback that compares the adapter's old task list with the newly sorted one,
     * position by position.
     */
    public static final class TareaDiffCallback extends DiffUtil.Callback {
        public final List<BitaItem> oldList;
        public final List<BitaItem> newList;

        public TareaDiffCallback(List<BitaItem> list, List<BitaItem> list2) {
            Intrinsics.checkNotNullParameter(list, "oldList");
            Intrinsics.checkNotNullParameter(list2, "newList");
            this.oldList = list;
            this.newList = list2;
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public boolean areItemsTheSame(int i, int i2) {
            // Identity needs both the same id and the same modificado value, so an edited item
            // counts as a different item. With equal ids but modificado 10 against 11, DiffUtil
            // reports a removal plus an insertion rather than a change.
            return Intrinsics.areEqual(this.oldList.get(i).get_id(), this.newList.get(i2).get_id()) && this.oldList.get(i).getModificado() == this.newList.get(i2).getModificado();
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public boolean areContentsTheSame(int i, int i2) {
            TareaAccesor asTarea = this.oldList.get(i).asTarea();
            TareaAccesor asTarea2 = this.newList.get(i2).asTarea();
            // Consulted only for pairs already judged the same item; any difference in id,
            // completo, descripcion or limite makes that row rebind.
            if (!Intrinsics.areEqual(asTarea.getItem().get_id(), asTarea2.getItem().get_id()) || asTarea.getCompleto() != asTarea2.getCompleto() || !Intrinsics.areEqual(asTarea.getDescripcion(), asTarea2.getDescripcion()) || asTarea.getLimite() != asTarea2.getLimite()) {
                return false;
            }
            return true;
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public int getNewListSize() {
            return this.newList.size();
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public int getOldListSize() {
            return this.oldList.size();
        }
    }

    /**
     * A null report leaves reporte unset, so the fragment behaves like the no-argument one.
     */
    public TareasProyectoFragment(Reporte reporte2) {
        super(R.layout.activity_tareas_proyecto_view);
        this.tareas = new ArrayList();
        if (reporte2 != null) {
            this.reporte = reporte2;
        }
    }

    /**
     * A null project likewise leaves proyecto unset.
     */
    public TareasProyectoFragment(Proyecto proyecto2) {
        super(R.layout.activity_tareas_proyecto_view);
        this.tareas = new ArrayList();
        if (proyecto2 != null) {
            this.proyecto = proyecto2;
        }
    }

    /**
     * Returns the cached view for an id; otherwise it looks the id up in the current view and
     * caches the result. With no view it returns null and caches nothing. A lookup that yields
     * null is stored, but it is looked up again next time because a null entry reads as a miss.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view2 = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view2 == null) {
            View view3 = getView();
            if (view3 == null) {
                return null;
            }
            view2 = view3.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view2);
        }
        return view2;
    }
}
