/*
 * One listener class serves the five project menu buttons. which picks an action field of the
 * ProjectConfigFragment held in fragment, read at click time: 0 directions, 1 export, 2 invite, 3
 * gallery, 4 configure. Any other value throws NullPointerException.
 */
package app.ui;

import android.view.View;

public final class ProjectConfigClickListener implements View.OnClickListener {
    public final Object fragment;
    public final int which;

    public ProjectConfigClickListener(int i, Object obj) {
        this.which = i;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (this.which) {
            case 0:
                ((ProjectConfigFragment) this.fragment).directionsAction.invoke();
                return;
            case 1:
                ((ProjectConfigFragment) this.fragment).exportRecursosAction.invoke();
                return;
            case 2:
                ((ProjectConfigFragment) this.fragment).inviteAction.invoke();
                return;
            case 3:
                ((ProjectConfigFragment) this.fragment).galleryAction.invoke();
                return;
            case 4:
                ((ProjectConfigFragment) this.fragment).configureAction.invoke();
                return;
            default:
                throw null;
        }
    }
}
