/*
 * Starts the feedback prompt check in the background, handing it the coroutine scope, the activity
 * and the saved state.
 */
package app.bita.data

import android.app.Activity
import android.os.Bundle
import app.bitacora.data.FeedbackAskerTask
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Asks for feedback on a fresh start of the main screen (MainActivity; its layout holds the prompt
 * view) through FeedbackAskerTask; not when the screen is restored.
 */
fun Activity.asForFeedBack(savedInstanceState: Bundle?) {
    // GlobalScope.launch runs this on Dispatchers.Default.
    GlobalScope.launch {
        FeedbackAskerTask(this, this@asForFeedBack, savedInstanceState).run()
    }
}
