/*
 * Keeps only the error code of a ptouch PrinterStatus, copied at construction, so later changes to
 * that object do not show here.
 */
package com.obvovan.sdk.lmprinter;

import com.obvovan.ptouch.sdk.PrinterInfo;

/** The status that the ptouch printer reported. */
public class PrinterStatus {
    private final PrinterInfo.ErrorCode errorCode;

    PrinterStatus(com.obvovan.ptouch.sdk.PrinterStatus status) {
        this.errorCode = status.errorCode;
    }

    public PrinterInfo.ErrorCode getErrorCode() {
        return errorCode;
    }
}
