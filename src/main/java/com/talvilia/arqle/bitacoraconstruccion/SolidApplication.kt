package com.talvilia.arqle.bitacoraconstruccion

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.github.stkent.amplify.feedback.DefaultEmailFeedbackCollector
import com.github.stkent.amplify.feedback.GooglePlayStoreFeedbackCollector
import com.github.stkent.amplify.tracking.Amplify
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.AccountSubscriptionState
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa
import com.talvilia.arqle.bitacoraconstruccion.modelos.toEmpresa
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SolidApplication : Application() {

	companion object Companion {
		lateinit var userSnapshot: UserSnapshot
		class UserSnapshot(user: FirebaseUser?) {
			var uid: String = ""
			var creationTime: String = ""
			var lastSignInTime: String = ""
			var anonymous: String = ""

			init {
				// A null user leaves every field as an empty string. The fields keep their names
				// but hold the display name, the e-mail and the photo URL.
				user?.let{
					creationTime = it.displayName ?: ""
					lastSignInTime = it.email.toString()
					uid = it.uid
					anonymous = it.photoUrl?.toString() ?: ""
				}
			}
		}
		var currentCompany: Empresa? = null

		init {
			// Starts with empty strings so userSnapshot is usable before any user signs in.
			userSnapshot = UserSnapshot(null)
		}
	}

	var authStateChange: MutableLiveData<AccountSubscriptionState> = MutableLiveData(AccountSubscriptionState())

	override fun onCreate() {
		super.onCreate()

		/* Configuración de la solicitud de calificación de la app */
		// The shared instance is created once; the default rules come first, then the cooldowns
		// set here replace theirs, so the effective values are 4 and 7.
		Amplify.initSharedInstance(this)
			.setPositiveFeedbackCollectors(GooglePlayStoreFeedbackCollector())
			.setCriticalFeedbackCollectors(DefaultEmailFeedbackCollector("feedback@app.example"))
			.applyAllDefaultRules()
			.setInstallTimeCooldownDays(4)
			.setLastUpdateTimeCooldownDays(7)
			.setLastCrashTimeCooldownDays(4)

		// LocalStore.init runs before the database query below so the DAO lookup sees an
		// initialized store; both run off the main thread.
		GlobalScope.launch {
			LocalStore.init( this@SolidApplication )
			GlobalScope.launch {
				val empresa = LocalStore.getDatabase()?.linkDao?.getEarliest()?.toEmpresa()
				// When no company is stored yet, currentCompany stays null and nothing is
				// observed.
				if (empresa != null) {
					// observeForever must be registered on the main thread, and it is never
					// removed, so currentCompany tracks the stored company for the life of the
					// process.
					withContext(Dispatchers.Main) {
						LocalStore.getDatabase()?.linkDao?.observeById(empresa._id)?.observeForever {
							currentCompany = it?.toEmpresa()
						}
					}
				}
			}
		}

		val config = FirebaseRemoteConfig.getInstance()
		val configSettings = remoteConfigSettings {
			// A 3600 second minimum means fetchAndActivate contacts the server at most once an
			// hour; otherwise cached values are activated.
			minimumFetchIntervalInSeconds = 3600
		}
		config.setConfigSettingsAsync(configSettings)
		config.fetchAndActivate().addOnCompleteListener {
			Log.d("SolidApplication", "Remote config: " + config.info.lastFetchStatus)
		}

		/* Se registra que la aplicación fue creada */
		val bundle = Bundle()
		bundle.putInt(FirebaseAnalytics.Param.QUANTITY, 1)
		FirebaseAnalytics.getInstance(this).logEvent("inicializar_app", bundle)
	}
}
