/*
 * Reads the first callback argument's text as a JSON list of BitaItemsData using Gson, then
 * resumes the continuation with that list. Variants 0, 1 and 2 behave identically, and any other
 * value throws NullPointerException. An empty argument array fails on data[0] before the
 * continuation resumes.
 */
package app.bita.sync

import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto as BitaItemsData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BitaItemsDataListParseHandler(private val variant: Int, private val continuation: Continuation<Any>) : kotlin.jvm.functions.Function1<Array<out Any>, Unit> {
    override fun invoke(data: Array<out Any>) {
        when (variant) {
            0 -> {
                // Without the TypeToken subclass the element type would be erased and Gson would
                // produce maps.
                val listType = object : com.google.gson.reflect.TypeToken<MutableList<BitaItemsData>>() {}.type
                // Bad JSON throws JsonSyntaxException here, which leaves the continuation
                // suspended.
                val list: List<BitaItemsData> = Gson().fromJson<MutableList<BitaItemsData>>(data[0].toString(), listType)
                continuation.resume(list)
            }
            1 -> {
                val listType = object : com.google.gson.reflect.TypeToken<MutableList<BitaItemsData>>() {}.type
                val list: List<BitaItemsData> = Gson().fromJson<MutableList<BitaItemsData>>(data[0].toString(), listType)
                continuation.resume(list)
            }
            2 -> {
                val listType = object : com.google.gson.reflect.TypeToken<MutableList<BitaItemsData>>() {}.type
                val list: List<BitaItemsData> = Gson().fromJson<MutableList<BitaItemsData>>(data[0].toString(), listType)
                continuation.resume(list)
            }
            else -> throw NullPointerException()
        }
    }
}
