/*
 * Provides a quantity editor made of a number field between minus and plus buttons, inflated into
 * this layout by the constructor. The typed text is the source of truth: getValue and syncValue
 * parse it into the cached value, treating anything unparseable as 0, while setValue writes a
 * formatted number back into the field. The text watcher and button listeners attached at
 * construction receive this view and work on it through these methods. setHabilitado switches the
 * control between editable and read-only, and onChange holds a callback whose default does
 * nothing.
 */
package com.talvilia.arqle.bitacoraconstruccion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talvilia.arqle.bitacoraconstruccion.R;

import app.ui.editor.DoubleNoOp;
import app.ui.editor.QuantityTextWatcher;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.IncrementalViewClickListener;

public final class IncrementalView extends LinearLayout {

    public boolean enabled = true;

    public final boolean getHabilitado() {
        return this.enabled;
    }

    public final void setHabilitado(boolean enabled) {

        // Acts only on a change, so repeated calls with the same flag leave the views alone.
        // Disabling hides both buttons with GONE and makes the field neither enabled nor
        // focusable; enabling reverses all of it.
        if (this.enabled != enabled) {
            if (enabled) {
                Button incremental_button_minus = (Button) findCachedView(R.id.incremental_button_minus);
                Intrinsics.checkNotNullExpressionValue(incremental_button_minus, "incremental_button_minus");
                incremental_button_minus.setVisibility(View.VISIBLE);
                Button incremental_button_plus = (Button) findCachedView(R.id.incremental_button_plus);
                Intrinsics.checkNotNullExpressionValue(incremental_button_plus, "incremental_button_plus");
                incremental_button_plus.setVisibility(View.VISIBLE);
                EditText incremental_button_cantidad = (EditText) findCachedView(R.id.incremental_button_cantidad);
                Intrinsics.checkNotNullExpressionValue(incremental_button_cantidad, "incremental_button_cantidad");
                incremental_button_cantidad.setEnabled(true);
                EditText incremental_button_cantidad2 = (EditText) findCachedView(R.id.incremental_button_cantidad);
                Intrinsics.checkNotNullExpressionValue(incremental_button_cantidad2, "incremental_button_cantidad");
                incremental_button_cantidad2.setFocusable(true);
            } else {
                Button incremental_button_minus2 = (Button) findCachedView(R.id.incremental_button_minus);
                Intrinsics.checkNotNullExpressionValue(incremental_button_minus2, "incremental_button_minus");
                incremental_button_minus2.setVisibility(View.GONE);
                Button incremental_button_plus2 = (Button) findCachedView(R.id.incremental_button_plus);
                Intrinsics.checkNotNullExpressionValue(incremental_button_plus2, "incremental_button_plus");
                incremental_button_plus2.setVisibility(View.GONE);
                EditText incremental_button_cantidad3 = (EditText) findCachedView(R.id.incremental_button_cantidad);
                Intrinsics.checkNotNullExpressionValue(incremental_button_cantidad3, "incremental_button_cantidad");
                incremental_button_cantidad3.setEnabled(false);
                EditText incremental_button_cantidad4 = (EditText) findCachedView(R.id.incremental_button_cantidad);
                Intrinsics.checkNotNullExpressionValue(incremental_button_cantidad4, "incremental_button_cantidad");
                incremental_button_cantidad4.setFocusable(false);
            }
            this.enabled = enabled;
        }
    }

    /**
     * Last value read from or written to the field; it can differ from the text until getValue or
     * syncValue runs.
     */
    private double value;


    public final double getValue() {
        try {

            // Re-parses the field on every call, so the result follows the current text: "3.5"
            // gives 3.5, while empty or non-numeric text such as "abc" throws and yields 0.
            EditText incremental_button_cantidad2 = (EditText) findCachedView(R.id.incremental_button_cantidad);
            Intrinsics.checkNotNullExpressionValue(incremental_button_cantidad2, "incremental_button_cantidad");
            value = (double) Double.parseDouble(incremental_button_cantidad2.getText().toString());
        } catch (Exception ex) {
            value = 0.0d;
        }
        return value;
    }

    public final void setValue(double value) {
        // Compared against the cached value, not the text, so passing the value already cached
        // leaves the field unchanged.
        if (this.value != value) {
            this.value = value;
            // Zero clears the field instead of showing "0". Other values drop trailing zeros in
            // plain notation, so 2.50 becomes "2.5" and 100.0 becomes "100" rather than the "1E+2"
            // that stripTrailingZeros alone would print.
            String nuevo_valor = value == 0.0d ? "" : BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();

            ((EditText) findCachedView(R.id.incremental_button_cantidad)).setText(nuevo_valor);
        }
    }

    /**
     * Reads the typed quantity into the stored value.
     */
    public static final void syncValue(IncrementalView view) {
        // Static entry point to the private get, for code that holds only a reference to the view.
        view.get();
    }

    /**
     * Same parse as getValue without returning the result; a parse failure resets the cached value
     * to 0.
     */
    private void get() {
        try {
            EditText incremental_button_cantidad = (EditText) findCachedView(R.id.incremental_button_cantidad);
            Intrinsics.checkNotNullExpressionValue(incremental_button_cantidad, "incremental_button_cantidad");
            double nuevo_valor = Double.parseDouble(incremental_button_cantidad.getText().toString());

            if (nuevo_valor != value) {
                value = nuevo_valor;
            }
        } catch (Exception ex) {
            value = 0.0d;

        }
    }

    /**
     * Starts as DoubleNoOp.DEFAULT, and the setter rejects null, so the field always holds a
     * callback.
     */
    public Function1<? super Double, Unit> onChange = DoubleNoOp.DEFAULT;


    public final Function1<Double, Unit> getOnChange() {
        // Unchecked cast from the wildcard type, so callers get a function typed as taking Double.
        return (Function1<Double, Unit>) onChange;
    }

    public final void setOnChange(Function1<? super Double, Unit> onChange) {
        Intrinsics.checkNotNullParameter(onChange, "<set-?>");
        this.onChange = onChange;
    }

    public IncrementalView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // attachToRoot true makes the inflated views children of this LinearLayout, where
        // findCachedView can find them.
        LayoutInflater.from(this.getContext()).inflate(R.layout.incrementalview, this, true);

        View incremental_button_cantidad = this.findCachedView(R.id.incremental_button_cantidad);
        Intrinsics.checkNotNullExpressionValue(incremental_button_cantidad, "incremental_button_cantidad");
        ((EditText) incremental_button_cantidad).addTextChangedListener(new QuantityTextWatcher(this));

        // Both buttons share one listener class; the first argument, 0 for minus and 1 for plus,
        // tells them apart.
        this.findCachedView(R.id.incremental_button_minus).setOnClickListener(new IncrementalViewClickListener(0, this));
        this.findCachedView(R.id.incremental_button_plus).setOnClickListener(new IncrementalViewClickListener(1, this));
    }

    public HashMap viewCache;

    /**
     * Looks each id up once among this view's children and keeps it in viewCache. The map is
     * created on first use, which lets the constructor call this method. A null result is stored
     * but reads back as a miss.
     */
    public View findCachedView(int id) {
        if (viewCache == null)
            viewCache = new HashMap();
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
