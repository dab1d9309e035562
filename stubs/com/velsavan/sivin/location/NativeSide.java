// Stand-in for the native half: keeps and prints each ExternalEvent; its test is the README's start.
package com.velsavan.sivin.location;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;

@RunWith(RobolectricTestRunner.class)
@Implements(ModuleClass.class)
public class NativeSide {

    static String events = "";

    /**
     * Under Robolectric, this body stands in for ModuleClass.ExternalEvent with the same
     * signature; it only prints each call and appends it to events.
     */
    @Implementation protected static void ExternalEvent(long p_Object, long Event, double lat, double lng) {
        String event = "ExternalEvent(" + p_Object + ", " + Event + ", " + lat + ", " + lng + ")\n";
        System.out.print(event);
        events += event;
    }

    static void fix(Activity activity, double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test public void example() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        new ModuleClass().GetLocation(activity, 1);
        fix(activity, 55.7558, 37.6173);
    }
}
