/*
 * Robolectric tests that drive two editors through real Android views. The drawing test sizes and
 * lays out an EditorImagenes by hand and feeds it synthetic MotionEvents through
 * dispatchTouchEvent. It then finishes the tool and inspects the overlay list. The text tests
 * start EditorActivity and lay its RecyclerView out at a fixed size so that row view holders
 * exist. They edit one bound TextEditorView, drain the main looper, and read the blocks back from
 * the adapter. No state is shared between tests, because each one builds its own view or activity.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.arqle.bitacoraconstruccion.view.EditorActivity;
import com.talvilia.arqle.bitacoraconstruccion.view.EditorImagenes;
import com.talvilia.arqle.bitacoraconstruccion.view.TextEditorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ui.editor.FinishedStrokeHandler;
import app.ui.editor.FreehandTool;
import app.ui.editor.ParagraphBlock;
import app.ui.editor.PathStroke;
import app.ui.editor.TextBlock;
import app.ui.editor.TextEditorAdapter;

/** The drawing editor view (EditorImagenes) and the text-block editor screen (view.EditorActivity). */
@RunWith(RobolectricTestRunner.class)
public class EditorsTest {

    /**
     * Builds a single-pointer event with down time and event time both set to now and no meta
     * state. The event is recycled after dispatch because MotionEvent.obtain takes it from a
     * shared pool.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A freehand stroke drawn with one finger is kept among the editor's overlays when finished. */
    @Test
    public void drawnStrokeIsKept() {
        EditorImagenes editor = new EditorImagenes(RuntimeEnvironment.getApplication(), null);
        // An exact 300 by 300 measure and layout gives the detached view a size, and every touch
        // coordinate below falls inside that box.
        editor.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        editor.layout(0, 0, 300, 300);
        // The source bitmap has the same 300 by 300 size as the view.
        editor.setSrc(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        // The handler is given the editor itself, so a finished stroke is handed back to the same
        // view whose overlay list is checked below.
        editor.setTool(new FreehandTool(new FinishedStrokeHandler(editor)));
        editor.setEditorMode(EditorImagenes.EditorMode.DRAW);

        // One down and two moves should give one point each, which is why the stroke is expected
        // to hold 3 points.
        touch(editor, MotionEvent.ACTION_DOWN, 10f, 20f);
        touch(editor, MotionEvent.ACTION_MOVE, 60f, 80f);
        touch(editor, MotionEvent.ACTION_MOVE, 120f, 90f);
        // No ACTION_UP is sent; the stroke is finished by calling the tool directly.
        editor.getTool().onFinish(editor);

        assertEquals(1, editor.getItemes().size());
        PathStroke stroke = (PathStroke) editor.getItemes().get(0);
        assertEquals(3, stroke.points.size());
        assertFalse(stroke.path.isEmpty());

        // the next stroke starts empty and does not change the kept one
        touch(editor, MotionEvent.ACTION_DOWN, 200f, 200f);
        // A fresh ACTION_DOWN must not touch the kept stroke's point list, so its count stays at
        // 3.
        assertEquals(3, stroke.points.size());
    }

    /** Enter inside a paragraph splits it: both halves are kept as paragraphs of the editor. */
    @Test
    public void paragraphSplitByEnterIsKept() {
        RecyclerView pager = shownBlocks();
        TextEditorAdapter adapter = (TextEditorAdapter) pager.getAdapter();
        // The activity starts with four blocks, and the second of them reads "mundo".
        assertEquals(4, adapter.getItemCount());

        TextEditorView mundo = pager.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text);
        assertEquals("mundo", mundo.getText().toString());
        // The caret sits after "mu", so Enter should split the text into "mu" and "ndo" and the
        // block count should go from 4 to 5.
        mundo.setSelection(2);
        mundo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Draining the main looper runs any posted work, so the adapter's list shows the split
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = new ArrayList<>();
        // Every block is cast to ParagraphBlock, so the test expects only paragraphs here.
        for (TextBlock block : adapter.items) texts.add(((ParagraphBlock) block).getText());
        assertEquals("hola", texts.get(0));
        assertEquals("mu", texts.get(1));
        assertEquals("ndo", texts.get(2));
        assertEquals(5, texts.size());
        assertEquals(5, adapter.getItemCount());
    }

    /** view.EditorActivity started, its list of blocks laid out. */
    private static RecyclerView shownBlocks() {
        // setup() moves the activity through create, start, resume and visible; the looper is then
        // drained so its initial work runs.
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pager = activity.findViewById(R.id.pager);
        // An exact 480 by 1600 size lets the RecyclerView lay out and bind its first rows, so
        // findViewHolderForAdapterPosition(1) returns a holder.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 1600);
        return pager;
    }

    /** Deleting a paragraph's first letter keeps the paragraph with the rest of its text. */
    @Test
    public void deletingAParagraphsFirstLetterKeepsTheParagraph() {
        RecyclerView pager = shownBlocks();
        TextEditorAdapter adapter = (TextEditorAdapter) pager.getAdapter();

        TextEditorView mundo = pager.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text);
        // Edits the Editable directly instead of sending a key. Deleting the range 0 to 1 removes
        // the "m", and the block count must stay at 4.
        mundo.getText().delete(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, adapter.getItemCount());
        assertEquals("undo", ((ParagraphBlock) adapter.items.get(1)).getText());
    }
}
