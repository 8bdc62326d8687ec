// Stand-in for the label printer maker's SDK and the printer behind it (see README).
package com.obvovan.ptouch.sdk;

import static com.obvovan.ptouch.sdk.PrinterInfo.ErrorCode.*;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbManager;
import android.util.Log;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class Printer {
    private static PrinterStatus result = new PrinterStatus(ERROR_NONE);
    private PrinterInfo info = new PrinterInfo();
    private BluetoothAdapter adapter;
    private boolean open;

    public static PrinterStatus getResult() {
        return result;
    }

    public PrinterInfo getPrinterInfo() {
        return info;
    }

    public boolean setPrinterInfo(PrinterInfo printerInfo) {
        info = printerInfo;
        result = new PrinterStatus(info.printerModel == null ? ERROR_INVALID_PARAMETER : ERROR_NONE);
        return info.printerModel != null;
    }

    public void setBluetooth(BluetoothAdapter bluetoothAdapter) {
        adapter = bluetoothAdapter;
    }

    public void setBluetoothLowEnergy(Context context, BluetoothAdapter bluetoothAdapter, long timeout) {
        adapter = bluetoothAdapter;
    }

    public void getUsbDevice(UsbManager usbManager) {
        // The USB port needs nothing from the manager.
    }

    public boolean startCommunication() {
        String address = address();
        open = info.port == PrinterInfo.Port.USB
                || address != null && !address.isEmpty() && (info.port == PrinterInfo.Port.NET || adapter != null);
        return open;
    }

    public boolean endCommunication() {
        open = false;
        return true;
    }

    public void cancel() {
        endCommunication();
    }

    public PrinterStatus getPrinterStatus() {
        return new PrinterStatus(open ? ERROR_NONE : ERROR_COMMUNICATION_ERROR);
    }

    public int getPDFFilePages(String path) {
        try (PDDocument document = Loader.loadPDF(new File(path))) {
            return document.getNumberOfPages();
        } catch (Exception e) {
            return 0;
        }
    }

    public PrinterStatus printPdfFile(String path, int page) {
        int pages = getPDFFilePages(path);
        return print(pages == 0 ? ERROR_FILE_NOT_SUPPORTED : page < 1 || page > pages ? ERROR_PAGE_RANGE_ERROR : null,
                "page " + page + " of " + path);
    }

    public PrinterStatus printFile(String path) {
        return printFileList(List.of(path));
    }

    public PrinterStatus printFileList(List<String> paths) {
        for (String path : paths) {
            if (BitmapFactory.decodeFile(path) == null) return print(ERROR_FILE_NOT_SUPPORTED);
        }
        return print(null, paths.toArray(new String[0]));
    }

    public PrinterStatus printImage(Bitmap bitmap) {
        return print(null, "image " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    public PrinterStatus sendBinaryFile(String path) {
        try {
            return sendBinary(Files.readAllBytes(Paths.get(path)));
        } catch (Exception e) {
            return print(ERROR_FILE_NOT_SUPPORTED);
        }
    }

    public PrinterStatus sendBinary(byte[] data) {
        return print(null, data.length + " bytes");
    }

    private String address() {
        return info.port == PrinterInfo.Port.NET ? info.ipAddress
                : info.port == PrinterInfo.Port.BLUETOOTH ? info.macAddress
                : info.port == PrinterInfo.Port.BLE ? info.localName : "";
    }

    /** Logs one line per page or item that it prints. */
    private PrinterStatus print(PrinterInfo.ErrorCode inputError, String... items) {
        if (!open) return new PrinterStatus(ERROR_COMMUNICATION_ERROR);
        if (inputError != null) return new PrinterStatus(inputError);
        for (String item : items) {
            Log.i("Printer", "printed " + item + " on " + info.port + " " + address()
                    + ", paper " + info.customPaper + " / " + info.customPaperInfo);
        }
        return new PrinterStatus(ERROR_NONE);
    }
}
