package app.bitacora.data

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.github.stkent.amplify.prompt.DefaultLayoutPromptView
import com.talvilia.arqle.bitacoraconstruccion.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Shows the in-app feedback prompt once, and only on a fresh start of the activity; the scope is
 * stored but not used here.
 */
class FeedbackAskerTask(
    val scope: CoroutineScope,
    val activity: Activity,
    val bundle: Bundle?
) {

    suspend fun run() {
        // Waits two seconds before prompting so the screen has time to finish laying out.
        delay(2000L)

        withContext(Dispatchers.Main) {

            // A non-null bundle means the activity is being restored, so the prompt is skipped to
            // avoid asking again after rotation.
            if(bundle == null){
                val a = activity

                val textTengoUnProblema = a.getString(R.string.te_resulta_util_esta_app)
                val textTengoUnProblemaSubtitle = a.getString(R.string.si_)
                val textDevelopersWouldLoveToHearFromYou = a.getString(R.string.maravilloso_nos_gustaria_nos_dieras_un_review)

                val textYesIHaveAProblem = a.getString(R.string.sure_thing)
                val textNoIDoNotHaveAProblem = a.getString(R.string.not_right_now)

                val textWouldYouLikeToTell = a.getString(R.string.ohno_te_gustaria_decirnos_por_que)
                val textNoThanks = a.getString(R.string.not_right_now)
                val textSendFeedback = a.getString(R.string.sure_thing)

                val textThanks = a.getString(R.string.thanks_for_your_feed_back)

                // The texts go in by position: nulls leave a slot at its default, and the same two
                // button strings serve both the opinion and the feedback questions.
                val smileyConfig = e.c.c.a.j.b(
                    textTengoUnProblema,
                    null,
                    null,
                    null,
                    textDevelopersWouldLoveToHearFromYou,
                    null,
                    textYesIHaveAProblem,
                    textNoIDoNotHaveAProblem,
                    textWouldYouLikeToTell,
                    null,
                    textSendFeedback,
                    textNoThanks,
                    textThanks,
                    null,
                    null
                )

                // Throws ClassCastException if the layout's prompt_view is not a
                // DefaultLayoutPromptView.
                val promptView = activity.findViewById<View>(R.id.prompt_view) as DefaultLayoutPromptView

                // Only the second argument is set, giving the buttons the accent colour; every
                // other slot stays default.
                val smileyOrThumbsButtons = e.c.c.a.j.e_2(
                    null,
                    a.getColor(R.color.accent),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )

                // la configuración solo se acepta antes de que el prompt se muestre
                if (promptView.childCount > 0) {
                    // Once the prompt has children it has been shown, and changing its config
                    // would throw.
                    throw IllegalStateException("Configuration cannot be changed after the prompt is first displayed.")
                }
                promptView.s = smileyConfig
                if (promptView.childCount > 0) {
                    throw IllegalStateException("Configuration cannot be changed after the prompt is first displayed.")
                }
                promptView.w = smileyOrThumbsButtons

                // solo se pregunta si la configuración está completa y todas las reglas se cumplen
                val amplify = e.c.c.a.k.a.b()
                // Prompting before both of these are set is refused with an exception.
                if (amplify.j == null || amplify.k == null) {
                    throw IllegalStateException("Must finish configuration before attempting to prompt.")
                }
                // Every rule is evaluated with non-short-circuit "and", so all of them run even
                // after one fails.
                val rulesPassed = (amplify.d as e.c.c.a.k.g.a).a() and amplify.c_3.a() and
                        (amplify.i as e.c.c.a.k.g.b).h() and (amplify.e_4 as e.c.c.a.k.g.b).h() and
                        (amplify.f as e.c.c.a.k.g.b).h() and (amplify.g as e.c.c.a.k.g.b).h()
                // The prompt is shown only when this extra rule and all the others pass.
                if ((amplify.h as e.c.c.a.k.g.b).h() and rulesPassed) {
                    val promptPresenter = promptView.presenter as e.c.c.a.j.h

                    // Starts the prompt at the opinion question; false is passed as the second
                    // argument.
                    promptPresenter.d(
                        e.c.c.a.j.k.a.a_2.QUERYING_USER_OPINION,
                        false
                    )
                }
            }
        } // dispatcher main
    }
}
