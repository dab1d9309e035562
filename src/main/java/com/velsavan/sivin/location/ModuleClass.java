/*
 * Requests one GPS fix and reports the outcome to native code through ExternalEvent, tagged with
 * the cppObject handle. GetLocation only schedules the request and returns an empty string at
 * once. The fix, or a provider change, arrives later through the inner runnable's listener
 * callbacks.
 */
package com.velsavan.sivin.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public class ModuleClass {

    public String GetLocation(Activity activity, long cppObject) {
        GetLocation_Runnable runnable = new GetLocation_Runnable();
        runnable.cppObject = cppObject;
        runnable.activity = activity;
        // Running on the UI thread gives requestSingleUpdate, which has a null looper, a looper to
        // deliver callbacks on.
        activity.runOnUiThread(runnable);
        return "";
    }

    /**
     * Event codes sent below: 1 carries a fix, while 2 and 3 report a provider enabled or disabled
     * with zero coordinates.
     */
    static native void ExternalEvent(long p_Object, long Event, double lat, double lng);

    class GetLocation_Runnable implements Runnable, LocationListener {

        private long cppObject;
        Activity activity;

        @Override public void run() {
            // Loaded before any listener callback can invoke the native ExternalEvent.
            System.loadLibrary("GetLocation");

            try {
                LocationManager mLocationManager = (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

                mLocationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, this, null);
            }
            catch (SecurityException e) {}
            catch (NullPointerException e) {}
            catch (Exception e) {}
        }

        @Override public void onLocationChanged(Location location) {
            // A zero handle or a null fix sends nothing.
            if (cppObject != 0 && location != null)
                ModuleClass.ExternalEvent(cppObject, 1, location.getLatitude(), location.getLongitude());
        }

        @Override public void onStatusChanged(String provider, int status, Bundle extras) {}
        @Override public void onProviderEnabled(String provider) {ModuleClass.ExternalEvent(cppObject, 2, 0.0, 0.0);}
        @Override public void onProviderDisabled(String provider) {ModuleClass.ExternalEvent(cppObject, 3, 0.0, 0.0);}
    }
}
