/*
 * Shows a bitmap with pan, pinch-zoom and drawing tools by rendering everything into an offscreen
 * buffer that onDraw only copies to the screen. The base class supplies the view matrix, scale,
 * buffer and canvas. prerender rebuilds the buffer from the bitmap, transformed by that matrix,
 * plus every overlay in items. onTouch forwards single-finger touches to the current tool in
 * bitmap coordinates when editorMode is not NONE, and otherwise pans the matrix; after each
 * handled event it re-renders and lets the tool draw its pending shape on top.
 */
package com.talvilia.arqle.bitacoraconstruccion.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talvilia.arqle.pdfeditor.editor2.Editor2Base;

import app.ui.editor.DrawingOverlay;
import app.ui.editor.EditorTool;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Vista del editor de imagenes.
 * Para dibujar usamos canvas directamente
 */
public final class EditorImagenes extends Editor2Base {

    public EditorImagenes(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Receives touch points in bitmap coordinates and paints its in-progress shape after each
     * re-render; a tool set via setTool is used from the next touch on.
     */
    public EditorTool tool = new EditorTool(null, 1);

    public final EditorTool getTool() {
        return this.tool;
    }

    public final void setTool(EditorTool tool) {
        Intrinsics.checkNotNullParameter(tool, "<set-?>");
        this.tool = tool;
    }

    /**
     * Layer a dibujar arriba
     **/
    public List<DrawingOverlay> items = new ArrayList<>();

    /**
     * Returns the live list, so overlays a caller adds show up on the next prerender.
     */
    public final List<DrawingOverlay> getItemes() {
        return this.items;
    }

    public final void setItemes(List<DrawingOverlay> items) {
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.items = items;
    }


    /**
     * NONE makes every touch pan or zoom; any other value sends single-finger down and move events
     * to tool.
     */
    public EditorMode editorMode = EditorMode.NONE;

    public final EditorMode getEditorMode() {
        return this.editorMode;
    }

    public final void setEditorMode(EditorMode editorMode) {
        Intrinsics.checkNotNullParameter(editorMode, "<set-?>");
        this.editorMode = editorMode;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The buffer and its canvas are replaced on every measure pass, and the old contents are
        // lost; prerender below repaints bitmap and overlays into the new one.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setViewWidth(View.MeasureSpec.getSize(widthMeasureSpec));
        setViewHeight(View.MeasureSpec.getSize(heightMeasureSpec));
        setBuffer(Bitmap.createBitmap(getViewWidth(), getViewHeight(), Bitmap.Config.ARGB_8888));
        setBCanvas(new Canvas(getBuffer()));
        // Runs on the first measure after a bitmap exists and sets initialized, so this branch
        // executes at most once.
        if (!getInitialized() && getBitmap() != null) {
            fitToScreen();
            setInitialized(true);
            Bitmap bitmap = getBitmap();
            if (bitmap != null) {
                getBCanvas().drawBitmap(bitmap, 0.0f, 0.0f, getWhite());
            }
        }
        fitToScreen();
        prerender();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
    // Only the prepared buffer is copied here, so changes to items or the matrix appear only after
    // prerender runs.
    canvas.drawBitmap(getBuffer(),0,0,getWhite());
    }



    public enum EditorMode {
        NONE, DRAW, LINE,
    }

    @Override
    public void fixTranslation() {
        // Matrix value indices 2 and 5 hold the x and y translation. getFixTranslation derives a
        // correction per axis from the view size and the scaled image size, and the matrix moves
        // only when a correction is non-zero.
        getMMatrix().getValues(getMMatrixValues());
        float transX = getMMatrixValues()[2];
        float transY = getMMatrixValues()[5];
        float x = getFixTranslation(transX, (float) getViewWidth(), getOrigWidth() * getMSaveScale());
        float y = getFixTranslation(transY, (float) getViewHeight(), getOrigHeight() * getMSaveScale());
        if (x != 0 || y != 0)
            getMMatrix().postTranslate(x, y);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Two fingers feed the scale detector, and the same event still runs through the branches
        // below.
        if (event.getPointerCount() == 2)
            getMScaleDetector().onTouchEvent(event);
        PointF curr = getCenter(event);

        if (event.getPointerCount() == 1 && event.getAction() == MotionEvent.ACTION_DOWN && editorMode != EditorMode.NONE) {
            PointF pos = getCenter(event);
            // Mapping through the inverse of the view matrix turns a screen point into bitmap
            // coordinates. With scale 2 and x translation 100, a touch at x 300 reaches the tool
            // as (300 - 100) / 2 = 100.
            float[] ppos = new float[]{pos.x, pos.y};
            Matrix inv = new Matrix();
            getMMatrix().invert(inv);
            inv.mapPoints(ppos);
            tool.onTouchDown(new PointF(ppos[0], ppos[1]));
        } else if (event.getPointerCount() == 1 && event.getAction() == MotionEvent.ACTION_MOVE && editorMode != EditorMode.NONE) {
            PointF pos = getCenter(event);
            float[] ppos = new float[]{pos.x, pos.y};
            Matrix inv = new Matrix();
            getMMatrix().invert(inv);
            inv.mapPoints(ppos);
            tool.onTouchMove(new PointF(ppos[0], ppos[1]));
        } else if (!getDrag_mode()) {
            // Any event the tool does not take starts a drag, which remembers the touch center and
            // how many fingers produced it.
            setDrag_mode(true);
            setMLast(curr);
            setLast_movement_has_n_touchs(event.getPointerCount());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && getDrag_mode()) {
            // When the finger count changes, the center jumps, so the reference point is reset
            // rather than translating by that jump.
            if (event.getPointerCount() != getLast_movement_has_n_touchs()) {
                setMLast(getCenter(event));
                setLast_movement_has_n_touchs(event.getPointerCount());
            } else {
                float mDeltaX = curr.x - getMLast().x;
                float mDeltaY = curr.y - getMLast().y;
                // The raw delta goes through getFixDragTrans with the view size and scaled image
                // size before translating, and fixTranslation then applies any remaining
                // correction.
                float fixTransX = getFixDragTrans(mDeltaX, (float) getViewWidth(), getOrigWidth() * getMSaveScale());
                float fixTransY = getFixDragTrans(mDeltaY, (float) getViewHeight(), getOrigHeight() * getMSaveScale());

                getMMatrix().postTranslate(fixTransX, fixTransY);
                fixTranslation();
                setMLast(curr);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Lifting ends the drag and resets the base class mode.
            setDrag_mode(false);
            setMode(MODE.NONE);
        }
        // If onTouchProcess returns false, the event is reported unhandled and nothing is redrawn.
        if (!onTouchProcess(event))
            return false;
prerender();
        // The tool paints after prerender, so its pending shape sits above the bitmap and all
        // overlays. It must be redrawn on every event because prerender clears the buffer.
        tool.onDraw(getBCanvas(), getMMatrix(),getMSaveScale());
        return true;
    }

    /***
     * Crea imagen con los layers
     */
    @Override
    public void prerender() {
        // Any area the transformed bitmap does not cover stays red.
        getBuffer().eraseColor(Color.RED);
        if (getBitmap() != null)
            getBCanvas().drawBitmap(getBitmap(), getMMatrix(), getWhite());
        // Overlays draw in list order with the same matrix and scale as the bitmap, so later
        // entries cover earlier ones.
        for (DrawingOverlay dol : items) {
            dol.draw(getBCanvas(), getMMatrix(), getMSaveScale());
        }
        invalidate();
    }

    public final void setSrc(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // The buffer is recreated from the last measured view size, then the new image is fitted
        // and rendered into it.
        setBaseBitmap(bitmap);
        setBuffer(Bitmap.createBitmap(getViewWidth(), getViewHeight(), Bitmap.Config.ARGB_8888));
        setBCanvas(new Canvas(getBuffer()));
        fitToScreen();
        prerender();
        invalidate();
    }


}
