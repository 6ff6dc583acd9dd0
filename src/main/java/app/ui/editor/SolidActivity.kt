/*
 * Provides a base activity that connects subscription billing, location lookups, speech results
 * and permission callbacks for its subclasses. connectBillingClient must run first, because it
 * builds the client stored in billingClient, and both querySkuDetails and buySubscription read
 * that field. Purchases reach PurchaseRecorder along two paths: the owned-subscription query that
 * runs after setup, and the onPurchasesUpdated listener that fires after a billing flow. Activity
 * results and permission results are sent by request code to EventoStore and PermissionRequester,
 * and requestLocation hands location fixes to a LocationForwarder.
 */
package app.ui.editor

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.bitacora.data.EventoStore
import app.bitacora.data.PermissionRequester
import app.utils.PurchaseRecorder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.querySkuDetails
import com.talvilia.arqle.bitacoraconstruccion.SolidApplication
import io.nlopez.smartlocation.SmartLocation
import io.nlopez.smartlocation.location.providers.LocationManagerProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

public open class SolidActivity: AppCompatActivity(), PurchasesUpdatedListener{

    /**
     * Replaced on every connectBillingClient call and null until the first one; while it is null,
     * buySubscription resumes with 0 once a matching product is found.
     */
    var billingClient: BillingClient? = null

    public val lastLocation = MutableLiveData<Location?>(null)
    /**
     * Run by onRequestPermissionsResult for request code 7000; the default does nothing.
     */
    private var onPermissionsGranted: () -> Unit = {}
    /**
     * Cache filled by querySkuDetails; once it holds at least one entry, later calls return it
     * without asking the billing service again.
     */
    private var skuDetails: List<SkuDetails> = listOf<SkuDetails>()


    /**
     * Builds a fresh client with this activity as purchase listener and connects it. After a zero
     * setup code, it queries owned subscriptions on a background coroutine, records each
     * unacknowledged one, and passes the full list, acknowledged ones included, to callback.
     */
    fun connectBillingClient(callback: ((List<Purchase>) -> Unit)) {
        // SERVICIOS DE PAGOS, QUE SE INICIALIZAN A PETICION
        val c = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build()
        billingClient = c
        val billingClientStateListener: BillingClientStateListener = object : BillingClientStateListener {


            override fun onBillingServiceDisconnected() {}
            override fun onBillingSetupFinished(billingResult: BillingResult){
                // Any nonzero setup code ends here silently, so callback is not invoked in that
                // case.
                if (billingResult.responseCode ==0) {

                    GlobalScope.launch {
                        // Hands the continuation to PurchaseResponseListener; the coroutine waits
                        // here until it is resumed with a list.
                        val purchases: List<Purchase> = suspendCoroutine { continuation ->
                            val client = billingClient
                            if (null != client) {
                                val ln = PurchaseResponseListener(continuation)
                                client.queryPurchasesAsync("subs", ln)
                            }
                        }

                        // An exception while recording skips the remaining purchases in the loop
                        // but is only logged, so callback still receives the full list.
                        try{
                            for (purchase in purchases){
                                // Acknowledged purchases are skipped; for example, with three
                                // purchases of which one is acknowledged, recordPurchase runs
                                // twice.
                                if(purchase.isAcknowledged){
                                    continue
                                }
                                PurchaseRecorder(this@SolidActivity).recordPurchase(purchase)
                            }

                        }catch (e: java.lang.Exception){
                            Log.e("BitaLog", "Error, se intento reclamar una subscripcion, pero por alguna razon, addBilling fallo\t")
                            Log.e("BitaLog", "$e\t")
                        }
                        callback.invoke(purchases)
                    }



                }
            }
        }

        // Start setup. This is asynchronous and the specified listener will be called
        // once setup completes.
        c.startConnection(billingClientStateListener)

    }

