/*
 * Value object for one subscription option: key, value, description, period and a selected flag.
 * equals and hashCode both use all five fields, so toggling selected changes equality and hash. A
 * plan must therefore not be toggled while it is stored in a hash set or used as a map key.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPlan {

    public String description;
    public int period;
    public boolean selected;
    public String value;
    public String key;

    /**
     * The three strings are checked for null; period and selected are not checked.
     */
    public SubscriptionPlan(String key, String value, String descripcion, int period, boolean selected) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(descripcion, "descripcion");
        this.key = key;
        this.value = value;
        this.description = descripcion;
        this.period = period;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SubscriptionPlan)) {
                return false;
            }
            SubscriptionPlan other = (SubscriptionPlan) obj;
            // Any one differing field, including selected, makes two plans unequal.
            if (!Intrinsics.areEqual(this.key, other.key) || !Intrinsics.areEqual(this.value, other.value) || !Intrinsics.areEqual(this.description, other.description) || this.period != other.period || this.selected != other.selected) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.key;
        int i2 = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.value;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.description;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        // selected is added last as 1 or 0, so two plans differing only in selected have hashes
        // exactly 1 apart.
        int period1 = (((hashCode2 + i2) * 31) + this.period) * 31;
        return period1 + (this.selected ? 1 : 0);
    }

    @Override
    public String toString() {
        // The output labels read "SubscripcionPlan" and "descripcion", which differ from the class
        // and field names; anything searching logs must match these labels.
        StringBuilder sb = new StringBuilder("SubscripcionPlan(key=");
        sb.append(this.key);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", descripcion=");
        sb.append(this.description);
        sb.append(", period=");
        sb.append(this.period);
        sb.append(", selected=");
        return sb.append(this.selected).append(")").toString();
    }
}
