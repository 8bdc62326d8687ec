package com.obvovan.sdk.lmprinter;

/** The printer models the service drives, one for each ptouch model of the same name. */
public enum PrinterModel { QL_700, QL_720NW, QL_820NWB }
