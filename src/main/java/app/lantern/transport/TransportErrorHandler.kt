package app.lantern.transport

import android.util.Log
import p0.f.c.a.a_2

object TransportErrorHandler: a_2 {
    override fun a(vararg args: Any?) {
        // Assumes the first argument is an Exception; an empty or other first argument throws
        // here.
        val err = args[0] as Exception
        Log.e("PreefiDB Lantern", "Transport error $err")
        err.printStackTrace()
        err.cause?.printStackTrace()
    }
}
