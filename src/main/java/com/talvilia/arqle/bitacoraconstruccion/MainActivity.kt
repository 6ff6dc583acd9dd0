/*
 * The app's home screen. onCreate sets up billing, the notification channel, launch counters,
 * sync, uploads and a repeating alarm on a background coroutine. On the main thread it wires the
 * pager and bottom navigation, then either opens LogIn for request 200 or calls updateUI for the
 * current Firebase user. updateUI listens to the user's subscription document, counts launches to
 * decide when to ask for a review, authenticates Sync with a fresh token and fills the drawer
 * header. signOut empties the local database, resets sync times, disconnects the socket and signs
 * out of Firebase and Google, then returns to LogIn with the same request 200 so updateUI runs
 * again.
 */
package com.talvilia.arqle.bitacoraconstruccion

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer

import com.android.billingclient.api.Purchase
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.bita.ScheduleReceiver
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.AccountSubscriptionState
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.SubscripcionesData
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto
import com.talvilia.arqle.bitacoraconstruccion.modelos.Semaforo
import com.talvilia.arqle.bitacoraconstruccion.modelos.UserSubscription

import app.ui.AccountSubscriptionListener
import app.ui.BottomNavPageListener
import app.ui.DefaultSendCallback
import app.ui.FcmTokenListener
import app.ui.MainNavListener
import app.ui.MainPagerVisibilityListener
import app.ui.ReviewRequestListener
import app.adapter.ConfigStats
import app.adapter.MainPagerAdapter
import app.utils.PurchaseRecorder
import app.bitacora.data.UploadQueue
import app.bita.data.UserSession
import app.bita.data.asForFeedBack
import app.bita.sync.DisconnectListener
import app.bita.sync.FileUploader
import app.bita.sync.Sync
import app.bita.sync.SyncSetup
import app.bita.sync.resumeUploads
import app.ui.editor.SolidActivity
import app.bita.ui.closeMenu

import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlin.coroutines.suspendCoroutine

class MainActivity : SolidActivity() {

    /**
     * Process-wide reference to an activity instance; onCreate sets it only while it is still
     * null, so the first MainActivity created keeps it.
     */
    companion object {
        var currentInstance: MainActivity? = null
    }

    var subscriptions = ArrayList<Purchase>()

