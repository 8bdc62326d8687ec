/*
 * Exercises V3PrinterService against the Printer, counting the Printer log lines to see what each
 * call printed next to the code it returned. JUnit builds a new instance per test, so each test
 * gets its own service, opened over NET at 127.0.0.1.
 */
package com.obvovan.sdk.lmprinter;

import static com.galravia.badgeprinter.BadgePrinterPluginTest.pdf;
import static com.galravia.badgeprinter.BadgePrinterPluginTest.printed;
import static com.obvovan.sdk.lmprinter.PrintError.ErrorCode.*;
import static org.junit.Assert.*;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;
import android.hardware.usb.UsbManager;

import com.obvovan.ptouch.sdk.Printer;
import com.obvovan.ptouch.sdk.PrinterInfo;
import com.obvovan.sdk.lmprinter.setting.CustomPaperSize;
import com.obvovan.sdk.lmprinter.setting.PrintSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class V3PrinterServiceTest {
    private final Printer printer = new Printer();
    private final V3PrinterService service = new V3PrinterService(printer);
    private final PrintSettings settings = new PrintSettings(PrinterModel.QL_820NWB, null);
    private final Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);

    @Before
    public void open() {
        service.setIpAddress("127.0.0.1");
        assertTrue(service.startCommunication());
    }

    @Test
    public void printsImages() throws Exception {
        File png = File.createTempFile("label", ".png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        assertEquals(NoError, service.printImage(bitmap, settings).getCode());
        assertEquals(NoError, service.printImage(png.getPath(), settings).getCode());
        assertEquals(NoError, service.printImage(List.of(png.getPath(), png.getPath()), settings).getCode());
        // The cast selects the Bitmap overload for null; a null bitmap and an empty path list both
        // give FilepathURLError.
        assertEquals(FilepathURLError, service.printImage((Bitmap) null, settings).getCode());
        assertEquals(FilepathURLError, service.printImage(List.of(), settings).getCode());
        assertEquals(PrintSettingsError, service.printImage(png.getPath(), null).getCode());
        // One line each for the bitmap and the single file plus two for the list makes four, so
        // the three failing calls print nothing.
        assertEquals(4, printed().size());
        assertTrue(printed().get(0).startsWith("printed image 20x10 on NET 127.0.0.1"));
    }

    @Test
    public void printsPdfPagesAndStopsAtTheFirstError() throws Exception {
        String three = pdf(3);
        assertEquals(NoError, service.printPDF(three, settings).getCode());
        assertEquals(NoError, service.printPDF(three, new int[] {2}, settings).getCode());
        // The missing file stops the list: 3 pages, then 1, then 3 makes the 7 lines, so the last
        // file in the list is never printed.
        assertEquals(PDFPageError, service.printPDF(List.of(three, "missing.pdf", three), settings).getCode());
        assertEquals(FilepathURLError, service.printPDF((String) null, settings).getCode());
        assertEquals(PrintSettingsError, service.printPDF(three, new PrintSettings(null, null)).getCode());
        assertEquals(7, printed().size());
        // Index 3 is the lone page of the {2} call, after the three pages of the whole file.
        assertTrue(printed().get(3).startsWith("printed page 2 of " + three));
    }

    @Test
    public void sendsPrnFilesAndRawData() throws Exception {
        String prn = Files.write(File.createTempFile("label", ".prn").toPath(), new byte[2]).toString();
        assertEquals(NoError, service.sendPRNFile(List.of(prn, prn)).getCode());
        assertEquals(NoError, service.sendRawData(new byte[3]).getCode());
        // Arrays.asList is used because List.of rejects null elements with NullPointerException.
        assertEquals(FilepathURLError, service.sendPRNFile(Arrays.asList(prn, null)).getCode());
        assertEquals(FilepathURLError, service.sendRawData(new byte[0]).getCode());
        // The two files log first and the three-byte write third, which index 2 checks; the two
        // failing calls together add the fourth line.
        assertEquals(4, printed().size());
        assertTrue(printed().get(2).startsWith("printed 3 bytes on NET 127.0.0.1"));
    }

    @Test
    public void readsTheStatusUntilCancelled() {
        GetStatusResult status = service.getStatus();
        assertEquals(GetStatusError.ErrorCode.NoError, status.getError().getCode());
        assertEquals(PrinterInfo.ErrorCode.ERROR_NONE, status.getPrinterStatus().getErrorCode());
        // After cancel the status read reports CommunicationError, and so does a send.
        service.cancel();
        assertEquals(GetStatusError.ErrorCode.CommunicationError, service.getStatus().getError().getCode());
        assertEquals(CommunicationError, service.sendRawData(new byte[1]).getCode());
    }

    @Test
    public void eachPortSetsOnlyItsOwnAddress() {
        // The live PrinterInfo of the printer; the checks below expect the service to change this
        // object rather than replace it.
        PrinterInfo info = printer.getPrinterInfo();
        service.setBluetoothAdapter(BluetoothAdapter.getDefaultAdapter(), "00:11:22:33:44:55");
        service.setUsbManager(RuntimeEnvironment.getApplication().getSystemService(UsbManager.class));
        // The last port setter wins: USB replaces the Bluetooth port set just before.
        assertEquals(PrinterInfo.Port.USB, info.port);
        // The BLE overload takes a context, a timeout of 1000 and a local name, and the log shows
        // that name as the address.
        service.setBluetoothAdapter(BluetoothAdapter.getDefaultAdapter(), RuntimeEnvironment.getApplication(), 1000, "kiosk");
        assertTrue(service.startCommunication());
        service.sendRawData(new byte[1]);
        assertTrue(printed().get(0).startsWith("printed 1 bytes on BLE kiosk"));
        // Switching ports leaves the addresses of the other ports as they were.
        assertEquals("127.0.0.1", info.ipAddress);
        assertEquals("00:11:22:33:44:55", info.macAddress);
    }

    @Test
    public void customPaperIsABinFileOrDimensionsNeverBoth() {
        // The int arguments widen to float, so 62 and 100 are logged as 62.0x100.0.
        service.printImage(bitmap, new PrintSettings(PrinterModel.QL_820NWB, new CustomPaperSize(62, 100)));
        service.printImage(bitmap, new PrintSettings(PrinterModel.QL_820NWB, new CustomPaperSize("62x100.bin")));
        service.printImage(bitmap, new PrintSettings(PrinterModel.QL_700, new CustomPaperSize(29, 90)));
        // With dimensions no bin path is logged; with a bin file the paper info is null; the third
        // call shows the model comes from the settings.
        assertTrue(printed().get(0).endsWith("paper  / 62.0x100.0mm for QL_820NWB"));
        assertTrue(printed().get(1).endsWith("paper 62x100.bin / null"));
        assertTrue(printed().get(2).endsWith("paper  / 29.0x90.0mm for QL_700"));
    }
}
