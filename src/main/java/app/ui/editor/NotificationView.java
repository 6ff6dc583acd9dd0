/*
 * A notification panel that inflates its own layout with a title, a description and an OK button,
 * and exposes the title and text as read-write strings. The OK button dismisses whatever Dialog
 * was set through setDialog, so a dialog must be assigned before the button can close anything.
 * Child views are looked up once and kept in a map by id.
 */
package app.ui.editor;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvilia.arqle.bitacoraconstruccion.R;

import java.util.HashMap;

public final class NotificationView extends LinearLayout {
    public Dialog dialog;
    public HashMap viewCache;

    public final Dialog getDialog() {
        return this.dialog;
    }

    public final String getText() {
        TextView descripcion = ((TextView) this.findCachedView(R.id.notification_descripcion));
        return (descripcion.getText().toString());
    }

    public final String getTitle() {
        TextView title = ((TextView) this.findCachedView(R.id.notification_title));
        return (title.getText().toString());
    }

    public final void setDialog(Dialog view) {
        this.dialog = view;
    }

    public final void setText(String value) {


        ((TextView) this.findCachedView(R.id.notification_descripcion)).setText(value);
    }

    public final void setTitle(String value) {


        ((TextView) this.findCachedView(R.id.notification_title)).setText(value);
    }

    /**
     * Creates the map on first use. A hit returns the stored view; a miss calls findViewById and
     * stores the result. Because a stored null counts as a miss, an id with no view is looked up
     * again each time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public NotificationView(Context context) {
        super(context);
        // Attaches the inflated layout to this view, so the OK button exists when its listener is
        // set.
        LayoutInflater.from(this.getContext()).inflate(R.layout.notificacionview, this, true);
        ((Button) this.findCachedView(R.id.ok_button)).setOnClickListener(new DismissClickListener(this));
    }
}
