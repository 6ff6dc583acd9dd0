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
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.talvilia.arqle.bitacoraconstruccion.SolidApplication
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

public class SolidActivity: AppCompatActivity(), e.e.a.a.j{

    private var billingClient: e.e.a.a.c? = null

    public val lastLocation = MutableLiveData<Location?>(null)
    private var onPermissionsGranted: () -> Unit = {}
    private var skuDetails: List<SkuDetails> = listOf<SkuDetails>()


    fun connectBillingClient(callback: ((List<Purchase>) -> Unit)) {
        // SERVICIOS DE PAGOS, QUE SE INICIALIZAN A PETICION
        val c = e.e.a.a.d(null, true, this, this)
        billingClient = c
        val billingClientStateListener: e.e.a.a.f = object : e.e.a.a.f {


            override fun b() {}
            override fun a(billingResult: e.e.a.a.h){
                if (billingResult.a ==0) {

                    GlobalScope.launch {
                        val purchases: List<Purchase> = suspendCoroutine { continuation ->
                            val client = billingClient
                            if (null != client) {
                                val ln = PurchasesResumeListener(continuation)
                                val client_n = client as e.e.a.a.d
                                if (!client_n.a()) {
                                    ln.a(e.e.a.a.t.l, e.g.a.b.g.m.l.s)
                                } else if (TextUtils.isEmpty("subs")) {
                                    e.g.a.b.g.m.a.f("BillingClient", "Please provide a valid SKU type.")
                                    ln.a(e.e.a.a.t.f, e.g.a.b.g.m.l.s)
                                } else if (client_n.e(
                                        e.e.a.a.o(client_n, "subs", ln),
                                        30000L,
                                        e.e.a.a.d0(ln),
                                        client_n.b()
                                    ) == null
                                ) {
                                    ln.a(client_n.d(), e.g.a.b.g.m.l.s)
                                }
                            }
                        }

                        try{
                            for (purchase in purchases){
                                if(purchase.c()){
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
        if (c.a()) {
            e.g.a.b.g.m.a.e("BillingClient", "Service connection is valid. No need to re-initialize.")
            billingClientStateListener.a(e.e.a.a.t.k)
        } else if (c.a_4 == 1) {
            e.g.a.b.g.m.a.f("BillingClient", "Client is already in the process of connecting to billing service.")
            billingClientStateListener.a(e.e.a.a.t.d)
        } else if (c.a_4 == 3) {
            e.g.a.b.g.m.a.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
            billingClientStateListener.a(e.e.a.a.t.l)
        } else {
            c.a_4 = 1
            val broadcastManager = c.d
            val purchasesReceiver = broadcastManager.b
            val receiverContext = broadcastManager.a
            val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
            // Registers the purchases-updated receiver only once
            if (!purchasesReceiver.b) {
                receiverContext.registerReceiver(purchasesReceiver.c.b, filter)
                purchasesReceiver.b = true
            }
            e.g.a.b.g.m.a.e("BillingClient", "Starting in-app billing setup.")
            c.g = e.e.a.a.s(c, billingClientStateListener)
            val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
            intent.setPackage("com.android.vending")
            val services: List<ResolveInfo>? = c.e_4.packageManager.queryIntentServices(intent, 0)
            if (services != null && !services.isEmpty()) {
                val serviceInfo: ServiceInfo? = services.get(0).serviceInfo
                if (serviceInfo != null) {
                    val packageName = serviceInfo.packageName
                    val name = serviceInfo.name
                    if ("com.android.vending" == packageName && name != null) {
                        val component = ComponentName(packageName, name)
                        val bindIntent = Intent(intent)
                        bindIntent.component = component
                        bindIntent.putExtra("playBillingLibraryVersion", c.b)
                        if (c.e_4.bindService(bindIntent, c.g, 1)) {
                            e.g.a.b.g.m.a.e("BillingClient", "Service was bonded successfully.")
                            return
                        }
                        e.g.a.b.g.m.a.f("BillingClient", "Connection to Billing service is blocked.")
                    } else {
                        e.g.a.b.g.m.a.f("BillingClient", "The device doesn't have valid Play Store.")
                    }
                }
            }
            c.a_4 = 0
            e.g.a.b.g.m.a.e("BillingClient", "Billing service unavailable on device.")
            billingClientStateListener.a(e.e.a.a.t.c)
        }

    }

    suspend fun querySkuDetails() : List<SkuDetails> {

        if (skuDetails.size >= 1){
            return skuDetails
        }

        val skuList = listOf("basic", "anual")
        val params = e.e.a.a.k(null)
        params.b = ArrayList(skuList)
        params.a = "subs"

        val skuDetailsResult: e.e.a.a.m? = withContext(Dispatchers.IO){
            val billing : e.e.a.a.c = billingClient ?: return@withContext null

            val skuType: String = params.a ?: throw IllegalArgumentException("SKU type must be set")
            val skus: List<String> = params.b ?: throw IllegalArgumentException("SKU list or SkuWithOffer list must be set")

            val deferred = CompletableDeferred<e.e.a.a.m>()
            val listener = e.e.a.a.e_2(deferred)
            val billingImpl = billing as e.e.a.a.d
            if (!billingImpl.a()) {
                listener.a(e.e.a.a.t.l, null)
            } else if (TextUtils.isEmpty(skuType)) {
                e.g.a.b.g.m.a.f("BillingClient", "Please fix the input params. SKU type can't be empty.")
                listener.a(e.e.a.a.t.f, null)
            } else {
                val skuParams = ArrayList<e.e.a.a.v>()
                for (sku in skus) {
                    if (TextUtils.isEmpty(sku)) {
                        throw IllegalArgumentException("SKU must be set.")
                    }
                    skuParams.add(e.e.a.a.v(sku))
                }
                if (billingImpl.e(e.e.a.a.b0(billingImpl, skuType, skuParams, listener), 30000L, e.e.a.a.e0(listener), billingImpl.b()) == null) {
                    listener.a(billingImpl.d(), null)
                }
            }
            deferred.await()
        }

        if (null != skuDetailsResult) {
            val list = skuDetailsResult.b
            if (list != null) {
                skuDetails = list
            }
        }

        return  skuDetails
    }

    suspend fun buySubscription(select:String) = suspendCoroutine<Int>{ continuation ->

        GlobalScope.launch {

            val productDetailsList : List<SkuDetails> = querySkuDetails();

            if (productDetailsList.isNotEmpty()) {

                val productDetails: SkuDetails? =
                    productDetailsList.find { details: SkuDetails -> details.a() == select }

                if (null == productDetails) {
                    Log.e("BitaLog", "La subscripcion $select no existe\t")
                    continuation.resume(600)
                    return@launch
                }

                val subId = SolidApplication.userSnapshot.accountId

                val skuDetailsParamsList: ArrayList<SkuDetails> =
                    java.util.ArrayList<com.android.billingclient.api.SkuDetails>()

                skuDetailsParamsList.add(
                    productDetails
                )

                // The list must hold at least one SKU, and none of them null.
                require(!skuDetailsParamsList.isEmpty()) { "SkuDetails must be provided." }

                for (i in 0 until skuDetailsParamsList.size) {
                    require(skuDetailsParamsList.get(i) != null) { "SKU cannot be null." }
                }

                if(skuDetailsParamsList.size > 1) {

                    val skuType: String = skuDetailsParamsList.get(0).b();
                    val skuList: Int = skuDetailsParamsList.size;

                    for (i in 0 until skuList) {
                        val skuDetails: SkuDetails = skuDetailsParamsList.get(i)

                        // Make sure skuDetails.getType() is the same as skuType
                        require(skuType.equals("play_pass_subs") || skuDetails.b()
                            .equals("play_pass_subs") || skuType.equals(skuDetails.b())) { "SKUs should have the same type." }
                    }

                    val packageName: String = skuDetailsParamsList.get(0).c()
                    for (i in 0 until skuDetailsParamsList.size) {
                        val skuDetails: SkuDetails = skuDetailsParamsList.get(i)
                        require(skuType.equals("play_pass_subs") || skuDetails.b()
                            .equals("play_pass_subs") ||
                                packageName.equals(skuDetails.c())
                        ) { "All SKUs must have the same package name." }
                    }
                }

                val params = e.e.a.a.g()
                params.a = !skuDetailsParamsList.get(0).c().isEmpty()
                params.b = subId
                params.d = null
                params.c = null
                params.e = 0
                params.f = skuDetailsParamsList
                params.g = false

                var responseCode: Int? = null
                val client = billingClient
                if (client != null) {
                    val clientImpl = client as e.e.a.a.d
                    val flowResult: e.e.a.a.h = run launchFlow@{
                        if (!clientImpl.a()) {
                            val result = e.e.a.a.t.l
                            clientImpl.c(result)
                            return@launchFlow result
                        }
                        val flowSkus = ArrayList<SkuDetails>()
                        flowSkus.addAll(params.f)
                        val firstSku = flowSkus.get(0)
                        val skuType = firstSku.b()
                        if (skuType == "subs" && !clientImpl.h) {
                            e.g.a.b.g.m.a.f("BillingClient", "Current client doesn't support subscriptions.")
                            val result = e.e.a.a.t.n
                            clientImpl.c(result)
                            return@launchFlow result
                        }
                        val hasExtraParams = params.g || params.b != null || params.d != null || params.e != 0 || params.a
                        if (hasExtraParams && !clientImpl.j) {
                            e.g.a.b.g.m.a.f("BillingClient", "Current client doesn't support extra params for buy intent.")
                            val result = e.e.a.a.t.g
                            clientImpl.c(result)
                            return@launchFlow result
                        }
                        if (flowSkus.size > 1 && !clientImpl.o) {
                            e.g.a.b.g.m.a.f("BillingClient", "Current client doesn't support multi-item purchases.")
                            val result = e.e.a.a.t.o
                            clientImpl.c(result)
                            return@launchFlow result
                        }

                        var skuLog = ""
                        for (i in 0 until flowSkus.size) {
                            skuLog = skuLog + flowSkus.get(i).toString()
                            if (i < flowSkus.size - 1) {
                                skuLog = skuLog + ", "
                            }
                        }
                        e.g.a.b.g.m.a.e("BillingClient", "Constructing buy intent for $skuLog, item type: $skuType")

                        val activity: Activity = this@SolidActivity
                        val future = if (clientImpl.j) {
                            val bundle = Bundle()
                            bundle.putString("playBillingLibraryVersion", clientImpl.b)
                            if (params.e != 0) {
                                bundle.putInt("prorationMode", params.e)
                            }
                            if (!TextUtils.isEmpty(params.b)) {
                                bundle.putString("accountId", params.b)
                            }
                            if (!TextUtils.isEmpty(params.d)) {
                                bundle.putString("obfuscatedProfileId", params.d)
                            }
                            if (params.g) {
                                bundle.putBoolean("vr", true)
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putStringArrayList("skusToReplace", ArrayList(Arrays.asList<String?>(null)))
                            }
                            if (!TextUtils.isEmpty(params.c)) {
                                bundle.putString("oldSkuPurchaseToken", params.c)
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("oldSkuPurchaseId", null)
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("paymentsPurchaseParams", null)
                            }
                            if (clientImpl.k && clientImpl.p) {
                                bundle.putBoolean("enablePendingPurchases", true)
                            }

                            val skuDetailsTokens = ArrayList<String>()
                            val offerIdTokens = ArrayList<String>()
                            val offerIds = ArrayList<String>()
                            val offerTypes = ArrayList<Int>()
                            val serializedDocIds = ArrayList<String>()
                            var hasOfferIdTokens = false
                            var hasOfferIds = false
                            var hasOfferTypes = false
                            var hasSerializedDocIds = false
                            for (i in 0 until flowSkus.size) {
                                val sku = flowSkus.get(i)
                                if (!sku.b.p("skuDetailsToken").isEmpty()) {
                                    skuDetailsTokens.add(sku.b.p("skuDetailsToken"))
                                }
                                val originalJson = sku.a
                                var offerIdToken = ""
                                try {
                                    offerIdToken = v0.b.c(originalJson).p("offer_id_token")
                                } catch (ignored: v0.b.b) {}
                                val offerId = sku.b.p("offer_id")
                                val offerType = sku.b.l("offer_type", 0)
                                val serializedDocId = sku.b.p("serializedDocid")
                                offerIdTokens.add(offerIdToken)
                                hasOfferIdTokens = hasOfferIdTokens or !TextUtils.isEmpty(offerIdToken)
                                offerIds.add(offerId)
                                hasOfferIds = hasOfferIds or !TextUtils.isEmpty(offerId)
                                offerTypes.add(offerType)
                                hasOfferTypes = hasOfferTypes or (offerType != 0)
                                hasSerializedDocIds = hasSerializedDocIds or !TextUtils.isEmpty(serializedDocId)
                                serializedDocIds.add(serializedDocId)
                            }
                            if (!skuDetailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                            }
                            if (hasOfferIdTokens) {
                                if (!clientImpl.m) {
                                    val result = e.e.a.a.t.h
                                    clientImpl.c(result)
                                    return@launchFlow result
                                }
                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                            }
                            if (hasOfferIds) {
                                bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds)
                            }
                            if (hasOfferTypes) {
                                bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes)
                            }
                            if (hasSerializedDocIds) {
                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                            }
                            val hasSkuPackageName: Boolean
                            if (!TextUtils.isEmpty(firstSku.c())) {
                                bundle.putString("skuPackageName", firstSku.c())
                                hasSkuPackageName = true
                            } else {
                                hasSkuPackageName = false
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("accountName", null)
                            }
                            if (flowSkus.size > 1) {
                                val additionalSkus = ArrayList<String>(flowSkus.size - 1)
                                val additionalSkuTypes = ArrayList<String>(flowSkus.size - 1)
                                for (i in 1 until flowSkus.size) {
                                    additionalSkus.add(flowSkus.get(i).a())
                                    additionalSkuTypes.add(flowSkus.get(i).b())
                                }
                                bundle.putStringArrayList("additionalSkus", additionalSkus)
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                            }
                            if (!TextUtils.isEmpty(activity.intent.getStringExtra("PROXY_PACKAGE"))) {
                                val proxyPackage = activity.intent.getStringExtra("PROXY_PACKAGE")
                                bundle.putString("proxyPackage", proxyPackage)
                                try {
                                    bundle.putString("proxyPackageVersion",
                                        clientImpl.e_4.packageManager.getPackageInfo(proxyPackage, 0).versionName)
                                } catch (ex: PackageManager.NameNotFoundException) {
                                    bundle.putString("proxyPackageVersion", "package not found")
                                }
                            }
                            val apiVersion = if (clientImpl.n && hasSkuPackageName) {
                                15
                            } else if (clientImpl.k) {
                                9
                            } else {
                                if (params.g) 7 else 6
                            }
                            clientImpl.e(e.e.a.a.g0(clientImpl, apiVersion, firstSku, skuType, params, bundle), 5000L, null, clientImpl.c)
                        } else {
                            clientImpl.e(e.e.a.a.a0(clientImpl, firstSku, skuType), 5000L, null, clientImpl.c)
                        }

                        try {
                            val bundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle
                            val buyResponseCode = e.g.a.b.g.m.a.a(bundle, "BillingClient")
                            e.g.a.b.g.m.a.d(bundle, "BillingClient")
                            if (buyResponseCode != 0) {
                                e.g.a.b.g.m.a.f("BillingClient", "Unable to buy item, Error response code: $buyResponseCode")
                                val result = e.e.a.a.h()
                                result.a = buyResponseCode
                                clientImpl.c(result)
                                return@launchFlow result
                            }
                            val intent = Intent(activity, ProxyBillingActivity::class.java)
                            intent.putExtra("BUY_INTENT", bundle.getParcelable<PendingIntent>("BUY_INTENT"))
                            activity.startActivity(intent)
                        } catch (ex: TimeoutException) {
                            e.g.a.b.g.m.a.f("BillingClient", "Time out while launching billing flow: ; for sku: $skuLog; try to reconnect")
                            val result = e.e.a.a.t.m
                            clientImpl.c(result)
                            return@launchFlow result
                        } catch (ex: CancellationException) {
                            e.g.a.b.g.m.a.f("BillingClient", "Time out while launching billing flow: ; for sku: $skuLog; try to reconnect")
                            val result = e.e.a.a.t.m
                            clientImpl.c(result)
                            return@launchFlow result
                        } catch (ex: Exception) {
                            e.g.a.b.g.m.a.f("BillingClient", "Exception while launching billing flow: ; for sku: $skuLog; try to reconnect")
                            val result = e.e.a.a.t.l
                            clientImpl.c(result)
                            return@launchFlow result
                        }
                        e.e.a.a.t.k
                    }
                    responseCode = flowResult.a
                }

                if (null == responseCode){
                    continuation.resume(0)
                }else{
                    continuation.resume(responseCode)
                }
            }
        }
    }


    public fun enviarQueja(view: View) {
        val intent = android.content.Intent(android.content.Intent.ACTION_SENDTO)
        intent.data = android.net.Uri.parse("mailto:support@app.example")
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Help")
        startActivity(intent)
    }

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

    @SuppressLint("MissingPermission")
    fun requestLocation(callback: (Location) -> Unit = {}){

        val locationAllowed = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==  PackageManager.PERMISSION_GRANTED
        val detailedLocationAllowed = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

        if(locationAllowed || detailedLocationAllowed){
            val locationBuilder = p0.b.a.b(this, p0.b.a.e.d(null), true, null)
            val locationStrategy = p0.b.a.d.d.a()
            val control = p0.b.a.b.b_2(locationBuilder, locationStrategy)
            val listener = LocationForwarder(this, callback)
            val provider = control.a ?: throw RuntimeException("A provider must be initialized")
            provider.b(listener, p0.b.a.d.c.b.d, false)
        }
    }

    override fun f(billingResult: e.e.a.a.h, purchases: MutableList<Purchase>?) {
        if (billingResult.a != 0) {
            return
        }
        purchases?.forEach {
            PurchaseRecorder(this@SolidActivity).recordPurchase(it)
        }
    }
}
