/*
 * Covers four cases: the plans list, a cancelled purchase, a purchase recorded at startup and then
 * refused by the licence server, and a stored active subscription. Each test signs out, starts a
 * fresh local server and waits for the database. Teardown disconnects sync, closes the server and
 * empties the billing library's static list of recorded purchases, so no purchase carries into the
 * next test. Firestore results are read with getResult() straight after get(), and waits poll
 * through waitIdle.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import static com.talvilia.arqle.bitacoraconstruccion.Waits.waitIdle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.PlanAdapter;
import app.ui.SubscriptionPlan;
import app.utils.ReportServers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.AccountSubscriptionState;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The plans screen, a cancelled purchase, restore and verify at launch, the subscription state. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    /**
     * Opened in setUp and closed in tearDown, so each test gets its own server.
     */
    private LocalServer server;

    /**
     * A random address gives each test a new account. The uid is read right after creation, so the
     * new user must already be current by then.
     */
    private static String signIn() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("pago-" + UUID.randomUUID() + "@bitacora.example", "secreta1");
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    private static DocumentSnapshot payment(String orderId) {
        // getResult() is called without waiting, so the task must already be complete at this
        // point.
        return FirebaseFirestore.getInstance().collection("payments").document(orderId).get().getResult();
    }

    private static int payments() {
        return FirebaseFirestore.getInstance().collection("payments").get().getResult().getDocuments().size();
    }

    @Before
    public void setUp() throws Exception {
        // Signs out first so a user from an earlier test does not carry over.
        FirebaseAuth.getInstance().signOut();
        server = LocalServer.start();
        AppDatabaseOfTest.await();
    }

    @After
    public void tearDown() throws Exception {
        // Sync is disconnected before the server it talks to is closed.
        LocalServer.disconnectSync();
        server.close();
        // The stand-in keeps a test's purchases for the whole run; the next test starts unpaid.
        Field recorded = BillingClient.class.getDeclaredField("RECORDED_PURCHASES");
        recorded.setAccessible(true);
        ((List<?>) recorded.get(null)).clear();
    }

    @Test
    public void plansScreenListsTheStandInSkusAndTheFreePlan() throws Exception {
        SubscripcionActivity screen = Robolectric.buildActivity(SubscripcionActivity.class).setup().get();
        PlanAdapter adapter = (PlanAdapter) ((RecyclerView) screen.findViewById(R.id.pager)).getAdapter();
        List<String> keys = new ArrayList<>();
        // The adapter fills asynchronously. The key list is rebuilt on every check until it holds
        // exactly three plans.
        waitIdle("the plans are listed", () -> {
            keys.clear();
            for (SubscriptionPlan plan : adapter.plans) keys.add(plan.key);
            return keys.size() == 3;
        });
        // The order is checked too: the two billing products come first, then the free plan.
        assertEquals(List.of("basic", "anual", "free"), keys);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pager).getVisibility());
    }

    @Test
    public void buyingEndsCancelledAndRecordsNothing() throws Exception {
        signIn();
        SubscripcionActivity screen = Robolectric.buildActivity(SubscripcionActivity.class).setup().get();
        // Counted before the purchase so the check at the end compares against the same
        // collection.
        int before = payments();
        // buySubscription answers the launch result; the stand-in then reports USER_CANCELED on the main looper.
        Object launched = Executors.newSingleThreadExecutor().submit(() -> BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, cont) -> screen.buySubscription("basic", cont)))
                .get(15, TimeUnit.SECONDS);
        // runBlocking runs on its own thread so the main looper stays free to be idled here. The
        // launch must answer within 15 seconds.
        assertEquals(BillingClient.BillingResponseCode.OK, launched);
        // Ten idles with short sleeps give the cancellation posted to the main looper time to run
        // before payments are counted again.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(before, payments());
    }

    @Test
    public void signedInStartRecordsTheTestPurchaseAndVerificationIsRefused() throws Exception {
        String uid = signIn();
        String orderId = "GPA.test-" + UUID.randomUUID();
        // Adds a purchase to the billing library's recorded list, so one is there when
        // MainActivity starts. Its token is "tok-" plus the order id, which the checks below look
        // for.
        BillingClient.recordPurchaseForTest(new Purchase("{\"orderId\":\"" + orderId + "\",\"productId\":\"basic\","
                + "\"purchaseToken\":\"tok-" + orderId + "\",\"purchaseTime\":1700000000000,\"acknowledged\":false,"
                + "\"packageName\":\"com.talvilia.arqle.bitacoraconstruccion\"}", "firma"));
        try (LocalServer licences = LocalServer.start("stubs/subscription-server/server.js")) {
            ReportServers.verificar = licences.url + "/verificarSubscripcion";
            // Building MainActivity after the purchase and the verify URL are set is what starts
            // the flow checked below.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

            waitIdle("payments/{orderId} is written", () -> payment(orderId).exists());
            DocumentSnapshot paid = payment(orderId);
            // The payment document must carry the signed-in uid and the purchase's token.
            assertEquals(uid, paid.getData().get("cliente_uid"));
            assertEquals("tok-" + orderId, paid.getData().get("purchaseToken"));
            // The purchase is also kept in the "bita" preferences under its product key.
            waitIdle("the purchase is stored under bita/basic",
                    () -> main.getSharedPreferences("bita", 0).getString("basic", "").contains("tok-" + orderId));

            // The licence server logs the refused call, including the package name sent with it.
            waitIdle("the licence stand-in got the verification", () -> licences.log().contains("refused /verificarSubscripcion"));
            assertTrue(licences.log().contains("package_name=com.talvilia.arqle.bitacoraconstruccion"));
            // verify() stops on the refusal: the subscription stays not valid and the subscribe button shows.
            ShadowLooper.idleMainLooper();
            assertFalse(((SolidApplication) main.getApplication()).getAuthStateChange().getValue().valid());
            assertEquals(View.VISIBLE, main.findViewById(R.id.boton_nav_subscribirme).getVisibility());
        }
    }

    @Test
    public void aValidSubscriptionDocumentHidesTheSubscribeButton() throws Exception {
        String uid = signIn();
        AccountSubscriptionState state = new AccountSubscriptionState();
        state.setUid(uid);
        state.set_id(uid);
        state.setEstado(AccountSubscriptionState.ESTADOSUBSCRIPCION.ACTIVA);
        // Expires 30 days from now: 30 × 24 × 3600 × 1000 = 2,592,000,000 ms. The 30L makes the
        // product a long, so it cannot overflow int.
        state.setVencimiento(System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        FirebaseFirestore.getInstance().collection("subscriptions").document(uid).set(state);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The button becomes GONE only once the app has read the stored document, so its
        // visibility is polled.
        waitIdle("the subscribe button is hidden",
                () -> main.findViewById(R.id.boton_nav_subscribirme).getVisibility() == View.GONE);
        assertTrue(((SolidApplication) main.getApplication()).getAuthStateChange().getValue().valid());
    }
}
