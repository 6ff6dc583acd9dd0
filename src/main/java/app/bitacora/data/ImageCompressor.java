/*
 * Turns a photo into a bitmap sized around 1280 pixels after rotating it upright from its EXIF
 * orientation tag. loadSquareThumbnail reads a file and returns a center-cropped 1280 by 1280
 * square. decodeScaledFromStream reads a stream and scales the whole image to fit within 1280 by
 * 1280 while keeping its aspect ratio. Both recycle the intermediate bitmap, so only the returned
 * bitmap is valid afterwards.
 */
package app.bitacora.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ImageCompressor {

    public ImageCompressor(Context context) {
    }

    /**
     * Returns null without throwing when the file does not exist; an IOException from reading EXIF
     * data propagates to the caller.
     */
    public final Bitmap loadSquareThumbnail(File file) throws IOException {
        Intrinsics.checkParameterIsNotNull(file, "file");
        if (file.exists()) {
            ExifInterface media = new ExifInterface(file.getPath());
            // A missing tag yields 0. Only the EXIF values 3, 6 and 8 cause a rotation (180, 90
            // and 270 degrees); every other value, including the mirrored orientations, leaves the
            // bitmap as decoded.
            int img_orientation = media.getAttributeInt("Orientation", 0);
            Bitmap im_bitmap = BitmapFactory.decodeFile(file.getPath());
            int i2 = img_orientation;
            Bitmap bm1 = im_bitmap;
            if (i2 != 3) {
                if (i2 != 6) {
                    if (i2 == 8) {
                        bm1 = TransformationUtils.rotateImage(im_bitmap, 270);
                    }
                } else {
                    bm1 = TransformationUtils.rotateImage(im_bitmap, 90);
                }
            } else {
                bm1 = TransformationUtils.rotateImage(im_bitmap, 180);
            }
            Bitmap bm = bm1;
            // If decodeFile could not decode the file and no rotation replaced the result, bm is
            // null and this check throws.
            Intrinsics.checkExpressionValueIsNotNull(bm, "bm");
            int width = bm.getWidth();
            int height = bm.getHeight();
            int MAX_IMG_SIZE = 1280;
            // Using the larger of the two ratios scales the shorter side to exactly 1280. For
            // example, 4000x3000 gives max(0.32, 0.4267) = 0.4267, and 3000 x 0.4267 = 1280.
            // Smaller photos are enlarged: 640x480 gives a ratio of 2.667.
            float ratio = Math.max(((float) MAX_IMG_SIZE) / ((float) width), ((float) MAX_IMG_SIZE) / ((float) height));
            Matrix matrix = new Matrix();
            matrix.postScale(ratio, ratio);
            if (width >= height) {
                // The crop is the centered square whose side is the height. For 4000x3000 it
                // starts at x = 2000 - 1500 = 500 and spans 3000 pixels, which the matrix scales
                // to 1280 by 1280.
                Bitmap b = Bitmap.createBitmap(bm, (width / 2) - (height / 2), 0, height, height, matrix, false);
                // The rotated or decoded source is recycled once the crop exists, unless the crop
                // is the source itself, so it must not be used afterwards.
                if (b != bm) {
                    bm.recycle();
                }
                bm1 = b;
            } else {
                // In portrait images the square's side is the width, offset vertically; for
                // 3000x4000 it starts at y = 2000 - 1500 = 500.
                Bitmap b2 = Bitmap.createBitmap(bm, 0, (height / 2) - (width / 2), width, width, matrix, false);
                bm.recycle();
                bm1 = b2;
            }
            return bm1;
        }
        // Callers must handle the null result for a missing file.
        Log.e("BitaLog", "El archivo de imagen no existe ");
        return null;
    }

    /**
     * Keeps the aspect ratio and fits the longer side to 1280. For example, 4000x3000 scales by
     * min(0.32, 0.4267) = 0.32 to 1280x960, and 640x480 is enlarged by 2 to 1280x960.
     */
    public final Bitmap decodeScaledFromStream(InputStream input) throws IOException {
        Bitmap bm1;
        Intrinsics.checkParameterIsNotNull(input, "input");
        // The wrapper marks position 0 and buffers everything read, which lets the same bytes be
        // read twice: once for pixels and once for EXIF data.
        BufferedInputStream stream = new MarkableInputStream(input);
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        // Decoding consumed the stream, so it must be rewound before ExifInterface reads the
        // header from the first byte.
        stream.reset();
        int img_orientation = new ExifInterface(stream).getAttributeInt("Orientation", 0);
        stream.reset();
        int i2 = img_orientation;
        if (i2 != 3) {
            if (i2 != 6) {
                if (i2 == 8) {
                    bm1 = TransformationUtils.rotateImage(bitmap, 270);
                } else {
                    bm1 = bitmap;
                }
            } else {
                bm1 = TransformationUtils.rotateImage(bitmap, 90);
            }
        } else {
            bm1 = TransformationUtils.rotateImage(bitmap, 180);
        }
        Bitmap bm = bm1;
        Intrinsics.checkExpressionValueIsNotNull(bm, "bm");
        int srcWidth = bm.getWidth();
        int srcHeight = bm.getHeight();
        int i3 = srcHeight;
        // Taking the smaller ratio keeps both sides at or under 1280; the side that limits the
        // scale ends up at exactly 1280.
        float ratio = Math.min(((float) 1280) / ((float) srcWidth), ((float) 1280) / ((float) i3));
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        // Scales the full image with no cropping. The source is recycled only when createBitmap
        // made a new bitmap, because recycling the returned object would invalidate it.
        Bitmap out0 = Bitmap.createBitmap(bm, 0, 0, srcWidth, srcHeight, matrix, false);
        if (out0 != bm) {
            bm.recycle();
        }
        return out0;
    }
}
