/*
 * Two top-level helpers that write their arguments, tab-joined, to Android's log.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels

import android.util.Log

/**
 * Logs the arguments under the tag "BitaLog", each followed by a tab: logd at debug level, loge at
 * error level.
 */
fun logd(vararg args: Any?) {
    // The separator is empty and each element appends its own tab, so logd("a", null) logs
    // "a\tnull\t", with a trailing tab.
    Log.d("BitaLog", args.joinToString("") { "$it\t" })
}

fun loge(vararg args: Any?) {
    Log.e("BitaLog", args.joinToString("") { "$it\t" })
}
