/*
 * Loads the signed-in user's Empresa documents from Firestore under users/{uid}/empresas and gives
 * one Empresa to the parent job's callback on the main thread. fetchEmpresas turns the Firestore
 * task into a suspend call: EmpresaTaskListener resumes with the mapped list, and the failure
 * listener resumes with the exception. run passes on the first result. If the list is empty, it
 * passes a default-constructed Empresa through EmpresaFallbackCoroutine. A failed fetch ends run
 * with no callback at all.
 */
package app.bitacora.data

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@Suppress("UNCHECKED_CAST")
internal class EmpresaFetchCoroutine(private val parent: EmpresaFetchJob.EmpresaCallback) {

    suspend fun run() {
        val empresas = try {
            fetchEmpresas()
        } catch (e: Exception) {
            return
        }

        // With several documents, only the first in the snapshot's order reaches the callback.
        if (empresas.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                parent.job.callback(empresas[0])
            }
        }else{
            withContext(Dispatchers.Main) {
                EmpresaFallbackCoroutine(this@EmpresaFetchCoroutine).run()
            }
        }
    }

    private suspend fun fetchEmpresas(): List<Empresa> {
        return suspendCoroutine { continuation ->
            val auth = FirebaseAuth.getInstance()
            val firestore = FirebaseFirestore.getInstance()
            // With no signed-in user, calling toString on the null uid gives the text "null", and
            // the query uses that as the document id.
            val uid = auth.currentUser?.uid.toString()

            firestore.collection("users").document(uid).collection("empresas")
                .get()
                .addOnSuccessListener(EmpresaTaskListener<QuerySnapshot>(continuation))
                .addOnFailureListener { e -> continuation.resumeWithException(e) }
        }
    }

   /**
    * Runs on the main thread, because run calls it inside withContext(Dispatchers.Main), so the
    * callback always arrives on Main.
    */
   private class EmpresaFallbackCoroutine(private val owner: EmpresaFetchCoroutine) {
       
        fun run() {
            val e = Empresa()
            owner.parent.job.callback(e)
        }
    } 

    private class EmpresaTaskListener<TResult>(
        private val continuation: Continuation<List<Empresa>>
    ) : OnSuccessListener<TResult> {
        override fun onSuccess(result: TResult) {
            val m = (result as QuerySnapshot?)?.toObjects(Empresa::class.java)
            continuation.resume(m!!)
        }
    }
}
