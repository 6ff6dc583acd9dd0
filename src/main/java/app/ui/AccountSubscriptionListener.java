/*
 * Listens for Firestore snapshots of an account document and turns each one into an
 * AccountSubscriptionState. It publishes that state through the application's auth-state holder
 * and then runs QuotaInitCoroutine. On an error or a missing snapshot it publishes a freshly built
 * default state instead, so observers still receive a value when the read fails.
 */
package app.ui;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.talvilia.arqle.bitacoraconstruccion.SolidApplication;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.AccountSubscriptionState;

import app.utils.QuotaInitCoroutine;

public final class AccountSubscriptionListener implements EventListener<DocumentSnapshot> {
    public final SolidApplication application;

    public AccountSubscriptionListener(SolidApplication solidApplication) {
        this.application = solidApplication;
    }

    @Override // com.google.firebase.firestore.EventListener
    public void onEvent(DocumentSnapshot obj, FirebaseFirestoreException error) {
        DocumentSnapshot snapshot = (DocumentSnapshot) obj;
        // Firestore hands over a null snapshot together with an error, so both cases take the same
        // fallback of a default state followed by the quota step.
        if (error != null || snapshot == null) {
            AccountSubscriptionState accountSubscriptionState = new AccountSubscriptionState();
            this.application.getAuthStateChange().setValue(accountSubscriptionState);
            new QuotaInitCoroutine(null).run();
            return;
        }
        AccountSubscriptionState accountSubscriptionState2 = (AccountSubscriptionState) snapshot.toObject(AccountSubscriptionState.class);
        // toObject returns null when the document does not exist, and in that case neither the
        // state nor the quota step is touched.
        if (accountSubscriptionState2 != null) {
            this.application.getAuthStateChange().setValue(accountSubscriptionState2);
            new QuotaInitCoroutine(null).run();
        }
    }
}
