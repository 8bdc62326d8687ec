/*
 * Translates ptouch error codes into the service's PrintError and GetStatusError codes.
 */
package com.obvovan.sdk.lmprinter;

import com.obvovan.ptouch.sdk.PrinterInfo;

/** Maps the ptouch error codes to the service layer's. */
class TransferPrinterStatus {
    static PrintError.ErrorCode parsePrintErrorCode(PrinterInfo.ErrorCode errorCode) {
        // Has no default, so it compiles only while the five cases cover every ptouch ErrorCode; a
        // null code throws NullPointerException.
        return switch (errorCode) {
            case ERROR_NONE -> PrintError.ErrorCode.NoError;
            case ERROR_FILE_NOT_SUPPORTED -> PrintError.ErrorCode.FilepathURLError;
            case ERROR_INVALID_PARAMETER -> PrintError.ErrorCode.PrintSettingsError;
            case ERROR_PAGE_RANGE_ERROR -> PrintError.ErrorCode.PDFPageError;
            case ERROR_COMMUNICATION_ERROR -> PrintError.ErrorCode.CommunicationError;
        };
    }

    static GetStatusError.ErrorCode parseGetStatusErrorCode(PrinterInfo.ErrorCode errorCode) {
        return switch (errorCode) {
            case ERROR_NONE -> GetStatusError.ErrorCode.NoError;
            case ERROR_COMMUNICATION_ERROR -> GetStatusError.ErrorCode.CommunicationError;
            // Input errors such as ERROR_PAGE_RANGE_ERROR become UnknownError here, whereas the
            // print mapping turns them into PDFPageError.
            default -> GetStatusError.ErrorCode.UnknownError;
        };
    }
}
