/*
 * Turns the first callback argument into a list of Company by parsing its string form as JSON with
 * Gson, then resumes the stored continuation with it. The three known variants share this path,
 * and any other value throws NullPointerException.
 */
package app.bita.sync

import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa as Company
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CompanyListParseHandler(private val variant: Int, private val continuation: Continuation<Any>) : kotlin.jvm.functions.Function1<Array<out Any>, Unit> {
    override fun invoke(data: Array<out Any>) {
        when (variant) {
            0 -> {
                // Company is an alias for Empresa, so these are Empresa instances. The TypeToken
                // keeps that element type for Gson.
                val listType = object : com.google.gson.reflect.TypeToken<MutableList<Company>>() {}.type
                // A JsonSyntaxException from invalid text leaves invoke before resume is called.
                val list: List<Company> = Gson().fromJson<MutableList<Company>>(data[0].toString(), listType)
                continuation.resume(list)
            }
            1 -> {
                val listType = object : com.google.gson.reflect.TypeToken<MutableList<Company>>() {}.type
                val list: List<Company> = Gson().fromJson<MutableList<Company>>(data[0].toString(), listType)
                continuation.resume(list)
            }
            2 -> {
                val listType = object : com.google.gson.reflect.TypeToken<MutableList<Company>>() {}.type
                val list: List<Company> = Gson().fromJson<MutableList<Company>>(data[0].toString(), listType)
                continuation.resume(list)
            }
            else -> throw NullPointerException()
        }
    }
}
