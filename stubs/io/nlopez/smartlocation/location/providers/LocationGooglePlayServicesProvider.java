// Stand-in for SmartLocation 3.x (io.nlopez.smartlocation:library), not served here.
// The Play-services provider of the library; the stand-in answers from the device's LocationManager just as
// LocationManagerProvider does.
package io.nlopez.smartlocation.location.providers;

public class LocationGooglePlayServicesProvider extends LocationManagerProvider {
    public LocationGooglePlayServicesProvider() {}
}
