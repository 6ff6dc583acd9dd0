package com.talvilia.arqle.bitacoraconstruccion

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.AccountSubscriptionState
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa
import com.talvilia.arqle.bitacoraconstruccion.modelos.toEmpresa
import e.c.c.a.h.b
import e.c.c.a.h.c
import e.c.c.a.k.h.d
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
				// A null user leaves every field as an empty string.
				user?.let{
					creationTime = it.L().toString()
					lastSignInTime = it.M().toString()
					uid = it.uid
					anonymous = it.O().toString()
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
		synchronized(e.c.c.a.k.a::class.java) {
			// The instance is created once under a class lock, so every caller shares the same
			// object.
			if (e.c.c.a.k.a.m == null) {
				e.c.c.a.k.a.m = e.c.c.a.k.a(this, "AMPLIFY_SHARED_PREFERENCES_NAME")
			}
		}
		val amplify = e.c.c.a.k.a.m
		amplify.j = arrayOf<c>(b())
		amplify.k = arrayOf<c>(e.c.c.a.h.a("feedback@app.example"))
		amplify.c.b.add(e.c.c.a.k.h.b())
		val timeRule = e.c.c.a.k.h.a(7)
		(amplify.d as e.c.c.a.k.g.a).d = timeRule
		timeRule.a()
		amplify.c(7)
		(amplify.i as e.c.c.a.k.g.b).a(e.c.c.a.k.c.USER_GAVE_POSITIVE_FEEDBACK, e.c.c.a.k.h.c(1))
		(amplify.h as e.c.c.a.k.g.b).a(e.c.c.a.k.c.USER_GAVE_CRITICAL_FEEDBACK, d(amplify.a))
		(amplify.h as e.c.c.a.k.g.b).a(e.c.c.a.k.c.USER_DECLINED_CRITICAL_FEEDBACK, d(amplify.a))
		(amplify.h as e.c.c.a.k.g.b).a(e.c.c.a.k.c.USER_DECLINED_POSITIVE_FEEDBACK, d(amplify.a))
		val shortTimeRule = e.c.c.a.k.h.a(4)
		(amplify.d as e.c.c.a.k.g.a).c = shortTimeRule
		shortTimeRule.a()
		val longTimeRule = e.c.c.a.k.h.a(7)
		(amplify.d as e.c.c.a.k.g.a).d = longTimeRule
		longTimeRule.a()
		// The last rule set here wins, so the effective values are 4 and 7, not the 7 set above.
		amplify.c(4)

		// LocalStore.init runs before the database query below so the DAO lookup sees an
		// initialized store; both run off the main thread.
		GlobalScope.launch {
			LocalStore.init( this@SolidApplication )
			GlobalScope.launch {
				val empresa = LocalStore.getDatabase()?.companyDao()?.getCompany()?.toEmpresa()
				// When no company is stored yet, currentCompany stays null and nothing is
				// observed.
				if (empresa != null) {
					// observeForever must be registered on the main thread, and it is never
					// removed, so currentCompany tracks the stored company for the life of the
					// process.
					withContext(Dispatchers.Main) {
						LocalStore.getDatabase()?.companyDao()?.getCompanyById(empresa._id)?.observeForever {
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
