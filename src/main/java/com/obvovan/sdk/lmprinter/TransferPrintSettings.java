/*
 * Copies the service's print settings onto the ptouch PrinterInfo, matching the two model enums by
 * constant name.
 */
package com.obvovan.sdk.lmprinter;

import com.obvovan.ptouch.sdk.CustomPaperInfo;
import com.obvovan.ptouch.sdk.PrinterInfo;
import com.obvovan.sdk.lmprinter.setting.CustomPaperSize;

/** Copies print settings onto the ptouch PrinterInfo. */
class TransferPrintSettings {
    /**
     * Sets the model first; custom paper goes to CustomPaperSizeTransfer only when present, and
     * otherwise the paper fields stay as they were.
     */
    static void transferSettings(GeneralPrintSettings settings, PrinterInfo printerInfo) {
        printerInfo.printerModel = toPrinterInfoModel(settings.getPrinterModel());
        if (settings.getCustomPaperSize() != null) {
            new CustomPaperSizeTransfer(settings.getPrinterModel()).invoke(settings.getCustomPaperSize(), printerInfo);
        }
    }

    static CustomPaperInfo convertCustomPaperSize(CustomPaperSize customPaperSize, PrinterModel printerModel) {
        // Uses only width and length, so a size built from a bin file path gives 0.0 by 0.0.
        return new CustomPaperInfo(toPrinterInfoModel(printerModel), customPaperSize.getWidth(), customPaperSize.getLength());
    }

    private static PrinterInfo.Model toPrinterInfoModel(PrinterModel printerModel) {
        // QL_720NW maps to PrinterInfo.Model.QL_720NW; valueOf throws IllegalArgumentException for
        // a name with no match.
        return printerModel == null ? null : PrinterInfo.Model.valueOf(printerModel.name());
    }
}
