/*
 * Routes clicks from the login screen's buttons by an action code fixed at construction: 0 starts
 * email sign-in on the owning LogIn, 1 opens RegisterNewUser and 2 opens
 * EnterWithPasswordAndEmail. The owner is cast to LogIn on each click, so it must be a LogIn
 * instance.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    public final Object owner;
    public final int action;

    @Override
    public final void onClick(View view) {
        int i = action;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    Context context = (LogIn) owner;
                    Intrinsics.checkNotNullParameter(context, "context");
                    context.startActivity(new Intent(context, EnterWithPasswordAndEmail.class));
                    return;
                }
                // Any action other than 0, 1 or 2 ends here with a NullPointerException, since the
                // code throws null.
                throw null;
            } else {
                Context context = (LogIn) owner;
                Intrinsics.checkNotNullParameter(context, "context");
                context.startActivity(new Intent(context, RegisterNewUser.class));
                return;


            }
        }
        ((LogIn) owner).signInWithEmail();

    }

    public ClickHandler(int i, Object owner) {
        this.action = i;
        this.owner = owner;
    }
}
