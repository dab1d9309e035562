/*
 * Checks through Robolectric that ModuleClass.GetLocation turns GPS fixes and provider changes
 * into ExternalEvent calls, which NativeSide appends to its static events text for exact
 * comparison.
 */
package com.velsavan.sivin.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.LocationManager;
import android.os.Looper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModuleClassTest {

    Activity activity = Robolectric.buildActivity(Activity.class).get();

    /**
     * events is static, so it is emptied before each test to keep earlier output out of the
     * comparisons.
     */
    @Before public void clear() {NativeSide.events = "";}

    @Test public void position() {
        assertEquals("", new ModuleClass().GetLocation(activity, 7));
        new ModuleClass().GetLocation(activity, 0);
        // Only one event is expected, from the first fix under handle 7, with kind 1; the handle 0
        // request and the (3, 4) fix add nothing.
        NativeSide.fix(activity, 1.5, -2.5);
        NativeSide.fix(activity, 3, 4);
        assertEquals("ExternalEvent(7, 1, 1.5, -2.5)\n", NativeSide.events);
    }

    @Test public void providerState() {
        new ModuleClass().GetLocation(activity, 7);
        LocationManager manager = activity.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Runs the main-looper callbacks queued by the toggles before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // Disabling then enabling gives kinds 3 then 2, with zero coordinates.
        assertEquals("ExternalEvent(7, 3, 0.0, 0.0)\nExternalEvent(7, 2, 0.0, 0.0)\n", NativeSide.events);
    }
}
