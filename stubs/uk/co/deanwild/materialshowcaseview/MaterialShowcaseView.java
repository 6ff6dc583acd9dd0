// Stand-in for MaterialShowcaseView (uk.co.deanwild:materialshowcaseview), not served here.
// A one-time hint: show() adds, after the delay, a dimmed overlay with the content text and the dismiss text to
// the activity's content root; a touch on the dismiss text (or anywhere, with setDismissOnTouch) removes it.
// With singleUse(id) it is shown only once per id (remembered in SharedPreferences).
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {
    private static final String PREFS_NAME = "material_showcaseview_prefs";

    private final Activity activity;
    private View target;
    private CharSequence contentText;
    private CharSequence dismissText;
    private boolean dismissOnTouch;
    private long delayMs;
    private String singleUseId;

    private MaterialShowcaseView(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    private void showNow() {
        if (activity.isFinishing()) {
            return;
        }
        if (singleUseId != null) {
            SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            if (prefs.getBoolean(singleUseId, false)) {
                return;
            }
            prefs.edit().putBoolean(singleUseId, true).apply();
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) {
            return;
        }
        // The overlay is a flat dim layer: unlike the library, which cuts a transparent shape
        // around the target, this one covers the target too.
        setBackgroundColor(Color.argb(0xB0, 0, 0, 0));
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissOnTouch) {
                    hide();
                }
            }
        });

        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        if (contentText != null) {
            TextView content = new TextView(activity);
            content.setText(contentText);
            content.setTextColor(Color.WHITE);
            box.addView(content);
        }
        if (dismissText != null) {
            TextView dismiss = new TextView(activity);
            dismiss.setText(dismissText);
            dismiss.setTextColor(Color.WHITE);
            dismiss.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hide();
                }
            });
            box.addView(dismiss);
        }
        // Near the target when it has been laid out, otherwise centred.
        LayoutParams boxParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (target != null && target.getHeight() > 0) {
            int[] where = new int[2];
            target.getLocationInWindow(where);
            boxParams.gravity = Gravity.CENTER_HORIZONTAL;
            boxParams.topMargin = where[1] + target.getHeight();
        } else {
            boxParams.gravity = Gravity.CENTER;
        }
        addView(box, boxParams);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Removal is instant, with no fade-out and no dismiss listener call as in the library.
     */
    private void hide() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    public static class Builder {
        private final MaterialShowcaseView showcaseView;

        public Builder(Activity activity) {
            this.showcaseView = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            showcaseView.target = target;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            showcaseView.contentText = text;
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            showcaseView.dismissText = text;
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            showcaseView.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder setDelay(int delayMs) {
            showcaseView.delayMs = delayMs;
            return this;
        }

        public Builder singleUse(String showcaseId) {
            showcaseView.singleUseId = showcaseId;
            return this;
        }

        /** Shows the hint after the delay, on the main thread. */
        public MaterialShowcaseView show() {
            final MaterialShowcaseView view = showcaseView;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.showNow();
                }
            }, view.delayMs);
            return view;
        }
    }
}
