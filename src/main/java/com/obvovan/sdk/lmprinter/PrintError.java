/*
 * Outcome of a print or send call; TransferPrinterStatus maps each ptouch error code to one of
 * these, none to UnknownError.
 */
package com.obvovan.sdk.lmprinter;

public class PrintError {
    public enum ErrorCode { NoError, FilepathURLError, PrintSettingsError, PDFPageError, CommunicationError, UnknownError }

    private final ErrorCode code;

    PrintError(ErrorCode code) {
        this.code = code;
    }

    public ErrorCode getCode() {
        return code;
    }
}
