/*
 * Starts the activity under Robolectric and checks that its Capacitor bridge holds a WebView and
 * the BadgePrinter plugin, and that resources resolve by name.
 */
package com.galravia.app.kiosk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.getcapacitor.Bridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithBridgeAndBadgePrinter() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bridge bridge = activity.getBridge();
        assertNotNull(bridge.getWebView());
        assertNotNull(bridge.getPlugin("BadgePrinter"));
        assertEquals("activity_main", activity.getResources().getResourceEntryName(R.layout.activity_main));
        // An attribute from the coordinatorlayout library, so this passes only when that library's
        // resources load with the app's.
        assertEquals("keylines", activity.getResources().getResourceEntryName(androidx.coordinatorlayout.R.attr.keylines));
    }
}
