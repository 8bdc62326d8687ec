package com.obvovan.sdk.lmprinter.setting;

import com.obvovan.sdk.lmprinter.PrinterModel;

/** The printer model to print for and, when not null, the custom paper to print on. */
public class PrintSettings {
    private final PrinterModel printerModel;
    private final CustomPaperSize customPaperSize;

    /**
     * Neither argument is checked here. A null model shows up later as PrintSettingsError, as
     * V3PrinterServiceTest shows.
     */
    public PrintSettings(PrinterModel printerModel, CustomPaperSize customPaperSize) {
        this.printerModel = printerModel;
        this.customPaperSize = customPaperSize;
    }

    public PrinterModel getPrinterModel() {
        return printerModel;
    }

    public CustomPaperSize getCustomPaperSize() {
        return customPaperSize;
    }
}
