/*
 * Parses the first callback argument as a JSON array of BitaItem and resumes the stored
 * continuation with the resulting list. All three variants do the same work, and any other variant
 * throws NullPointerException. The argument goes through toString before parsing, so it can be a
 * JSON string or any object whose toString yields JSON.
 */
package app.bita.sync

import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BitaItemListParseHandler(private val variant: Int, private val continuation: Continuation<Any>) : kotlin.jvm.functions.Function1<Array<out Any>, Unit> {
    override fun invoke(data: Array<out Any>) {
        when (variant) {
            0 -> {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // BitaItem objects rather than maps.
                val listType = object : com.google.gson.reflect.TypeToken<MutableList<BitaItem>>() {}.type
                // Malformed JSON throws JsonSyntaxException out of invoke, and then resume is
                // never reached.
                val list: List<BitaItem> = Gson().fromJson<MutableList<BitaItem>>(data[0].toString(), listType)
                continuation.resume(list)
            }
            1 -> {
                val listType = object : com.google.gson.reflect.TypeToken<MutableList<BitaItem>>() {}.type
                val list: List<BitaItem> = Gson().fromJson<MutableList<BitaItem>>(data[0].toString(), listType)
                continuation.resume(list)
            }
            2 -> {
                val listType = object : com.google.gson.reflect.TypeToken<MutableList<BitaItem>>() {}.type
                val list: List<BitaItem> = Gson().fromJson<MutableList<BitaItem>>(data[0].toString(), listType)
                continuation.resume(list)
            }
            else -> throw NullPointerException()
        }
    }
}
