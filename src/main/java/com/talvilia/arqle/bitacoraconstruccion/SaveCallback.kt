/*
 * Called with a Quota, it launches a coroutine that switches to the main thread and constructs a
 * NotaSaveCoroutine from this callback, which holds the editor and onDone.
 */
package com.talvilia.arqle.bitacoraconstruccion

import app.ui.BitaUtils
import app.ui.NotaSaveCoroutine
import app.utils.Quota
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaveCallback(val editor: EditorNotas2, val onDone: () -> Unit) :
    (Quota) -> Unit {
    override fun invoke(p1: Quota) {
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                NotaSaveCoroutine(this@SaveCallback)
            }
        }
    }
}
