/*
 * A zoomable image view for annotating a page. It shows a base bitmap through the inherited zoom
 * matrix and paints three things on top of it: the in-progress path, every annotation in every
 * layer of the static Layer.layers list, and the current tool's overlay. A single-finger touch
 * goes first to the selected annotations, layer by layer. Only if none of them consumes it does
 * the current EditorTool receive it by action, after which the inherited zoom handling also sees
 * it. A second finger discards the tool's pending work so the parent can pinch and pan, and the
 * stroke setters keep the fields and the inherited paint in step.
 */
package com.talvilia.arqle.pdfeditor.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.editor.annotate.Annotation;
import app.editor.annotate.AnnotationToolbar;
import app.editor.annotate.EditorTool;
import app.editor.annotate.FreeDrawTool;
import app.editor.annotate.Layer;
import app.editor.annotate.SelectTool;
import app.editor.annotate.ZoomableImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EditorPDF extends ZoomableImageView {
   /**
    * Kept as text so it can be shown back to the user; setStrokeColor is the path that also
    * applies it to the paint, while a direct field write does not.
    */
   public String strokeColor = "#000000";
   public float strokeWidth = 5.0F;
   public boolean mode_drawing;
   public boolean initialized;
   public Bitmap base_image;
   public Path path = new Path();
   /**
    * Starts as a SelectTool bound to this view; setTool swaps it, and onDraw and onTouch always
    * use whatever instance is current.
    */
   public EditorTool tool = new SelectTool(this);
   /**
    * Both callbacks default to shared no-op singletons, so they can be invoked without a null
    * check unless a caller explicitly sets null.
    */
   public Function1<? super Annotation, Unit> onSelectionChanged = NoOpSelectionListener.INSTANCE;
   public Function0<Unit> onClick = NoOpClickAction.INSTANCE;
   public float scale;
   public Bitmap buffer;
   public AnnotationToolbar toolpanel;

   public EditorPDF(Context ctx, AttributeSet attr) {
      super(ctx, attr);
      // A 10x10 placeholder so the buffer is never null before the first layout supplies the real
      // size.
      Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
      this.buffer = bitmap;
      new Canvas(this.buffer);
      this.scale = 1.0F;
      // Reallocate the buffer whenever the view is laid out with a new size
      this.addOnLayoutChangeListener(new OnLayoutChangeListener() {
         @Override
         public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // The previous buffer is recycled before being replaced, so any reference to it taken
            // before this layout must not be drawn with afterwards.
            EditorPDF.this.getBuffer().recycle();
            EditorPDF editor = EditorPDF.this;
            // Sized to the new view bounds, e.g. left 0, right 1080, top 0, bottom 1920 gives
            // 1080x1920. A zero width or height makes createBitmap throw.
            Bitmap resized = Bitmap.createBitmap(right - left, bottom - top, Bitmap.Config.ARGB_8888);
            editor.setBuffer(resized);
            new Canvas(EditorPDF.this.getBuffer());
         }
      });
   }

   /**
    * Converts a view-space touch point into image space by inverting the current zoom matrix. For
    * example, a matrix with scale 2 and translation (10, 20) maps view point (30, 40) to
    * ((30-10)/2, (40-20)/2) = (10, 10).
    */
   public final PointF mapToImage(float x, float y) {
      float[] points = new float[]{x, y};
      Matrix inverse = new Matrix();
      // Copies the matrix first, so inverting never alters the live zoom matrix.
      inverse.set(this.getMMatrix());
      inverse.invert(inverse);
      inverse.mapPoints(points);
      return new PointF(points[0], points[1]);
   }

   public final Bitmap getBase_image() {
      return this.base_image;
   }

   public final Bitmap getBuffer() {
      return this.buffer;
   }

   public final boolean getInitialized() {
      return this.initialized;
   }

   public final boolean getMode_drawing() {
      return this.mode_drawing;
   }

   public final Function0<Unit> getOnClick() {
      return this.onClick;
   }

   public final Function1<Annotation, Unit> getOnSelectionChanged() {
      return (Function1<Annotation, Unit>) this.onSelectionChanged;
   }

   public final float getScale() {
      return this.scale;
   }

   public final String getStrokeColor() {
      return this.strokeColor;
   }

   public final float getStrokeWidth() {
      return this.strokeWidth;
   }

   public final EditorTool getTool() {
      return this.tool;
   }

   public final AnnotationToolbar getToolpanel() {
      return this.toolpanel;
   }

   @Override
   public void onDraw(Canvas canvas) {
      Matrix matrix = this.getMMatrix();
      if (matrix != null) {
         // Annotation.defaultScaleY is static, so it is refreshed with the current zoom on each
         // frame before any annotation is drawn.
         Annotation.defaultScaleY = this.getMSaveScale();
      }

      // The toolbar needs a Canvas, so it is built on the first onDraw only; initialized keeps
      // later frames from building another.
      if (!this.initialized) {
         this.initialized = true;
         this.toolpanel = new AnnotationToolbar(this, canvas);
      }

      super.onDraw(canvas);
      if (canvas != null) {
         canvas.drawPath(this.path, this.getPaint());
         Iterator<Layer> layerIterator = Layer.layers.iterator();

         while(layerIterator.hasNext()) {
            Layer layer = layerIterator.next();
            Iterator<Annotation> itemIterator = layer.items.iterator();

            while(itemIterator.hasNext()) {
               Annotation item = itemIterator.next();
               item.draw(this, canvas);
            }
         }

         this.tool.draw(canvas);
      }
   }

   @Override
   public boolean onTouch(View v, MotionEvent event_original) {
      if (event_original.getPointerCount() == 1) {
         boolean isHandled = false;
         // Action 0 is ACTION_DOWN, so onClick fires on every single-finger press, before
         // annotations or the tool see the event.
         if (event_original.getAction() == 0) {
            this.onClick.invoke();
         }

         // Selected annotations get the event first; the tool only sees what none of them handled
         Iterator<Layer> layerIterator = Layer.layers.iterator();

         while(layerIterator.hasNext()) {
            Layer layer = layerIterator.next();
            // The selected items are gathered before any handleTouch call, so the candidates for
            // this event are fixed even if a handler changes selection.
            List<Annotation> selectedItems = new ArrayList<>();

            for (Annotation item : layer.items) {
               if (item.selected) {
                  selectedItems.add(item);
               }
            }

            boolean layerHandled = false;
            for (Annotation item : selectedItems) {
               // The first selected item returning true ends the search in this layer and in every
               // later layer.
               if (item.handleTouch(event_original)) {
                  layerHandled = true;
                  break;
               }
            }

            if (layerHandled) {
               isHandled = true;
               break;
            }
         }

         if (isHandled) {
            if (this.tool instanceof FreeDrawTool) {
               event_original.getAction();
            }

            // A consumed event triggers a redraw and returns without reaching the tool or the
            // inherited zoom handling.
            this.invalidate();
            return true;
         }

         EditorTool currentTool = this.tool;
         // Unconsumed single-finger events are dispatched to the tool by action; other action
         // codes are not forwarded to it.
         switch (event_original.getAction()) {
            case MotionEvent.ACTION_DOWN:
               currentTool.onTouchDown(event_original);
               break;
            case MotionEvent.ACTION_MOVE:
               currentTool.onTouchMove(event_original);
               break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
               currentTool.onTouchUp(event_original);
               break;
         }
      } else if (event_original.getPointerCount() == 2) {
         // A second finger cancels whatever the tool was doing and leaves drawing mode, so a pinch
         // does not turn into a half-finished stroke.
         this.tool.discard();
         this.mode_drawing = false;
      }

      return super.onTouch(v, event_original);
   }

   public final void setBase_image(Bitmap bitmap) {
      this.base_image = bitmap;
   }

   public final void setBuffer(Bitmap bitmap) {
      this.buffer = bitmap;
   }

   @Override
   public void setImageBitmap(Bitmap bitmap) {
      // Keeps base_image matched to what is displayed; setBase_image alone only changes the field.
      this.base_image = bitmap;
      super.setImageBitmap(bitmap);
   }

   public final void setInitialized(boolean initialized) {
      this.initialized = initialized;
   }

   public final void setMode_drawing(boolean mode_drawing) {
      this.mode_drawing = mode_drawing;
   }

   public final void setOnClick(Function0<Unit> value) {
      this.onClick = value;
   }

   public final void setOnSelectionChanged(Function1<? super Annotation, Unit> value) {
      this.onSelectionChanged = value;
   }

   public final void setScale(float scale) {
      this.scale = scale;
   }

   public final void setStrokeColor(String value) {
      // The field is assigned before parsing, so if Color.parseColor throws on an unrecognised
      // string, the field holds that string while the paint keeps its old colour.
      this.strokeColor = value;
      this.getPaint().setColor(Color.parseColor(value));
   }

   public final void setStrokeWidth(float value) {
      this.strokeWidth = value;
      // Width is applied to the inherited paint immediately, so the next drawPath in onDraw uses
      // it.
      this.getPaint().setStrokeWidth(value);
   }

   public final void setTool(EditorTool tool) {
      this.tool = tool;
   }

   public final void setToolpanel(AnnotationToolbar toolpanel) {
      this.toolpanel = toolpanel;
   }

}
