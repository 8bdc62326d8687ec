/*
 * Exposes one plugin method that prints every page of a PDF to a label printer. printBadgeLabel
 * builds a fresh Printer, fills its PrinterInfo from the call's model, label index, port and
 * address options plus fixed layout values, and writes it back with setPrinterInfo. Printing then
 * runs on a new thread, so the method returns at once and the call is resolved or rejected later
 * from that thread.
 */
package com.galravia.badgeprinter;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.obvovan.ptouch.sdk.LabelInfo;
import com.obvovan.ptouch.sdk.Printer;
import com.obvovan.ptouch.sdk.PrinterInfo;
import com.obvovan.ptouch.sdk.PrinterStatus;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.util.Iterator;
import java.util.Set;

@CapacitorPlugin(name = "BadgePrinter")
public class BadgePrinterPlugin extends Plugin {
    @PluginMethod
    public void printBadgeLabel(final PluginCall call) {
        final Printer printer = new Printer();
        PrinterInfo pInfo = printer.getPrinterInfo();

        // Model and label are looked up by the integer IDs the caller sends; the label ID is
        // resolved through the QL700 label table and stored as its ordinal.
        pInfo.printerModel = PrinterInfo.Model.valueFromID(call.getInt("model"));
        pInfo.paperSize = PrinterInfo.PaperSize.CUSTOM;
        pInfo.printMode = PrinterInfo.PrintMode.FIT_TO_PAGE;
        pInfo.labelNameIndex = LabelInfo.QL700.valueFromID(call.getInt("labelNameIndex")).ordinal();
        pInfo.align = PrinterInfo.Align.CENTER;
        pInfo.isAutoCut = true;
        pInfo.orientation = PrinterInfo.Orientation.LANDSCAPE;
        pInfo.workPath = "/data/user/0/com.galravia.app.kiosk/files";
        pInfo.printQuality = PrinterInfo.PrintQuality.DOUBLE_SPEED;

        int port = call.getInt("port");

        // Port 0 selects network with the given IP address, 1 selects USB, and any other value,
        // such as 2 or -1, selects Bluetooth.
        if( port == 0 ) {
            pInfo.port = PrinterInfo.Port.NET;
            pInfo.ipAddress = call.getString("ipAddress");

        } else if( port == 1 ) {
            pInfo.port = PrinterInfo.Port.USB;

        } else {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            printer.setBluetooth(adapter);
            pInfo.port = PrinterInfo.Port.BLUETOOTH;

            // The call is rejected before any bonded devices are read if BLUETOOTH_ADMIN has not
            // been granted.
            if (ActivityCompat.checkSelfPermission(this.getContext(), Manifest.permission.BLUETOOTH_ADMIN) != PackageManager.PERMISSION_GRANTED) {
                call.reject("ERROR - Permission");
                return;
            }

            Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
            if (!(bondedDevices.size() <= 0)) {
                Iterator<BluetoothDevice> i = bondedDevices.iterator();
                // The printer is found by a bonded device whose name equals the model's enum name;
                // when several match, the last one seen sets macAddress, and when none match this
                // code sets no address.
                while (i.hasNext()) {
                    BluetoothDevice device = i.next();
                    if (pInfo.printerModel.name().equals(device.getName())) {
                        pInfo.macAddress = device.getAddress();
                    }
                }
            }
        }

        printer.setPrinterInfo(pInfo);

        Thread thread = new Thread(new Runnable() {
            public void run() {
                // Pages are numbered from 1, so with 3 pages the loop prints 1, 2 and 3; with 0
                // pages nothing prints and the call still resolves once communication succeeds.
                int pages = printer.getPDFFilePages(call.getString("path"));

                //Start Communication
                if (printer.startCommunication()) {

                    //Print a PDF File
                    boolean failed = false;
                    for (int i = 1; i <= pages && !failed; i++) {
                        PrinterStatus printResult = printer.printPdfFile(call.getString("path"), i);

                        // A failed page rejects the call and ends the loop; the call is not resolved.
                        if (printResult.errorCode != PrinterInfo.ErrorCode.ERROR_NONE) {
                            call.reject("ERROR - " + printResult.errorCode);
                            failed = true;
                        }
                    }

                    // End Communication
                    printer.endCommunication();

                    // Resolve
                    if (!failed) {
                        call.resolve();
                    }
                } else {
                    call.reject("ERROR - Communication");
                }
            }
        });
        thread.start();
    }
}
