/*
 * Pairs the outcome of a status read with the PrinterStatus that was read, so a caller can check
 * the error code first.
 */
package com.obvovan.sdk.lmprinter;

public class GetStatusResult {
    private final GetStatusError error;
    private final PrinterStatus printerStatus;

    GetStatusResult(GetStatusError error, PrinterStatus printerStatus) {
        this.error = error;
        this.printerStatus = printerStatus;
    }

    public GetStatusError getError() {
        return error;
    }

    public PrinterStatus getPrinterStatus() {
        return printerStatus;
    }
}