    /**
     * Does nothing when user is null, so signOut's call with null only finishes its chain without
     * touching the UI. Each non-null call stores a UserSnapshot on SolidApplication and registers
     * a new Firestore listener and coroutines.
     */
    fun updateUI(user: FirebaseUser?){
        user?.let {
            SolidApplication.userSnapshot = SolidApplication.Companion.UserSnapshot(user)

            val appSc = this.application as SolidApplication

            // The document id is the uid of FirebaseAuth's current user, not the passed user;
            // AccountSubscriptionListener receives every change to subscriptions/<uid>.
            FirebaseFirestore.getInstance().collection("subscriptions")
                .document(FirebaseAuth.getInstance().currentUser?.uid.toString())
                .addSnapshotListener(AccountSubscriptionListener(appSc))

            // A user with no company yet (none stored here nor in the user's "empresas") is taken
            // through the first-use company wizard.
            app.bitacora.data.EmpresaFetchJob { empresa: com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa ->
                if (empresa.descripcion.isBlank()) startActivity(Intent(this, InformacionEmpresaEditorWizard::class.java))
            }.run()

            // Waits 5 seconds off the main thread, then does the counter and review work on the
            // main thread.
            GlobalScope.launch {
                delay(5000)
                withContext(Dispatchers.Main) {
                    val app = (application as SolidApplication)
                    val pref = app.getSharedPreferences("configstats", Context.MODE_PRIVATE)
                    val stats = pref.getString("stats", "")
                    var configStats : ConfigStats
                    // An empty string means no stats were ever saved, so a new ConfigStats is
                    // saved before use; otherwise the stored JSON is parsed.
                    configStats = if(stats == ""){
                        ConfigStats().also {
                            it.save(app)
                        }
                    }
                    else{
                        Gson().fromJson(stats!!, ConfigStats::class.java)
                    }

                    // A missing or zero timestamp is set to the current time; the save below
                    // stores it.
                    if(configStats.timestamp == null || configStats.timestamp == 0L){
                        configStats.timestamp = Date().time
                    }
                    // Cycles version through 0..19, e.g. 19 becomes (19 + 1) % 20 = 0. onCreate's
                    // background block also adds 1 to version without the modulo, so the value
                    // read here may already be ahead by one.
                    configStats.version = (configStats.version + 1) % 20
                    // Kotlin's % keeps the dividend's sign, so a negative stored value stays
                    // negative (-3 + 1 gives -2); this resets it to 0.
                    if(configStats.version > 20 || configStats.version < 0){
                        configStats.version = 0
                    }
                    configStats.save(app)

                    // Solo se pide la reseña en algunos de los inicios
                    val reviewArray = listOf(1,2,4,8,14,19)
                    // indexOf returns -1 for unlisted values, so only versions 1, 2, 4, 8, 14 and
                    // 19 log the event and request a review flow; version 8 gives pos 3.
                    val pos = reviewArray.indexOf(configStats.version)
                    if(pos >= 0){
                        val bundle = Bundle()
                        bundle.putInt(FirebaseAnalytics.Param.QUANTITY, 1)
                        FirebaseAnalytics.getInstance(app).logEvent("pedir_review", bundle)
                        val reviewManager = ReviewManagerFactory.create(app)
                        val reviewInfo = reviewManager.requestReviewFlow()
                        // requestReviewFlow returns a Task; ReviewRequestListener handles its
                        // outcome.
                        reviewInfo.addOnCompleteListener(ReviewRequestListener(app))
                    }
                }
            }

            // Authenticates Sync only when the token request succeeds and gives a non-null token.
            // The showcase over the new-project button is created in the same step, and singleUse
            // keys it by its id so it shows once per install.
            GlobalScope.launch {
                val tokenResult =
                    FirebaseAuth.getInstance().getAccessToken(true)

                tokenResult.addOnSuccessListener { result ->
                    result.token?.let {
                        Sync.authenticate(this@MainActivity, it, DefaultSendCallback.instance)

                        MaterialShowcaseView.Builder(this@MainActivity)
                            .setTarget(findViewById<View>(R.id.crear_nuevo_proyecto_button))
                            .setDismissText(getString(R.string.continuar))
                            .setContentText(getString(R.string.para_crear_un_nuevo))
                            .setDismissOnTouch(true)
                            .setDelay(5000)
                            .singleUse("Add new project3")
                            .show()
                    }
                }
            }

            // Shows the drawer header with the user's name and photo.
            user.let {
                user_layout.visibility = View.VISIBLE
                nombre_usuario.text = it.displayName

                // Glide loads photoUrl into user_image, circle-cropped and cached on disk.
                Glide.with(this)
                    .load(it.photoUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions().circleCrop())
                    .into(user_image)
            }

        }
    }

    /**
     * Drawer click handlers close the menu before starting the target screen.
     */
    fun abrirAbout(view: View) {
        main_drawer.closeMenu()

        val intent = Intent(this, AboutView::class.java)
        startActivity(intent)
    }

    /**
     * Opens the company editor with the extra "edit" set to true.
     */
    fun abrirEditorEmpresa(view: View) {
        main_drawer.closeMenu()

        val intent = Intent(this, InformacionEmpresaEditor::class.java)
        intent.putExtra("edit", true)
        startActivity(intent)
    }

    /**
     * The view is nullable because the subscribe button's click listener in onCreate calls this
     * with null.
     */
    fun abrirSubscripcion(view: View?) {
        main_drawer.closeMenu()

        val intent = Intent(this, SubscripcionActivity::class.java)
        startActivity(intent)
    }

    /**
     * Sends a new, default Proyecto to EditorProyectos, serialized as JSON in the "proyecto"
     * extra.
     */
    fun nuevoProyecto(view: View) {
        var proyecto = Proyecto()
        val intent = Intent(this, EditorProyectos::class.java)
        val toJson = Gson().toJson(proyecto)
        intent.putExtra("proyecto", toJson)
        startActivity(intent)
    }

