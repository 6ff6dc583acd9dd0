/*
 * Shows a subscription plan's feature strings as bulleted rows. Each row inflates
 * item_subscription_plan_feature, and binding writes the string at that position into
 * feature_label. The adapter keeps the caller's list object, so getItemCount follows that list's
 * size, but RecyclerView redraws only after the adapter is notified of changes.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.arqle.bitacoraconstruccion.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlanFeatureAdapter extends RecyclerView.Adapter<PlanFeatureAdapter.PlanFeatureViewHolder> {

    /**
     * Not copied, so changes made by the caller show up in the row count.
     */
    public final List<String> features;

    public PlanFeatureAdapter(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "features");
        this.features = list;
    }

    @Override
    public int getItemCount() {
        return this.features.size();
    }

    @Override
    public void onBindViewHolder(PlanFeatureViewHolder holder, int position) {
        PlanFeatureViewHolder planFeatureViewHolder = holder;
        Intrinsics.checkNotNullParameter(planFeatureViewHolder, "holder");
        String str = this.features.get(position);
        Intrinsics.checkNotNullParameter(str, "feature");
        View itemView = planFeatureViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        TextView widget = itemView.findViewById(R.id.feature_label);
        Intrinsics.checkNotNullExpressionValue(widget, "itemView.feature_label");
        // The prefix is a tab, a bullet and two spaces, so "Reports" is shown as a tab followed by
        // "•  Reports".
        widget.setText("\t\u2022  " + str);
    }

    @Override
    public PlanFeatureViewHolder onCreateViewHolder(ViewGroup parent, int i2) { // viewType
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription_plan_feature, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new PlanFeatureViewHolder(view);
    }

    /**
     * Has no fields of its own; onBindViewHolder finds the label again on every bind.
     */
    public static final class PlanFeatureViewHolder extends RecyclerView.ViewHolder {
        public PlanFeatureViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "v");
        }
    }
}
