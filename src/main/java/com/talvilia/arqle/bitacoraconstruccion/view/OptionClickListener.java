/*
 * Click handler for one of the three toggles in a SiNoButton, making them act as a single choice.
 * Each instance holds an option code and the SiNoButton it belongs to. On click it unchecks the
 * other two toggles, stores the matching state string on the owner and passes that state to the
 * owner's onChange callback.
 */
package com.talvilia.arqle.bitacoraconstruccion.view;

import android.view.View;
import android.widget.ToggleButton;

import com.talvilia.arqle.bitacoraconstruccion.R;

public final class OptionClickListener implements View.OnClickListener {

    // 0 = NO, 1 = NA, 2 = SI
    public final int option;
    /**
     * Typed as Object but cast to SiNoButton on every click, so it must be a SiNoButton.
     */
    public final Object owner;

    @Override
    public final void onClick(View view) {
        // The clicked toggle's own checked state is not touched here and only the other two are
        // cleared; for example, option 2 clears button_no and button_na and sets state "SI".
        int i = this.option;
        if (i == 0) {
            ToggleButton toggleButton = (ToggleButton) ((SiNoButton) this.owner).findCachedView(R.id.button_si);
            toggleButton.setChecked(false);
            ToggleButton toggleButton2 = (ToggleButton) ((SiNoButton) this.owner).findCachedView(R.id.button_na);
            toggleButton2.setChecked(false);
            ((SiNoButton) this.owner).setState("NO");
            ((SiNoButton) this.owner).getOnChange().invoke(((SiNoButton) this.owner).getState());
        } else if (i == 1) {
            ToggleButton toggleButton3 = (ToggleButton) ((SiNoButton) this.owner).findCachedView(R.id.button_si);
            toggleButton3.setChecked(false);
            ToggleButton toggleButton4 = (ToggleButton) ((SiNoButton) this.owner).findCachedView(R.id.button_no);
            toggleButton4.setChecked(false);
            ((SiNoButton) this.owner).setState("NA");
            ((SiNoButton) this.owner).getOnChange().invoke(((SiNoButton) this.owner).getState());
        } else if (i == 2) {
            ToggleButton toggleButton5 = (ToggleButton) ((SiNoButton) this.owner).findCachedView(R.id.button_no);
            toggleButton5.setChecked(false);
            ToggleButton toggleButton6 = (ToggleButton) ((SiNoButton) this.owner).findCachedView(R.id.button_na);
            toggleButton6.setChecked(false);
            ((SiNoButton) this.owner).setState("SI");
            ((SiNoButton) this.owner).getOnChange().invoke(((SiNoButton) this.owner).getState());
        } else {
            throw null;
        }
    }

    /**
     * SiNoButton's constructor passes 0, 1 and 2 for its NO, NA and SI toggles, matching the codes
     * noted on option.
     */
    public OptionClickListener(int i, Object obj) {
        this.option = i;
        this.owner = obj;
    }
}
