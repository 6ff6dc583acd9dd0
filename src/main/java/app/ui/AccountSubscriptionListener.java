package app.ui;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.talvilia.arqle.bitacoraconstruccion.SolidApplication;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.AccountSubscriptionState;

import app.utils.QuotaInitCoroutine;

/**
 * Publishes the account subscription state and then starts quota initialisation.
 */
public final class AccountSubscriptionListener<T> implements EventListener {
    public final SolidApplication application;

    public AccountSubscriptionListener(SolidApplication solidApplication) {
        this.application = solidApplication;
    }

    @Override // com.google.firebase.firestore.EventListener
    public void onEvent(Object obj, FirebaseFirestoreException error) {
        DocumentSnapshot snapshot = (DocumentSnapshot) obj;
        kotlinx.coroutines.GlobalScope scope = kotlinx.coroutines.GlobalScope.INSTANCE;
        // On an error or a missing snapshot, a default state is published so observers still
        // receive a value.
        if (error != null || snapshot == null) {
            AccountSubscriptionState accountSubscriptionState = new AccountSubscriptionState();
            this.application.subscriptionState.j(accountSubscriptionState);
            o0.a.a.S(scope, null, null, new QuotaInitCoroutine(null), 3, null);
            return;
        }
        AccountSubscriptionState accountSubscriptionState2 = (AccountSubscriptionState) snapshot.toObject(AccountSubscriptionState.class);
        // A snapshot that cannot be mapped publishes nothing and does not start quota
        // initialisation.
        if (accountSubscriptionState2 != null) {
            this.application.subscriptionState.j(accountSubscriptionState2);
            o0.a.a.S(scope, null, null, new QuotaInitCoroutine(null), 3, null);
        }
    }
}