    /**
     * Returns the cached details when present. Otherwise it asks for the two subscription ids on
     * the IO dispatcher and caches the returned list. The result is an empty list when the client
     * is null or the query gives no list.
     */
    suspend fun querySkuDetails() : List<SkuDetails> {

        if (skuDetails.size >= 1){
            return skuDetails
        }

        // buySubscription matches its select argument against the sku of the details returned for
        // these ids.
        val skuList = listOf("basic", "anual")
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(ArrayList(skuList))
            .setType("subs")
            .build()

        val skuDetailsResult: SkuDetailsResult? = withContext(Dispatchers.IO){
            val billing : BillingClient = billingClient ?: return@withContext null
            billing.querySkuDetails(params)
        }

        // A null result or null list leaves the cache unchanged, so the next call queries again.
        if (null != skuDetailsResult) {
            val list = skuDetailsResult.skuDetailsList
            if (list != null) {
                skuDetails = list
            }
        }

        return  skuDetails
    }

    /**
     * Resumes with 600 when select matches no loaded product, with 0 when the client is null, and
     * otherwise with the response code of launchBillingFlow. The purchase itself arrives later
     * through onPurchasesUpdated.
     */
    suspend fun buySubscription(select:String) = suspendCoroutine<Int>{ continuation ->

        GlobalScope.launch {

            val productDetailsList : List<SkuDetails> = querySkuDetails();

            if (productDetailsList.isNotEmpty()) {

                val productDetails: SkuDetails? =
                    productDetailsList.find { details: SkuDetails -> details.sku == select }

                if (null == productDetails) {
                    Log.e("BitaLog", "La subscripcion $select no existe\t")
                    continuation.resume(600)
                    return@launch
                }

                // The uid from SolidApplication.userSnapshot is attached to the flow as its
                // account id.
                val subId = SolidApplication.userSnapshot.uid

                val params = BillingFlowParams.newBuilder()
                    .setSkuDetails(productDetails)
                    .setObfuscatedAccountId(subId)
                    .build()

                // Stays null when no client exists, which is reported as 0 below.
                var responseCode: Int? = null
                val client = billingClient
                if (client != null) {
                    responseCode = client.launchBillingFlow(this@SolidActivity, params).responseCode
                }

                if (null == responseCode){
                    continuation.resume(0)
                }else{
                    continuation.resume(responseCode)
                }
            }
        }
    }


    /** Java callers of Kotlin activities look views up by id under the names of the old synthetic-view cache. */
    open fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * Same lookup as findCachedView but not open, so subclasses that override findCachedView do
     * not change it.
     */
    fun findViewCached(id: Int): View? = findViewById(id)

    /**
     * Opens a mail composer with the subject Help; the View parameter lets a layout bind it as an
     * onClick handler.
     */
    public fun enviarQueja(view: View) {
        val intent = android.content.Intent(android.content.Intent.ACTION_SENDTO)
        intent.data = android.net.Uri.parse("mailto:support@app.example")
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Help")
        startActivity(intent)
    }

    /**
     * Request code 7100 carries speech recognizer results, and the first one is sent to
     * EventoStore.eventos with true. All other codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode){
            7100 -> {
                if(data != null){
                    val result = data?.getStringArrayListExtra(android.speech.RecognizerIntent.EXTRA_RESULTS)
                    EventoStore.eventos.invoke(result?.first().toString(), true)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Code 7000 runs onPermissionsGranted when both location permissions appear among the
     * requested names, and code 7200 forwards all the names to
     * PermissionRequester.permissionEvent. The superclass handler runs afterwards for every code.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when(requestCode){
            7000 -> {
                if(permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION) && permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
                    onPermissionsGranted()
            }

            7200 -> {
                PermissionRequester.permissionEvent.invoke(permissions.toList(), true)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Starts location updates only when coarse or fine permission is already held; otherwise it
     * returns without calling callback or asking for permission. Each fix reaches callback through
     * a LocationForwarder built with this activity.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation(callback: (Location) -> Unit = {}){

        val locationAllowed = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==  PackageManager.PERMISSION_GRANTED
        val detailedLocationAllowed = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

        if(locationAllowed || detailedLocationAllowed){
            val listener = LocationForwarder(this, callback)
            SmartLocation.with(this).location(LocationManagerProvider()).start(listener)
        }
    }

    /**
     * Called by the billing client for flows launched through buySubscription. On a zero response
     * code every returned purchase is recorded, acknowledged or not, unlike the setup query, which
     * skips acknowledged ones.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode != 0) {
            return
        }
        purchases?.forEach {
            PurchaseRecorder(this@SolidActivity).recordPurchase(it)
        }
    }
}
