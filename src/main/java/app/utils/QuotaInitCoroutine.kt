/*
 * A Runnable whose run only calls Quota.init, so each start repeats the setup.
 */
package app.utils

import kotlin.coroutines.Continuation

/**
 * Started by AccountSubscriptionListener each time the subscription state is published: sets up
 * the report quota's exemption check (Quota.init). The continuation is not used.
 */
class QuotaInitCoroutine(val continuation: Continuation<Unit>?) : Runnable {
    override fun run() = Quota.init()
}
