/*
 * Shows a Google map. onCreate inflates the layout and asks the map fragment for its map
 * asynchronously; onMapReady then stores the map, adds a marker at a fixed coordinate and centres
 * the camera there.
 */
package com.talvilia.arqle.bitacoraconstruccion

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class locationFinder : AppCompatActivity(), OnMapReadyCallback {
    /**
     * Set only in onMapReady, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mMap: GoogleMap

    override fun onMapReady(googleMap: GoogleMap) {
        this.mMap = googleMap
        val sydney = LatLng(-34.0, 151.0)
        this.mMap.addMarker(MarkerOptions().position(sydney).title("Marker in Sydney"))
        this.mMap.moveCamera(CameraUpdateFactory.newLatLng(sydney))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_finder)

        // The cast throws if R.id.map is missing or is not a SupportMapFragment.
        val mapFragment = supportFragmentManager
                .findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }
}
