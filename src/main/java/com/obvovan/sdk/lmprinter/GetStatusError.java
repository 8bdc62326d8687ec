/*
 * Outcome code of a status read; TransferPrinterStatus turns any ptouch code but none or
 * communication into UnknownError.
 */
package com.obvovan.sdk.lmprinter;

public class GetStatusError {
    public enum ErrorCode { NoError, CommunicationError, UnknownError }

    private final ErrorCode code;

    GetStatusError(ErrorCode code) {
        this.code = code;
    }

    public ErrorCode getCode() {
        return code;
    }
}
