/*
 * Fills a subscription plan card once the plan's Firestore document has been read, mapping the
 * document onto FiltroConfig. A missing document or a null mapping leaves the card untouched. The
 * plan key picks the description and short-period texts, and the plan's value and period give the
 * price and billing line. selected switches between the subscribe button and the current-plan
 * badge, and the document's language decides which list feeds the features RecyclerView. All
 * writes go to the holder's itemView as it is when the callback runs.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.talvilia.arqle.bitacoraconstruccion.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Captures the holder and plan at bind time. The plan supplies key, value, period and selected,
 * and the document supplies language and the feature lists.
 */
public final class PlanBindListener<TResult> implements OnSuccessListener {
    public final PlanAdapter.PlanViewHolder holder;
    public final SubscriptionPlan plan;

    public PlanBindListener(PlanAdapter.PlanViewHolder receiver, SubscriptionPlan plan) {
        this.holder = receiver;
        this.plan = plan;
    }

    @Override
    public void onSuccess(Object obj) {
        int i;
        Context context;
        DocumentSnapshot snapshot = (DocumentSnapshot) obj;
        // A read that succeeds for a document that does not exist still arrives here; exists()
        // filters it out before any mapping.
        if (snapshot.exists()) {
            // toObject maps fields by name onto FiltroConfig and can return null, which the next
            // check handles.
            FiltroConfig filtroConfig = (FiltroConfig) snapshot.toObject(FiltroConfig.class);
            if (filtroConfig != null) {
                String str = this.plan.key;
                // This is an expanded string switch. The hash comparison narrows the candidates
                // and equals confirms the match, so a key with a matching hash but different text
                // falls through. Keys other than basic, anual and free leave both labels
                // unchanged.
                int hashCode = str.hashCode();
                if (hashCode != 3151468) {
                    if (hashCode != 92974099) {
                        // basic uses the plan_mensual description with the mes short period.
                        if (hashCode == 93508654 && str.equals("basic")) {
                            TextView textView = (TextView) this.holder.itemView.findViewById(R.id.plan_descripcion_label);
                            Intrinsics.checkNotNullExpressionValue(textView, "itemView.findViewById<Te\u2026d.plan_descripcion_label)");
                            View itemView = this.holder.itemView;
                            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                            textView.setText(itemView.getContext().getString(R.string.plan_mensual));
                            TextView textView2 = (TextView) this.holder.itemView.findViewById(R.id.periodo_corto_label);
                            Intrinsics.checkNotNullExpressionValue(textView2, "itemView.findViewById<Te\u2026R.id.periodo_corto_label)");
                            View itemView2 = this.holder.itemView;
                            Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
                            textView2.setText(itemView2.getContext().getString(R.string.mes));
                        }
                    } else if (str.equals("anual")) {
                        TextView textView3 = (TextView) this.holder.itemView.findViewById(R.id.plan_descripcion_label);
                        Intrinsics.checkNotNullExpressionValue(textView3, "itemView.findViewById<Te\u2026d.plan_descripcion_label)");
                        View itemView3 = this.holder.itemView;
                        Intrinsics.checkNotNullExpressionValue(itemView3, "itemView");
                        textView3.setText(itemView3.getContext().getString(R.string.plan_anual));
                        TextView textView4 = (TextView) this.holder.itemView.findViewById(R.id.periodo_corto_label);
                        Intrinsics.checkNotNullExpressionValue(textView4, "itemView.findViewById<Te\u2026R.id.periodo_corto_label)");
                        View itemView4 = this.holder.itemView;
                        Intrinsics.checkNotNullExpressionValue(itemView4, "itemView");
                        textView4.setText(itemView4.getContext().getString(R.string.ano));
                    }
                } else if (str.equals("free")) {
                    TextView textView5 = (TextView) this.holder.itemView.findViewById(R.id.plan_descripcion_label);
                    Intrinsics.checkNotNullExpressionValue(textView5, "itemView.findViewById<Te\u2026d.plan_descripcion_label)");
                    View itemView5 = this.holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView5, "itemView");
                    textView5.setText(itemView5.getContext().getString(R.string.gratis));
                    TextView textView6 = (TextView) this.holder.itemView.findViewById(R.id.periodo_corto_label);
                    Intrinsics.checkNotNullExpressionValue(textView6, "itemView.findViewById<Te\u2026R.id.periodo_corto_label)");
                    textView6.setText("");
                }
                TextView textView7 = (TextView) this.holder.itemView.findViewById(R.id.precio_label);
                Intrinsics.checkNotNullExpressionValue(textView7, "itemView.findViewById<TextView>(R.id.precio_label)");
                // value is shown verbatim, so any price formatting has to be in the plan already.
                textView7.setText(this.plan.value);
                TextView textView8 = (TextView) this.holder.itemView.findViewById(R.id.periodo_facturacion_label);
                Intrinsics.checkNotNullExpressionValue(textView8, "itemView.findViewById<Te\u2026eriodo_facturacion_label)");
                // Only period 0 gives the mensual string, and every other value gives anual. For
                // example, period 1 and period 12 both read as anual.
                if (this.plan.period == 0) {
                    View itemView6 = this.holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView6, "itemView");
                    context = itemView6.getContext();
                    i = R.string.mensual;
                } else {
                    View itemView7 = this.holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView7, "itemView");
                    context = itemView7.getContext();
                    i = R.string.anual;
                }
                textView8.setText(context.getString(i));
                // Each branch sets both the button and the badge, so a recycled card does not show
                // a stale combination.
                if (this.plan.selected) {
                    View boton_subscribirme = this.holder.itemView.findViewById(R.id.boton_subscribirme);
                    Intrinsics.checkNotNullExpressionValue(boton_subscribirme, "itemView.findViewById<Vi\u2026(R.id.boton_subscribirme)");
                    boton_subscribirme.setVisibility(View.GONE);
                    View itemView8 = this.holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView8, "itemView");
                    TextView plan_actual = (TextView) itemView8.findViewById(R.id.plan_actual);
                    Intrinsics.checkNotNullExpressionValue(plan_actual, "itemView.plan_actual");
                    plan_actual.setVisibility(View.VISIBLE);
                    View itemView9 = this.holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView9, "itemView");
                    View itemView10 = this.holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView10, "itemView");
                    itemView9.setBackground(itemView10.getContext().getDrawable(R.drawable.borde_subscripcion_actual));
                } else {
                    View boton_subscribirme2 = this.holder.itemView.findViewById(R.id.boton_subscribirme);
                    Intrinsics.checkNotNullExpressionValue(boton_subscribirme2, "itemView.findViewById<Vi\u2026(R.id.boton_subscribirme)");
                    boton_subscribirme2.setVisibility(View.VISIBLE);
                    View itemView11 = this.holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView11, "itemView");
                    TextView plan_actual2 = (TextView) itemView11.findViewById(R.id.plan_actual);
                    Intrinsics.checkNotNullExpressionValue(plan_actual2, "itemView.plan_actual");
                    plan_actual2.setVisibility(View.GONE);
                }
                View itemView12 = this.holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView12, "itemView");
                RecyclerView subscription_features_list = (RecyclerView) itemView12.findViewById(R.id.subscription_features_list);
                Intrinsics.checkNotNullExpressionValue(subscription_features_list, "itemView.subscription_features_list");
                View itemView13 = this.holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView13, "itemView");
                // Each successful read sets a fresh LinearLayoutManager and adapter, replacing
                // whatever the recycled card held.
                subscription_features_list.setLayoutManager(new LinearLayoutManager(itemView13.getContext()));
                View itemView14 = this.holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView14, "itemView");
                RecyclerView subscription_features_list2 = (RecyclerView) itemView14.findViewById(R.id.subscription_features_list);
                Intrinsics.checkNotNullExpressionValue(subscription_features_list2, "itemView.subscription_features_list");
                // Feature list follows the document's language
                List<String> list = Intrinsics.areEqual(filtroConfig.language, "es") ? filtroConfig.selectedNames : filtroConfig.selectedIds;
                // areEqual is null-safe, so a missing language picks selectedIds; es is the only
                // value that picks selectedNames.
                subscription_features_list2.setAdapter(new PlanFeatureAdapter(list));
            }
        }
    }
}
