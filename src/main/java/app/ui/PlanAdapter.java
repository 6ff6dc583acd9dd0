/*
 * Lists subscription plans in a RecyclerView. Binding stores the plan on the holder and starts an
 * asynchronous Firestore read of the plan's document in the planes collection, and
 * PlanBindListener fills the row later on the main thread. A row click goes to the holder's
 * planClickListener, which onCreateViewHolder sets to a ChangeForwarder built from this adapter.
 * The plans list is kept by reference, not copied.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.talvilia.arqle.bitacoraconstruccion.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanViewHolder> {
    public final List<SubscriptionPlan> plans;
    /**
     * Starts as a shared no-op until a caller assigns a handler.
     */
    public Function1<? super SubscriptionPlan, Unit> planClickListener;

    public PlanAdapter(List<SubscriptionPlan> planes) {
        Intrinsics.checkNotNullParameter(planes, "planes");
        this.plans = planes;
        this.planClickListener = PlanAdapterNoOp.INSTANCE;
    }

    @Override
    public int getItemCount() {
        return this.plans.size();
    }

    @Override
    public void onBindViewHolder(PlanViewHolder planViewHolder, int position) {
        PlanViewHolder h = planViewHolder;
        Intrinsics.checkNotNullParameter(h, "holder");
        SubscriptionPlan p = this.plans.get(position);
        Intrinsics.checkNotNullParameter(p, "p");
        h.plan = p;
        // The card is filled once the plan's document has been read
        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().collection("planes").document(h.plan.key).get();
        PlanBindListener planBindListener = new PlanBindListener<>(h, p);
        // MAIN_THREAD runs the callback on the UI thread, which the view updates need. Only
        // success is handled, so a failed read leaves the row as it was inflated or last filled.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, planBindListener);
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_subscripcion_plan, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        PlanViewHolder holder = new PlanViewHolder(v);
        ChangeForwarder changeForwarder = new ChangeForwarder(this);
        Intrinsics.checkNotNullParameter(changeForwarder, "<set-?>");
        // The holder's no-op default is replaced before the holder is returned, so every created
        // row forwards its clicks.
        holder.planClickListener = changeForwarder;
        return holder;
    }

    /**
     * Keeps the last bound plan and installs its click listener once; taps before any bind are
     * ignored because plan is still null.
     */
    public static final class PlanViewHolder extends RecyclerView.ViewHolder {
        public Function1<? super SubscriptionPlan, Unit> planClickListener = PlanViewHolderNoOp.INSTANCE;
        public SubscriptionPlan plan;

        public PlanViewHolder(View v) {
            super(v);
            Intrinsics.checkNotNullParameter(v, "v");
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SubscriptionPlan subscriptionPlan = PlanViewHolder.this.plan;
                    if (subscriptionPlan != null) {
                        PlanViewHolder.this.planClickListener.invoke(subscriptionPlan);
                    }
                }
            });
        }
    }
}
