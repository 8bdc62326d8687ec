/*
 * Drives the BadgePrinter plugin through the WebView's JavaScript bridge and checks, from the
 * Printer log lines, what each port printed. Its static helpers post a call, collect the log and
 * build PDFs, and the other test classes reuse them; each print call builds a fresh activity.
 */
package com.galravia.badgeprinter;

import static android.Manifest.permission.BLUETOOTH_ADMIN;
import static android.Manifest.permission.BLUETOOTH_CONNECT;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;
import android.webkit.WebView;

import com.galravia.app.kiosk.MainActivity;
import com.getcapacitor.JSObject;
import com.getcapacitor.MessageHandler;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class BadgePrinterPluginTest {
    /** Posts the call as Capacitor's native-bridge.js does; returns the reply the WebView gets. */
    public static String printBadgeLabel(MainActivity activity, JSObject options) throws Exception {
        WebView webView = activity.getBridge().getWebView();
        // androidBridge is the JavaScript interface Capacitor registers on the WebView; the
        // Robolectric shadow returns the registered object.
        MessageHandler bridge = (MessageHandler) shadowOf(webView).getJavascriptInterface("androidBridge");
        bridge.postMessage(new JSObject().put("callbackId", "1").put("pluginId", "BadgePrinter")
                .put("methodName", "printBadgeLabel").put("options", options).toString());
        // Waits at most 200 rounds of 50 ms, about 10 s, for the reply; idling the main looper
        // runs work posted to the main thread. Returns null if nothing was evaluated in time.
        for (int i = 0; i < 200 && shadowOf(webView).getLastEvaluatedJavascript() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    public static List<String> printed() {
        // Each message is one page or item logged under the Printer tag, so the list size counts
        // printed items in the current test.
        return ShadowLog.getLogsForTag("Printer").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Saves a blank PDF with the given page count to a temporary file; try-with-resources closes
     * the document after saving.
     */
    public static String pdf(int pages) throws Exception {
        File pdf = File.createTempFile("badge", ".pdf");
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) document.addPage(new PDPage());
            document.save(pdf);
        }
        return pdf.getPath();
    }

    private static String print(int port) throws Exception {
        return printBadgeLabel(Robolectric.buildActivity(MainActivity.class).setup().get(), new JSObject().put("model", 3)
                .put("labelNameIndex", 2).put("port", port).put("ipAddress", "127.0.0.1").put("path", pdf(2)));
    }

    @Test
    public void printsEveryPageOnNetAndUsb() throws Exception {
        // Port 0 prints on NET and port 1 on USB, two pages each, so four lines, and the USB line
        // shows no address.
        assertTrue(print(0).contains("\"success\":true"));
        assertTrue(print(1).contains("\"success\":true"));
        assertEquals(4, printed().size());
        assertTrue(printed().get(0).matches("printed page 1 of .* on NET 127.0.0.1,.*"));
        assertTrue(printed().get(1).matches("printed page 2 of .* on NET 127.0.0.1,.*"));
        assertTrue(printed().get(3).matches("printed page 2 of .* on USB ,.*"));
    }

    @Test
    public void bluetoothNeedsPermissionAndPrintsToTheBondedPrinter() throws Exception {
        // Without Bluetooth permissions the call fails before anything is printed.
        assertTrue(print(2).matches(".*\"success\":false.*ERROR - Permission.*"));
        assertEquals(List.of(), printed());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BLUETOOTH_ADMIN, BLUETOOTH_CONNECT);
        assertTrue(print(2).matches(".*\"success\":false.*ERROR - Communication.*")); // no bonded printer
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("QL_820NWB");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Set.of(device));
        assertTrue(print(2).contains("\"success\":true"));
        // The two failed calls logged nothing, so both lines are the pages of the last call.
        assertEquals(2, printed().size());
        assertTrue(printed().get(1).contains(" on BLUETOOTH 00:11:22:33:44:55,"));
    }
}
