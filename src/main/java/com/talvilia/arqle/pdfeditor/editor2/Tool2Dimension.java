/*
 * Lets the user place a dimension item by touch while a magnifier shows the area under the finger.
 * Each down rebuilds the magnifier shader from the editor's buffer and adds a point to the item in
 * progress, creating the item on the first touch. move drags the latest vertex and rebuilds the
 * item for mMatrix. up commits the item to the editor once it holds at least three rendereables.
 * preview draws the unfinished item and the magnifier around the last screen point.
 */
package com.talvilia.arqle.pdfeditor.editor2;

import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.talvilia.arqle.pdfeditor.Editor2;

public class Tool2Dimension extends Tool2 {
  /**
   * Dropping the item discards an unfinished dimension, so the next down starts a new one.
   */
  @Override
  public void cancel() {
    setItem(null);
    super.cancel();
  }

  /**
   * The shader is rebuilt on each down so the magnifier shows the buffer's current contents. On
   * the first touch the item is created at the point and then given that same point through
   * addPoint.
   */
  @Override
  public boolean down(float x, float y) {
    setDimentionPreview();
    if (getItem() == null) {
      setItem(new RedereableItemDimension(x, y));
    }
    RedereableItemDimension item = (RedereableItemDimension) getItem();
    if (item != null) item.addPoint(x, y);
    return true;
  }

  public final Tool2Dimension.PREVIEWANCHOR getAnchor() {
    return this.anchor;
  }

  public final Paint getPaint() {
    return this.paint;
  }

  public final Matrix getPreview_translation() {
    return this.preview_translation;
  }

  public final BitmapShader getShader() {
    return this.shader;
  }

  public final Paint getSpaint() {
    return this.spaint;
  }

  public final Paint getStroke() {
    return this.stroke;
  }

  /**
   * With one vertex the drag moves it; with two or more, only the second follows the finger. With
   * no item nothing changes, and the result is whatever the base move returns.
   */
  @Override
  public boolean move(float x, float y) {
    RedereableItem item = getItem();
    if (item != null) {
      if (item.getVertices().size() == 1) {
        item.getVertices().get(0).x = x;
        item.getVertices().get(0).y = y;
      } else if (item.getVertices().size() >= 2) {
        item.getVertices().get(1).x = x;
        item.getVertices().get(1).y = y;
      }
      item.build(getEditor().getMMatrix());
    }
    return super.move(x, y);
  }

  @Override
  public void preview(Canvas canvas) {
    if (getItem() != null) {
      RedereableItem item = getItem();
      if (item != null) item.draw(canvas);
      showZoom(canvas);
    }
  }

  public final void setAnchor(Tool2Dimension.PREVIEWANCHOR pREVIEWANCHOR) {
    this.anchor = pREVIEWANCHOR;
  }

  public final void setDimentionPreview() {
    this.shader = new BitmapShader(getEditor().getBuffer(), Shader.TileMode.CLAMP,
        Shader.TileMode.CLAMP);
    this.spaint = new Paint();
    this.spaint.setShader(this.shader);
  }

  public final void setPaint(Paint paint) {
    this.paint = paint;
  }

  public final void setPreview_translation(Matrix matrix) {
    this.preview_translation = matrix;
  }

  public final void setShader(BitmapShader bitmapShader) {
    this.shader = bitmapShader;
  }

  public final void setSpaint(Paint paint) {
    this.spaint = paint;
  }

  public final void setStroke(Paint paint) {
    this.stroke = paint;
  }

  /**
   * The item is committed only once it has three or more rendereables. It is then built with
   * getMatrix1 and added to the editor. Until then it stays as the tool's item, so further touches
   * keep adding points.
   */
  @Override
  public boolean up(float x, float y) {
    RedereableItem item = getItem();
    if (item != null) {
      if (((RedereableItemDimension) item).getRendereables().size() >= 3) {
        item.build(getEditor().getMatrix1());
        getEditor().getRendereables().add(item);
        setItem(null);
      }
    }
    return super.up(x, y);
  }

  public Tool2Dimension(Editor2 editor) {
    super(editor);
    this.shader = new BitmapShader(editor.getBuffer(), Shader.TileMode.CLAMP,
        Shader.TileMode.CLAMP);
    this.spaint = new Paint();
    // stroke outlines the magnifier and its link line, and paint fills the dot at its center.
    Paint paint1 = new Paint();
    paint1.setStyle(Paint.Style.STROKE);
    paint1.setColor(-16777216);
    paint1.setStrokeWidth(2.0f);
    this.stroke = paint1;
    Paint paint2 = new Paint();
    paint2.setStyle(Paint.Style.FILL);
    paint2.setColor(-16776961);
    this.paint = paint2;
  }

  /**
   * Builds the shader matrix: start from mMatrix, scale by 2 about the last screen point, then
   * shift by the magnifier offset. A buffer point that mMatrix maps to the touch point therefore
   * lands at the magnifier center, at double size.
   */
  private final void showZoom(Canvas canvas) {
    this.preview_translation.reset();
    this.preview_translation.set(getEditor().getMMatrix());
    this.preview_translation
        .postTranslate(-getLast_point_screen().x, -getLast_point_screen().y);
    this.preview_translation.postScale(2.0f, 2.0f);
    this.preview_translation
        .postTranslate(getLast_point_screen().x, getLast_point_screen().y);
    // Put the magnifier on the side away from the near screen edge
    float v = -200.0f;
    // Example: a touch at (100, 500) gives 100 - 240 <= 0, so v2 = 200. Since 500 - 240 > 0, v
    // stays -200, and the magnifier centers at (300, 300).
    float v2 = (getLast_point_screen().x + -240.00002f) <= 0.0f ? 200.0f : -200.0f;
    if ((getLast_point_screen().y + -240.00002f) <= 0.0f) {
      v = 200.0f;
    }
    this.preview_translation.postTranslate(v2, v);
    Matrix m = this.preview_translation;
    this.spaint.getShader().setLocalMatrix(m);
    // A line links the finger to the magnifier. A 150-radius circle is then filled with the shader
    // and outlined, and a 5-radius dot marks its center, where the touched point appears.
    canvas.drawLine(getLast_point_screen().x, getLast_point_screen().y,
        getLast_point_screen().x + v2, getLast_point_screen().y + v,
        this.stroke);
    canvas.drawCircle(getLast_point_screen().x + v2, getLast_point_screen().y + v,
        150.0f, this.spaint);
    canvas.drawCircle(getLast_point_screen().x + v2, getLast_point_screen().y + v,
        150.0f, this.stroke);
    canvas.drawCircle(getLast_point_screen().x + v2, getLast_point_screen().y + v,
        5.0f, this.paint);
  }

  private Matrix preview_translation = new Matrix();
  private BitmapShader shader;
  private Paint spaint;
  private Paint stroke;
  private Paint paint;
  private PREVIEWANCHOR anchor = PREVIEWANCHOR.TOPLEFT;

  public static enum PREVIEWANCHOR {
    TOPLEFT,
    TOPRIGHT,
    BOTTOMRIGHT,
    BOTTOMLEFT;
  }
}
