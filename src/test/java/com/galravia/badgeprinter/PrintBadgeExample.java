/*
 * Sends one printBadgeLabel call built from system properties, then prints the JavaScript reply
 * and the Printer log lines.
 */
package com.galravia.badgeprinter;

import com.galravia.app.kiosk.MainActivity;
import com.getcapacitor.JSObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plays the web page's part: posts printBadgeLabel with the -D properties (see README). */
@RunWith(RobolectricTestRunner.class)
public class PrintBadgeExample {
    @Test
    public void printBadgeLabel() throws Exception {
        // System.getProperty gives null for a property that is not set.
        JSObject options = new JSObject().put("ipAddress", System.getProperty("ipAddress")).put("path", System.getProperty("path"));
        for (String key : new String[] {"model", "labelNameIndex", "port"}) {
            // Integer.getInteger gives null when the property is unset or not an integer.
            options.put(key, Integer.getInteger(key));
        }
        System.out.println(BadgePrinterPluginTest.printBadgeLabel(Robolectric.buildActivity(MainActivity.class).setup().get(), options));
        BadgePrinterPluginTest.printed().forEach(System.out::println);
    }
}