    /**
     * Request 200 is LogIn's result, started from onCreate and from signOut. resultCode is not
     * checked; if no one signed in, currentUser is null and updateUI does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == 200){
            UserSession.currentUser = FirebaseAuth.getInstance().currentUser
            val user = FirebaseAuth.getInstance().currentUser
            updateUI(user)
        }
        else if(requestCode == 400){
            // Request 400 passes the returned data URI string to FileUploader with the fixed
            // arguments "p01" and "01"; no URI means nothing is uploaded.
            data?.let {
                it.dataString?.let {
                    FileUploader.upload(this, it, "p01", "01")
                }
            }
        }
        else{
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A later instance leaves the reference on the earlier one.
        if(currentInstance == null){
            currentInstance = this
        }

        setContentView(R.layout.activity_main)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // All setup in this block runs on GlobalScope's background dispatcher, while the view
        // wiring after it continues on the main thread.
        GlobalScope.launch {
            // For each purchase returned, copies its fields into a SubscripcionesData, records
            // unacknowledged purchases, and stores the JSON in the "bita" preferences. When every
            // purchase is handled, UserSubscription loads from this activity.
            connectBillingClient { purchases ->
                val recorder = PurchaseRecorder(this@MainActivity)

                purchases.forEach{
                    var billingData = SubscripcionesData()
                    billingData.skus = it.skus
                    billingData.purchaseTime = it.purchaseTime
                    billingData.purchaseToken = it.purchaseToken
                    billingData.signature = it.signature
                    billingData.developerPayload = it.developerPayload
                    billingData.quantity = it.quantity
                    billingData.originalJson = it.originalJson


                    // isAcknowledged == false is true only for purchases not yet acknowledged;
                    // only those reach PurchaseRecorder.
                    if(it.isAcknowledged == false){
                        recorder.recordPurchase(it)
                    }

                    // "basic" is checked first, so a purchase whose skus hold both "basic" and
                    // "anual" is stored only under "basic"; one with neither is stored under no
                    // key.
                    var index = it.skus.indexOf("basic")
                    if(index >= 0){
                        recorder.context.getSharedPreferences("bita", Context.MODE_PRIVATE).edit().putString("basic", Gson().toJson(billingData)).apply()
                    }
                    else{
                     index = it.skus.indexOf("anual")
                        if(index >= 0){
                            recorder.context.getSharedPreferences("bita", Context.MODE_PRIVATE).edit().putString("anual", Gson().toJson(billingData)).apply()
                        }
                    }
                }

                UserSubscription().load(this@MainActivity)
            }

            // Create the NotificationChannel, but only on API 26+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels exist only from API 26. Creating a channel whose id already exists does
                // not change the channel's importance, so repeating this on each launch is
                // harmless.
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel = NotificationChannel("Bita", "Bita", importance).apply {
                    description = "Bita"
                }
                // Register the channel with the system
                getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
            }

            // Same read-or-create of ConfigStats as in updateUI; here version only gains 1 and is
            // saved with no wrap to 0..19.
            val pref = getSharedPreferences("configstats", Context.MODE_PRIVATE)
            val stats = pref.getString("stats", "")

            var configStats : ConfigStats
            configStats = if(stats == ""){
                ConfigStats().also {
                    it.save(this@MainActivity)
                }
            }
            else{
                Gson().fromJson(stats!!, ConfigStats::class.java)
            }

            configStats.version += 1
            configStats.save(this@MainActivity)

            this@MainActivity.asForFeedBack(savedInstanceState)

            Semaforo.setup()

            // Sync setup, the upload queue, the alarm and resuming uploads run in this order
            // inside the same coroutine.
            SyncSetup(this@MainActivity)

            UploadQueue.startUploads()

            // Set the alarm here.
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val ai = Intent(this@MainActivity, ScheduleReceiver::class.java)
            val alarmIntent = PendingIntent.getBroadcast(this@MainActivity, 0, ai, PendingIntent.FLAG_IMMUTABLE)
            // The PendingIntent always uses request code 0 and the same Intent, so each launch
            // replaces the earlier alarm instead of adding another. It first fires now, then about
            // every 30 minutes (1000 × 60 × 30 = 1,800,000 ms), and RTC_WAKEUP wakes the device.
            val updateTime = Calendar.getInstance()
            // Se repite cada 30 minutos
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP, updateTime.timeInMillis,
                1000L * 60 * 30, alarmIntent
            )

            resumeUploads(this@MainActivity)
        }

        // Both page-change callbacks and the bottom-nav listener get this activity, tying the
        // pager and the navigation bar to each other.
        main_pager.adapter = MainPagerAdapter(this)
        main_pager.registerOnPageChangeCallback(MainPagerVisibilityListener(this))
        main_pager.registerOnPageChangeCallback(BottomNavPageListener(this))
        bottom_nav.setOnNavigationItemSelectedListener(MainNavListener(this))

        // FcmTokenListener.INSTANCE receives the Firebase Messaging token when the request
        // finishes.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener.INSTANCE)

        val auth = FirebaseAuth.getInstance()

        connectBillingClient { }

        val user = auth.currentUser
        // With no signed-in user, LogIn opens for request 200 and onActivityResult then calls
        // updateUI; otherwise updateUI runs now.
        if(user == null) {
            val intent = Intent(this, LogIn::class.java)
            startActivityForResult(intent, 200)
        }
        else{
            updateUI(user)
        }

        boton_nav_subscribirme.setOnClickListener{
            abrirSubscripcion(null)
        }

        val appSc = this.application as SolidApplication
        // Observed with this activity's lifecycle; the subscribe button shows only while the
        // account's subscription state is not valid.
        appSc.authStateChange.observe(this, Observer {

            val state = it as AccountSubscriptionState

            if(!state.valid()) {
                boton_nav_subscribirme.visibility = View.VISIBLE
            }
            else{
                boton_nav_subscribirme.visibility = View.GONE
            }
        })
    }

    /**
     * Each return to the foreground asks an existing Sync client to make sure it is connected;
     * with no Sync instance nothing happens.
     */
    override fun onResume() {
        super.onResume()

        Sync.instance?.let {
            it.client()?.ensureConnected()
        }
    }

