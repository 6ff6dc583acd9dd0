package app.utils

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewManagerFactory
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun reviewAskCoroutine(context: Context) {
    /**
     * Si el usuario tiene 7 o mas tareas completadas y el numero es
     * multiplo de 7, se solicita el flujo para CALIFICAR LA APP
     */
    val completed = LocalStore.database?.bitacoraItemDao?.byTypeSync("tarea")?.filter {
        it.asTarea().completo
    }?.count() ?: 0
    // This asks at 7, 14, 21 and so on, once per seventh completion. Without a database the count
    // is 0, so it never asks.
    if (completed >= 7 && completed % 7 == 0) {

        // The review manager is created and requested on the main thread.
        withContext(Dispatchers.Main) {
            // Create ReviewManager instance
            val manager = ReviewManagerFactory.create(context)

            // Request review flow
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                val activity = context as? Activity
                if (task.isSuccessful && activity != null) {
                    manager.launchReviewFlow(activity, task.result)
                }
            }
            request
        }
    }
}
