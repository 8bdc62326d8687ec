/*
 * Adapts a Printer object to the PrinterService interface. Print methods check their arguments,
 * convert PrintSettings into the printer's PrinterInfo through GeneralPrintSettings and
 * TransferPrintSettings, call the matching Printer method, and map the returned PrinterStatus
 * error code to a PrintError through TransferPrinterStatus. The port setters write the connection
 * type and address into the same PrinterInfo, so port and print settings accumulate on one shared
 * Printer. List variants loop over the single-item methods and stop at the first item whose code
 * is not NoError.
 */
package com.obvovan.sdk.lmprinter;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbManager;

import com.obvovan.ptouch.sdk.Printer;
import com.obvovan.ptouch.sdk.PrinterInfo;
import com.obvovan.ptouch.sdk.PrinterStatus;
import com.obvovan.sdk.lmprinter.setting.PrintSettings;

import java.util.List;
import java.util.concurrent.Callable;

public class V3PrinterService implements PrinterService {
    /**
     * Single printer whose PrinterInfo is read, changed and written back by every setter and print
     * path.
     */
    private Printer printer;

    public V3PrinterService(Printer p) {
        this.printer = p;
    }

    @Override
    public PrintError printImage(final Bitmap bitmap, PrintSettings settings) {
        if (bitmap == null) {
            return new PrintError(PrintError.ErrorCode.FilepathURLError);
        }
        // The print step is passed as a Callable so it runs only after the settings have been
        // applied.
        return setPrintSettingsAndCallPrintImage(settings, new Callable<PrinterStatus>() {
            @Override
            public PrinterStatus call() throws Exception {
                return printer.printImage(bitmap);
            }
        });
    }

    @Override
    public PrintError printImage(final String filepathURL, PrintSettings settings) {
        if (filepathURL == null || filepathURL.isEmpty()) {
            return new PrintError(PrintError.ErrorCode.FilepathURLError);
        }
        return setPrintSettingsAndCallPrintImage(settings, new Callable<PrinterStatus>() {
            @Override
            public PrinterStatus call() throws Exception {
                return printer.printFile(filepathURL);
            }
        });
    }

    @Override
    public PrintError printImage(final List<String> filepathURLList, PrintSettings settings) {
        if (filepathURLList == null || filepathURLList.isEmpty()) {
            return new PrintError(PrintError.ErrorCode.FilepathURLError);
        }

        return setPrintSettingsAndCallPrintImage(settings, new Callable<PrinterStatus>() {
            @Override
            public PrinterStatus call() throws Exception {
                return printer.printFileList(filepathURLList);
            }
        });
    }

