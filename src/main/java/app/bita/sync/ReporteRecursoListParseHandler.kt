/*
 * Converts a callback's first argument into a Gson-parsed list and resumes the waiting
 * continuation with it. Variants 0 to 2 read a JSON array of Reporte, and variants 3 to 5 read one
 * of Recurso. Any other variant throws NullPointerException. The argument goes through toString
 * first, so a JSON string or an object whose string form is JSON both work.
 */
package app.bita.sync

import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Resource as Recurso
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ReporteRecursoListParseHandler(private val variant: Int, private val continuation: Continuation<Any>) : kotlin.jvm.functions.Function1<Array<out Any>, Unit> {
    override fun invoke(data: Array<out Any>) {
        when (variant) {
            0 -> {
                // Each branch builds its own TypeToken, so Gson keeps the element type instead of
                // producing maps.
                val listType = object : com.google.gson.reflect.TypeToken<MutableList<Reporte>>() {}.type
                // An empty argument array throws ArrayIndexOutOfBoundsException, and invalid JSON
                // throws JsonSyntaxException. In both cases the continuation stays suspended.
                val list: List<Reporte> = Gson().fromJson<MutableList<Reporte>>(data[0].toString(), listType)
                continuation.resume(list)
            }
            1 -> {
                val listType = object : com.google.gson.reflect.TypeToken<MutableList<Reporte>>() {}.type
                val list: List<Reporte> = Gson().fromJson<MutableList<Reporte>>(data[0].toString(), listType)
                continuation.resume(list)
            }
            2 -> {
                val listType = object : com.google.gson.reflect.TypeToken<MutableList<Reporte>>() {}.type
                val list: List<Reporte> = Gson().fromJson<MutableList<Reporte>>(data[0].toString(), listType)
                continuation.resume(list)
            }
            3 -> {
                // Recurso is an alias for Resource, so variants 3 to 5 yield Resource objects.
                val listType = object : com.google.gson.reflect.TypeToken<MutableList<Recurso>>() {}.type
                val list: List<Recurso> = Gson().fromJson<MutableList<Recurso>>(data[0].toString(), listType)
                continuation.resume(list)
            }
            4 -> {
                val listType = object : com.google.gson.reflect.TypeToken<MutableList<Recurso>>() {}.type
                val list: List<Recurso> = Gson().fromJson<MutableList<Recurso>>(data[0].toString(), listType)
                continuation.resume(list)
            }
            5 -> {
                val listType = object : com.google.gson.reflect.TypeToken<MutableList<Recurso>>() {}.type
                val list: List<Recurso> = Gson().fromJson<MutableList<Recurso>>(data[0].toString(), listType)
                continuation.resume(list)
            }
            else -> throw NullPointerException()
        }
    }
}
