// Stand-in for CameraX (androidx.camera 1.0.x), not served here: the device's camera.
// Turns a point of the preview into a point of the sensor, normalised to 0..1.
package androidx.camera.core;

public abstract class MeteringPointFactory {
    protected abstract float[] convertPoint(float x, float y);

    public final MeteringPoint createPoint(float x, float y) {
        float[] p = convertPoint(x, y);
        return new MeteringPoint(p[0], p[1], 0.15f);
    }
}
