/*
 * Looks up the current Firebase user and passes it to the callback of the AuthCheckAction that
 * created this object.
 */
package app.bita.sync;

import com.google.firebase.auth.FirebaseAuth;

import com.google.firebase.auth.FirebaseUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CurrentUserAction extends Lambda<Unit> implements Function0<Unit> {
    public final AuthCheckAction owner;

    @Override
    public Unit invoke() {
        FirebaseAuth instance = FirebaseAuth.getInstance();
        FirebaseUser user = instance.getCurrentUser();
        // With no signed-in user the callback is skipped, and the action still returns Unit.
        if (user != null) {
            owner.callback.invoke(user);
        }
        return Unit.INSTANCE;
    }

    public CurrentUserAction(AuthCheckAction owner) {
        super(0);
        this.owner = owner;
    }
}
