/*
 * Tests two UI paths. The subscription screen's console link must start an ACTION_VIEW intent for
 * the console address. The quota alert from quotaSuperadaAlerta must start SubscripcionActivity on
 * its positive button, and on its negative button it must call the refusal callback and start
 * nothing. Views are found by their displayed text through withText.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.BitaUtilsKt;
import kotlin.Unit;

/** The ways into the subscription screen and out of it to the web console. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionEntryTest {

    @Before
    public void setUp() throws Exception {
        AppDatabaseOfTest.await();
    }

    @Test
    public void theConsoleLinkOpensTheWebConsole() {
        SubscripcionActivity screen = Robolectric.buildActivity(SubscripcionActivity.class).setup().get();
        // The link is found by its label from the string resource, not by an id.
        View link = withText(screen.getWindow().getDecorView(), screen.getString(R.string.subscripcion_ir_a_consola));
        assertNotNull(link);
        link.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.console.example/bitacora", opened.getDataString());
    }

    @Test
    public void theQuotaAlertOffersTheSubscriptionScreenOrRefuses() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        AtomicBoolean refused = new AtomicBoolean();

        // The Kotlin callback returns Unit, so the Java lambda returns Unit.INSTANCE.
        BitaUtilsKt.quotaSuperadaAlerta(host, () -> { refused.set(true); return Unit.INSTANCE; });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(host.getString(R.string.error_la_cuota_ha_sido_superada), shadowOf(dialog).getMessage().toString());
        // Clicking the positive button and then idling lets the dialog's handler start the next
        // screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(SubscripcionActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // A second alert is needed because the first one closed on its click. The first started
        // activity was already consumed above, so a null afterwards proves the refusal started
        // nothing.
        BitaUtilsKt.quotaSuperadaAlerta(host, () -> { refused.set(true); return Unit.INSTANCE; });
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(refused.get());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /**
     * Returns the first TextView whose text equals the given one, searching depth first in child
     * order. Visibility is not checked, and the result is null when nothing matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
