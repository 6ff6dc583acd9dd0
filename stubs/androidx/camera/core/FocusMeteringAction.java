// Stand-in for CameraX (androidx.camera 1.0.x), not served here: the device's camera.
package androidx.camera.core;

import java.util.concurrent.TimeUnit;

public final class FocusMeteringAction {
    public static final int FLAG_AF = 1;
    public static final int FLAG_AE = 2;
    public static final int FLAG_AWB = 4;

    /**
     * Keeps one point with its flags; CameraX's class keeps separate point lists for AF, AE and
     * AWB, read through getMeteringPointsAf and the like.
     */
    private final MeteringPoint point;
    private final int flags;
    private final long autoCancelDurationInMillis;

    FocusMeteringAction(Builder builder) {
        this.point = builder.point;
        this.flags = builder.flags;
        this.autoCancelDurationInMillis = builder.autoCancelDurationInMillis;
    }

    public MeteringPoint getPoint() {
        return point;
    }

    public int getFlags() {
        return flags;
    }

    public long getAutoCancelDurationInMillis() {
        return autoCancelDurationInMillis;
    }

    public static final class Builder {
        final MeteringPoint point;
        final int flags;
        long autoCancelDurationInMillis = 5000;

        public Builder(MeteringPoint point, int meteringMode) {
            this.point = point;
            this.flags = meteringMode;
        }

        public Builder setAutoCancelDuration(long duration, TimeUnit timeUnit) {
            if (duration < 1) {
                throw new IllegalArgumentException("autoCancelDuration must be at least 1");
            }
            this.autoCancelDurationInMillis = timeUnit.toMillis(duration);
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(this);
        }
    }
}
