/*
 * Sends a stored SKU id and purchase token, with the app's package name, to a verification server.
 * `load` builds a `PurchaseRecorder`, waits on a subscription check, and then calls `verify`.
 * `verify` posts the three values and logs the response only on HTTP 200.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos

import android.util.Log
import app.ui.editor.SolidActivity
import app.utils.PurchaseRecorder
import app.utils.SubscriptionCheckCoroutine
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.coroutines.awaitStringResponseResult
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.net.HttpURLConnection
import kotlin.coroutines.suspendCoroutine

class UserSubscription {

    var sku_id = ""
    var purchase_token = ""

    fun load(context: SolidActivity) {

        GlobalScope.launch {

            PurchaseRecorder(context)

            // The continuation goes to `SubscriptionCheckCoroutine`, so `load` stays suspended
            // until that check resumes it. The Boolean result is discarded.
            suspendCoroutine<Boolean>{
                GlobalScope.launch {
                    SubscriptionCheckCoroutine(it).run()
                }
            }

            verify(context)
        }

    }

    fun verify(context: SolidActivity) {
        // Work runs on a background coroutine, so `verify` returns before the request is sent.
        GlobalScope.launch {

            val packageName = context.applicationContext.packageName
            val params = listOf(
                Pair("sku_id",sku_id),
                Pair("purchase_token",purchase_token),
                Pair("package_name",packageName)
            )

            val request = Fuel.post(
                app.utils.ReportServers.verificar,
                params
            )

            val response = request.awaitStringResponseResult()
            // A status other than 200 ends the coroutine with nothing logged.
            if (response.second.statusCode != HttpURLConnection.HTTP_OK) return@launch

            val input_stream = response.second.body()

            var line = ""

            // The logged text is the response's string form followed by a tab.
            line += "${response.second}\t"

            Log.d("BitaLog", line)
        }
    }

}
