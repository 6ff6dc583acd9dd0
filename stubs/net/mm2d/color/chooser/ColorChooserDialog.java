// Stand-in for the mm2d colour chooser (net.mm2d:color-chooser, 0.2.x API), not served here.
// show() opens a plain list dialog: the initial colour first, then a few standard colours, each named by its
// #AARRGGBB code. Choosing one calls the activity's Callback with the request code, Activity.RESULT_OK and the
// colour; cancelling calls nothing.
package net.mm2d.color.chooser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;

public final class ColorChooserDialog {
    /** Implemented by the activity that shows the dialog. */
    public interface Callback {
        void onColorChooserResult(int requestCode, int resultCode, int color);
    }

    private static final int[] STANDARD_COLORS = {
            Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA,
            Color.GRAY
    };

    private ColorChooserDialog() {}

    public static void show(final Activity activity, final int requestCode, int initialColor, boolean withAlpha) {
        final int[] colors = new int[STANDARD_COLORS.length + 1];
        // Unlike the library, which gives a full colour picker with an alpha slider when withAlpha
        // is set, this stub uses withAlpha only to decide whether the initial colour keeps its
        // alpha.
        colors[0] = withAlpha ? initialColor : (initialColor | 0xFF000000);
        System.arraycopy(STANDARD_COLORS, 0, colors, 1, STANDARD_COLORS.length);
        String[] names = new String[colors.length];
        for (int i = 0; i < colors.length; i++) {
            names[i] = String.format("#%08X", colors[i]);
        }
        new AlertDialog.Builder(activity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (activity instanceof Callback) {
                            ((Callback) activity).onColorChooserResult(requestCode, Activity.RESULT_OK, colors[which]);
                        }
                    }
                })
                .show();
    }
}
