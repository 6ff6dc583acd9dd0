// Stand-in for SmartLocation 3.x (io.nlopez.smartlocation:library), not served here.
// How often (ms) and after how far a move (m) continuous updates come.
package io.nlopez.smartlocation.location.config;

public final class LocationParams {
    public static final LocationParams NAVIGATION = new LocationParams(500, 0f);
    public static final LocationParams BEST_EFFORT = new LocationParams(2500, 150f);
    public static final LocationParams LAZY = new LocationParams(5000, 500f);

    private final long interval;
    /**
     * These params carry no accuracy. The library's LocationParams also hold a LocationAccuracy,
     * read with getAccuracy.
     */
    private final float distance;

    private LocationParams(long interval, float distance) {
        this.interval = interval;
        this.distance = distance;
    }

    public long getInterval() {
        return interval;
    }

    public float getDistance() {
        return distance;
    }
}
