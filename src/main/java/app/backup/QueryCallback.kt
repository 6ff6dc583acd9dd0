/*
 * Parses the first argument of a socket reply into a typed list with Gson and resumes the
 * coroutine waiting in Backup.queryCollection with it.
 */
package app.backup

import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import java.lang.reflect.Type

class QueryCallback<T>(
    private val type: Type,
    private val continuation: Continuation<List<T>>
 ) : (Array<out Any>) -> Unit {

    override fun invoke(o: Array<out Any>) {

            val itemes: List<T> = Gson().fromJson<List<T>>(o[0].toString(), type )
            continuation.resume(itemes)

    }
}
