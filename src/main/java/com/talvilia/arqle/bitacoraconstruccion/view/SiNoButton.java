/*
 * Compound view with three toggles whose single selected value is kept as the string "SI", "NO" or
 * "NA". Its constructor inflates the sinobutton layout into itself and attaches an
 * OptionClickListener to each toggle. User clicks and the set method both end by updating state
 * and calling onChange. setState only stores the string, without touching the toggles or calling
 * onChange. Child views are looked up through findCachedView, which remembers each lookup.
 */
package com.talvilia.arqle.bitacoraconstruccion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.talvilia.arqle.bitacoraconstruccion.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SiNoButton extends LinearLayout {

    /**
     * Created on first use by findCachedView; maps a view id to the view found for it.
     */
    public HashMap viewCache;
    /**
     * Stays empty until set, setState or a click gives it a value.
     */
    public String state = "";
    /**
     * Starts as the no-op listener, so invoking it before setOnChange has no effect.
     */
    public Function1<? super String, Unit> onChange = NoOpChangeListener.INSTANCE;

    public final Function1<String, Unit> getOnChange() {
        return (Function1<String, Unit>) this.onChange;
    }

    public final String getState() {
        return this.state;
    }

    public final void set(String _state) {
        this.state = _state;
        // Switches on the string hash before checking equals: "NA" hashes to 2483, "NO" to 2497
        // and "SI" to 2646 (83 * 31 + 73). Any other value, such as "", is still stored but leaves
        // the toggles unchanged and calls no listener.
        int hashCode = _state.hashCode();
        if (hashCode != 2483) {
            if (hashCode != 2497) {
                if (hashCode == 2646 && _state.equals("SI")) {
                    ToggleButton toggleButton = (ToggleButton) findCachedView(R.id.button_si);
                    toggleButton.setChecked(true);
                    ToggleButton toggleButton2 = (ToggleButton) findCachedView(R.id.button_no);
                    toggleButton2.setChecked(false);
                    ToggleButton toggleButton3 = (ToggleButton) findCachedView(R.id.button_na);
                    toggleButton3.setChecked(false);
                    this.onChange.invoke(this.state);
                }
            } else if (_state.equals("NO")) {
                ToggleButton toggleButton4 = (ToggleButton) findCachedView(R.id.button_si);
                toggleButton4.setChecked(false);
                ToggleButton toggleButton5 = (ToggleButton) findCachedView(R.id.button_no);
                toggleButton5.setChecked(true);
                ToggleButton toggleButton6 = (ToggleButton) findCachedView(R.id.button_na);
                toggleButton6.setChecked(false);
                this.onChange.invoke(this.state);
            }
        } else if (_state.equals("NA")) {
            ToggleButton toggleButton7 = (ToggleButton) findCachedView(R.id.button_si);
            toggleButton7.setChecked(false);
            ToggleButton toggleButton8 = (ToggleButton) findCachedView(R.id.button_no);
            toggleButton8.setChecked(false);
            ToggleButton toggleButton9 = (ToggleButton) findCachedView(R.id.button_na);
            toggleButton9.setChecked(true);
            this.onChange.invoke(this.state);
        }
    }

    public final void setOnChange(Function1<? super String, Unit> onChange) {
        this.onChange = onChange;
    }

    /**
     * Stores the value only; unlike set, it leaves the toggles and onChange alone.
     */
    public final void setState(String state) {
        this.state = state;
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A lookup that finds nothing stores null, which the next call treats as a miss and looks
        // up again.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public SiNoButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflation has to come first so the three toggle ids exist when the listeners are
        // attached below.
        LayoutInflater.from(context).inflate(R.layout.sinobutton, this, true);
        ((ToggleButton) findCachedView(R.id.button_no)).setOnClickListener(new OptionClickListener(0, this));
        ((ToggleButton) findCachedView(R.id.button_na)).setOnClickListener(new OptionClickListener(1, this));
        ((ToggleButton) findCachedView(R.id.button_si)).setOnClickListener(new OptionClickListener(2, this));
    }
}
