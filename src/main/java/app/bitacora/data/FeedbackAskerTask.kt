package app.bitacora.data

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.github.stkent.amplify.prompt.BasePromptViewConfig
import com.github.stkent.amplify.prompt.DefaultLayoutPromptView
import com.github.stkent.amplify.prompt.DefaultLayoutPromptViewConfig
import com.github.stkent.amplify.tracking.Amplify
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

                // Unset texts keep the prompt's default, and the same two button strings serve both
                // feedback questions.
                val smileyConfig = BasePromptViewConfig.Builder()
                    .setUserOpinionQuestionTitle(textTengoUnProblema)
                    .setPositiveFeedbackQuestionTitle(textDevelopersWouldLoveToHearFromYou)
                    .setPositiveFeedbackQuestionPositiveButtonLabel(textYesIHaveAProblem)
                    .setPositiveFeedbackQuestionNegativeButtonLabel(textNoIDoNotHaveAProblem)
                    .setCriticalFeedbackQuestionTitle(textWouldYouLikeToTell)
                    .setCriticalFeedbackQuestionPositiveButtonLabel(textSendFeedback)
                    .setCriticalFeedbackQuestionNegativeButtonLabel(textNoThanks)
                    .setThanksTitle(textThanks)
                    .build()

                // Throws ClassCastException if the layout's prompt_view is not a
                // DefaultLayoutPromptView.
                val promptView = activity.findViewById<View>(R.id.prompt_view) as DefaultLayoutPromptView

                // Only the background colour is set (the accent; the buttons' text takes it); every
                // other slot stays default.
                val smileyOrThumbsButtons = DefaultLayoutPromptViewConfig.Builder()
                    .setBackgroundColor(a.getColor(R.color.accent))
                    .build()

                // la configuración solo se acepta antes de que el prompt se muestre
                // Once the prompt has children it has been shown, and changing its config
                // would throw.
                promptView.applyBaseConfig(smileyConfig)
                promptView.applyConfig(smileyOrThumbsButtons)

                // solo se pregunta si la configuración está completa y todas las reglas se cumplen
                // Prompting before both feedback collectors are set is refused with an exception;
                // the prompt starts at the opinion question.
                Amplify.getSharedInstance().promptIfReady(promptView)
            }
        } // dispatcher main
    }
}
