/*
 * Wraps a PrintSettings and passes on only its printer model and custom paper size, which
 * TransferPrintSettings then copies onto the ptouch PrinterInfo.
 */
package com.obvovan.sdk.lmprinter;

import com.obvovan.sdk.lmprinter.setting.CustomPaperSize;
import com.obvovan.sdk.lmprinter.setting.PrintSettings;

/** The settings that every printer model shares, read from PrintSettings. */
class GeneralPrintSettings {
    private final PrintSettings printSettings;

    GeneralPrintSettings(PrintSettings printSettings) {
        this.printSettings = printSettings;
    }

    PrinterModel getPrinterModel() {
        return printSettings.getPrinterModel();
    }

    CustomPaperSize getCustomPaperSize() {
        return printSettings.getCustomPaperSize();
    }
}
