/*
 * Hosts the subscription screen. onCreate logs an analytics event, fills a RecyclerView of plans
 * from the observed account state, connects billing with a PurchaseCallback and wires the monthly
 * and annual buttons to PlanClickListener. inicializarPanel fetches a SKU price off the main
 * thread, then switches to the main dispatcher to set button visibility, price and period text.
 * getPrecio and inicializarPanel share the "---" placeholder for a missing price.
 */
package com.talvilia.arqle.bitacoraconstruccion

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.PlanAdapter
import app.ui.SubscribeIfEligible
import app.ui.SubscriptionPlan
import app.ui.editor.SolidActivity
import com.android.billingclient.api.SkuDetails
import com.google.firebase.analytics.FirebaseAnalytics
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.AccountSubscriptionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class SubscripcionActivity : SolidActivity() {
    companion object {
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, SubscripcionActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Returns "---" when querySkuDetails() gives null or no SKU matches skuId. inicializarPanel
     * compares against this exact string, so both must change together.
     */
    suspend fun getPrecio(skuId: String): String {
        var precio = "---"

        // The first SKU whose sku equals skuId wins; any later duplicates are ignored.
        querySkuDetails().firstOrNull {
            it.sku == skuId
        }?.let {
            precio = it.price
        }

        return precio

    }

    fun inicializarPanel(sub: AccountSubscriptionState, type: String) {
        GlobalScope.launch {

            val precio = getPrecio(type)
            // The year label needs both a found price and type "anual". For example, type "anual"
            // with no matching SKU gives "---" and the month label, and any other type also gets
            // the month label.
            val periodo = if (precio != "---" && type == "anual") getString(R.string.ano) else getString(R.string.mes)

            // Las vistas solo se actualizan en el hilo principal
            withContext(Dispatchers.Main) {
                // Only the exact string "anual" selects the annual button; any other type shows
                // the monthly one.
                if (type == "anual") {
                    //Plan ANUAL
                    findViewById<Button>(R.id.subscripcion_boton_pro_mensual).visibility = View.GONE
                    findViewById<Button>(R.id.subscripcion_boton_pro_anual).visibility = View.VISIBLE
                } else {
                    //Plan MENSUAL
                    findViewById<Button>(R.id.subscripcion_boton_pro_mensual).visibility = View.VISIBLE
                    findViewById<Button>(R.id.subscripcion_boton_pro_anual).visibility = View.GONE
                }

                findViewById<TextView>(R.id.precio_subscripcion_pro).text = precio
                findViewById<TextView>(R.id.subscripcion_periodo).text = periodo

                // This check runs after the type branch and overrides it: when puedeSubscribirse()
                // is true, the monthly button is forced visible and restyled and the annual one
                // hidden, whatever type was passed.
                if (sub.puedeSubscribirse()) {

                    val mTitle: TextView = findViewById(R.id.subscribirme_label)
                    mTitle.visibility = View.GONE

                    // Se muestra el botón mensual como plan actual.
                    val subscripcionProMensual = findViewById<Button>(R.id.subscripcion_boton_pro_mensual)
                    subscripcionProMensual.visibility = View.VISIBLE
                    findViewById<Button>(R.id.subscripcion_boton_pro_anual).visibility = View.GONE
                    subscripcionProMensual.text = getString(R.string.plan_actual)
                    subscripcionProMensual.setBackgroundColor(Color.parseColor("#006BE5"))
                    subscripcionProMensual.setTextColor(Color.WHITE)


                } else {

                    // Here button visibility stays as the type branch set it, so with type "anual"
                    // the monthly button is hidden yet still receives the monthly label.
                    val mTitle: TextView = findViewById(R.id.subscribirme_label)
                    mTitle.visibility = View.VISIBLE

                    // Se muestra la etiqueta de suscripción y el botón mensual.
                    val subscripcionProMensual = findViewById<Button>(R.id.subscripcion_boton_pro_mensual)
                    subscripcionProMensual.text = getString(R.string.mensual)

                }
            }


        }
    }

    fun irAConsola(view: View) {
        startActivity(Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.console.example/bitacora")))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscripcion)

        // The event carries a fixed count of 1 and the current time in epoch milliseconds.
        val params = Bundle()
        params.putInt("count", 1)
        params.putLong("time", Date().time)

        FirebaseAnalytics.getInstance(this).logEvent("abrir_actividad_subscripcion", params)

        val plans = mutableListOf<SubscriptionPlan>()
        val adapter = PlanAdapter(plans)
        // Reads the account state at click time. When authStateChange has no value yet, the click
        // does nothing; otherwise SubscribeIfEligible runs with that state and the chosen plan in
        // a global coroutine.
        adapter.planClickListener = { plan ->
            (application as SolidApplication)
                    .authStateChange
                    .value
                    ?.also { accountSub ->
                        GlobalScope.launch {
                            app.ui.SubscribeIfEligible(accountSub, this@SubscripcionActivity, plan).run()
                        }
                    }

        }

        val item = findViewById<RecyclerView>(R.id.pager)
        item.adapter = adapter
        item.layoutManager = LinearLayoutManager(this)

        (application as SolidApplication).authStateChange.observe(this, Observer { accountSub ->

            if (accountSub.puedeSubscribirse()) {
                findViewById<CoordinatorLayout>(R.id.loading_element).visibility = View.GONE

                // Clearing first keeps repeated emissions from stacking duplicate free plans.
                adapter.plans.clear()
                adapter.plans.add(
                        SubscriptionPlan(
                                "free",
                                "FREE",
                                "Gratis",
                                0,
                                false,
                        )
                )
                adapter.notifyDataSetChanged()
                findViewById<RecyclerView>(R.id.pager).visibility = View.VISIBLE
            }
        })

        // The same adapter shown in the list goes to the callback, which is then passed to
        // connectBillingClient.
        val purchaseUpdateListener =
                PurchaseCallback(this, adapter)
        connectBillingClient(purchaseUpdateListener)

        // PlanClickListener maps 0 to the monthly purchase and 1 to the annual one, so these ids
        // must match the buttons.
        findViewById<Button>(R.id.subscripcion_boton_pro_mensual).setOnClickListener(
                PlanClickListener(0, this)
        )

        findViewById<Button>(R.id.subscripcion_boton_pro_anual).setOnClickListener(
                PlanClickListener(1, this)
        )
    }
}