    /**
     * Settings are validated and written into the printer before the callable runs; a refused
     * write takes its error from the static Printer.getResult().
     */
    private PrintError setPrintSettingsAndCallPrintImage(PrintSettings printSettings, Callable<PrinterStatus> printImageCallable) {
        if (printSettings == null) {
            return new PrintError(PrintError.ErrorCode.PrintSettingsError);
        }

        if (!setPrintSettings(printSettings)) {
            return createPrintError(Printer.getResult());
        }

        PrinterStatus printerStatus = null;
        try {
            // An exception is logged and leaves printerStatus null, so both a throw and a null
            // result become UnknownError.
            printerStatus = printImageCallable.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (printerStatus == null) {
            return new PrintError(PrintError.ErrorCode.UnknownError);
        }

        return createPrintError(printerStatus);
    }

    @Override
    public PrintError printPDF(String filepathUrl, PrintSettings settings) {
        // Builds the list of all pages, so a 3-page file gives {1, 2, 3}; a file reported with 0
        // pages yields an empty array and the overload below returns PDFPageError.
        int pageCount = printer.getPDFFilePages(filepathUrl);
        int[] pages = new int[pageCount];
        // PDF page numbers are 1-based
        for (int i = 0; i < pageCount; i++) {
            pages[i] = i + 1;
        }
        return printPDF(filepathUrl, pages, settings);

    }

    @Override
    public PrintError printPDF(String filepathUrl, int pages[], PrintSettings settings) {
        if (filepathUrl == null || filepathUrl.isEmpty()) {
            return new PrintError(PrintError.ErrorCode.FilepathURLError);
        }

        if (pages == null || pages.length == 0) {
            return new PrintError(PrintError.ErrorCode.PDFPageError);
        }

        if (settings == null) {
            return new PrintError(PrintError.ErrorCode.PrintSettingsError);
        }

        // As in setPrintSettingsAndCallPrintImage, no page is printed when the settings are refused.
        if (!setPrintSettings(settings)) {
            return createPrintError(Printer.getResult());
        }
        PrinterStatus printerStatus = null;
        // Pages print in array order and stop at the first page whose error code is not
        // ERROR_NONE; with {1, 2, 3} and a failure on page 2, page 3 is skipped and page 2's error
        // is returned, otherwise the last page's status is.
        for (int page : pages) {
            printerStatus = printer.printPdfFile(filepathUrl, page);
            if (printerStatus.errorCode != PrinterInfo.ErrorCode.ERROR_NONE) {
                break;
            }
        }
        return createPrintError(printerStatus);
    }

    @Override
    public PrintError printPDF(List<String> filepathUrlList, PrintSettings settings) {
        if (filepathUrlList == null || filepathUrlList.isEmpty()) {
            return new PrintError(PrintError.ErrorCode.FilepathURLError);
        }

        PrintError printError = null;
        // Each file goes through the page-count overload, so settings are reapplied before every
        // file.
        for (String filepathUrl : filepathUrlList) {
            printError = printPDF(filepathUrl, settings);
            if (printError.getCode() != PrintError.ErrorCode.NoError) {
                break;
            }
        }
        return printError;
    }

    @Override
    public PrintError sendPRNFile(String filepathURL) {
        if (filepathURL == null || filepathURL.isEmpty()) {
            return new PrintError(PrintError.ErrorCode.FilepathURLError);
        }

        // The file is sent as-is with sendBinaryFile; no print settings are applied on this path.
        PrinterStatus printerStatus = printer.sendBinaryFile(filepathURL);
        return createPrintError(printerStatus);
    }

    @Override
    public PrintError sendPRNFile(List<String> filepathURLList) {
        if (filepathURLList == null || filepathURLList.isEmpty()) {
            return new PrintError(PrintError.ErrorCode.FilepathURLError);
        }
        PrintError printError = null;
        for (String filepathURL : filepathURLList) {
            printError = sendPRNFile(filepathURL);
            if (printError.getCode() != PrintError.ErrorCode.NoError) {
                break;
            }
        }
        return printError;
    }

    @Override
    public PrintError sendRawData(byte[] rawData) {

        // Null or empty data reports the same FilepathURLError code used for missing paths.
        if (rawData == null || rawData.length == 0) {
            return new PrintError(PrintError.ErrorCode.FilepathURLError);
        }

        PrinterStatus printerStatus = printer.sendBinary(rawData);
        return createPrintError(printerStatus);
    }

    @Override
    public GetStatusResult getStatus() {
        PrinterStatus printerStatus = printer.getPrinterStatus();
        // The SDK error code becomes a GetStatusError code, while the full SDK status is wrapped
        // in this package's PrinterStatus, named in full to avoid the imported SDK class of the
        // same name.
        GetStatusError.ErrorCode statusErrorCode = TransferPrinterStatus.parseGetStatusErrorCode(printerStatus.errorCode);
        com.obvovan.sdk.lmprinter.PrinterStatus status = new com.obvovan.sdk.lmprinter.PrinterStatus(printerStatus);
        return new GetStatusResult(new GetStatusError(statusErrorCode), status);
    }

    @Override
    public boolean startCommunication() {
        return printer.startCommunication();
    }

    @Override
    public boolean endCommunication() {
        return printer.endCommunication();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        endCommunication();
    }

    @Override
    public void cancel() {
        printer.cancel();
    }

    public void setUsbManager(UsbManager usbManager) {
        // USB carries no address, so an empty value is passed and setPortInformation only sets the
        // port; the USB device is then looked up through the manager.
        setPortInformation(PrinterInfo.Port.USB, "");
        printer.getUsbDevice(usbManager);
    }

    public void setIpAddress(String ipAddress) {
        setPortInformation(PrinterInfo.Port.NET, ipAddress);
    }

    public void setBluetoothAdapter(BluetoothAdapter bluetoothAdapter, String macAddress) {
        setPortInformation(PrinterInfo.Port.BLUETOOTH, macAddress);
        printer.setBluetooth(bluetoothAdapter);
    }

    public void setBluetoothAdapter(BluetoothAdapter bluetoothAdapter, Context context, long timeout, String bleIdentifire) {
        // For BLE the identifier is stored as the local name, and the timeout goes to
        // setBluetoothLowEnergy.
        setPortInformation(PrinterInfo.Port.BLE, bleIdentifire);
        printer.setBluetoothLowEnergy(context, bluetoothAdapter, timeout);
    }

    private void setPortInformation(PrinterInfo.Port port, String value) {
        PrinterInfo printerInfo = printer.getPrinterInfo();
        printerInfo.port = port;
        // Each port stores its value in a different field; USB has no case, so its value is
        // ignored.
        switch (port) {
            case NET:
                printerInfo.ipAddress = value;
                break;
            case BLUETOOTH:
                printerInfo.macAddress = value;
                break;
            case BLE:
                printerInfo.setLocalName(value);
                break;
        }
        this.printer.setPrinterInfo(printerInfo);
    }

    private boolean setPrintSettings(PrintSettings printSettings) {
        GeneralPrintSettings generalPrintSettings = new GeneralPrintSettings(printSettings);
        PrinterInfo printerInfo = printer.getPrinterInfo();
        // TransferPrintSettings copies the converted settings into the live PrinterInfo, and the
        // boolean result of setPrinterInfo tells callers whether the printer accepted them.
        TransferPrintSettings.transferSettings(generalPrintSettings, printerInfo);
        return printer.setPrinterInfo(printerInfo);
    }

    private PrintError createPrintError(PrinterStatus printerStatus) {
        // Print and send results are mapped here from the SDK's error code to a PrintError code.
        PrintError.ErrorCode errorCode = TransferPrinterStatus.parsePrintErrorCode(printerStatus.errorCode);
        return new PrintError(errorCode);
    }

}
