/*
 * Dialog fragment that shows a date picker opened at a given timestamp and reports the picked date
 * back as epoch milliseconds through a callback.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickerFragment extends androidx.fragment.app.DialogFragment implements DatePickerDialog.OnDateSetListener {
    public final Function1<Long, Unit> callback;
    /**
     * Initial date in epoch milliseconds, read only when the dialog is built.
     */
    public final long millis;

    public DatePickerFragment(long j, Function1<? super Long, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "callback");
        this.millis = j;
        this.callback = (Function1<Long, Unit>) function1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "c");
        instance.setTime(new Date(this.millis));
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based: a
        // March date yields 2, which is also what DatePickerDialog expects.
        int i = instance.get(1);
        int i2 = instance.get(2);
        int i3 = instance.get(5);
        return new DatePickerDialog(requireContext(), this, i, i2, i3);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // A fresh Calendar keeps the current time of day and only the date fields are replaced.
        // Picking 10 May at 14:30 therefore reports 10 May 14:30 local time, not midnight.
        Calendar instance = Calendar.getInstance();
        instance.set(1, i);
        instance.set(2, i2);
        instance.set(5, i3);
        Function1<Long, Unit> function1 = this.callback;
        Intrinsics.checkNotNullExpressionValue(instance, "c");

        Date time = instance.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "c.time");
        function1.invoke(Long.valueOf(time.getTime()));
    }
}