    fun openMenu(view: View) {
        main_drawer.openDrawer(GravityCompat.START)
    }

    /**
     * Runs the whole sign-out on a GlobalScope coroutine and switches to the main thread only for
     * the Google sign-out.
     */
    fun signOut(view: View) {
        GlobalScope.launch {
            main_drawer.closeMenu()

            // Empties each listed DAO, then clearAllTables removes the rows of every table in the
            // database.
            LocalStore.getDatabase()?.keyDao?.deleteAll()
            LocalStore.getDatabase()?.tareasDao?.deleteAll()
            LocalStore.getDatabase()?.jobDao?.deleteAll()
            LocalStore.getDatabase()?.optionDao?.deleteAll()
            LocalStore.getDatabase()?.reporteDao?.deleteAll()
            LocalStore.getDatabase()?.bitacoraItemDao?.deleteAll()
            LocalStore.getDatabase()?.linkDao?.deleteAll()
            LocalStore.getDatabase()?.clearAllTables()

            // Clears the client token and sends a "signout" event, then sets the last-sync time of
            // proyectos, reportes, posts, empresas and recursos to 0, and the full-sync time to 0.
            Sync.instance?.let {
                it.client()?.let { client ->
                    client.token = ""
                    client.sendEvent("signout")

                    Sync.instance?.client()?.let {
                        it.setLastSync("proyectos", 0L)
                        it.setLastSync("reportes", 0L)
                        it.setLastSync("posts", 0L)
                        it.setLastSync("empresas", 0L)
                        it.setLastSync("recursos", 0L)
                        it.setLastFullSync(0L)
                    }
                }
            }

            // Espera a que el socket confirme la desconexion
            GlobalScope.launch {
                // The disconnect wait runs in its own coroutine, so the steps below do not wait
                // for it; DisconnectListener resumes it on the socket's first "disconnect" event.
                suspendCoroutine<Unit> { continuation ->
                    Sync.instance?.client()?.socket?.once("disconnect", DisconnectListener(continuation))
                    Sync.instance?.client()?.socket?.disconnect()
                }
            }

            // Firebase sign-out runs without waiting for the socket to disconnect.
            val firebaseAuth = FirebaseAuth.getInstance()
            firebaseAuth.signOut()

            // A new Sync client then sets the full-sync time to -1, after the 0 set above.
            val sync = Sync(this@MainActivity)
            sync.client()?.let {
                it.setLastFullSync(-1L)
            }

            withContext(Dispatchers.Main) {
                val gso =
                    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getString(R.string.default_web_client_id))
                        .requestEmail()
                        .build()

                // Google sign-out goes through a client built with the same web client id and
                // email request options used for sign-in.
                val googleSignInClient = GoogleSignIn.getClient(this@MainActivity, gso)

                googleSignInClient.signOut()
                    .addOnCompleteListener {
                        // updateUI(null) does nothing; LogIn opens for request 200 so the next
                        // sign-in goes through onActivityResult into updateUI.
                        updateUI(null)
                        val intent = Intent(this@MainActivity, LogIn::class.java)
                        startActivityForResult(intent, 200)
                    }
            }
        }
    }

}
