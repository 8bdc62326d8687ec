// Stand-in for the label printer maker's SDK and the printer behind it (see README).
package com.obvovan.ptouch.sdk;

public class PrinterInfo {
    public enum Model {
        QL_700, QL_720NW, QL_820NWB;

        /** IDs count from 1 in declaration order. */
        public static Model valueFromID(int id) {
            return id > 0 && id <= values().length ? values()[id - 1] : null;
        }
    }

    public enum PaperSize { CUSTOM }

    public enum PrintMode { FIT_TO_PAGE }

    public enum Align { CENTER }

    public enum Orientation { LANDSCAPE }

    public enum PrintQuality { DOUBLE_SPEED }

    public enum Port { NET, USB, BLUETOOTH, BLE }

    public enum ErrorCode { ERROR_NONE, ERROR_COMMUNICATION_ERROR, ERROR_INVALID_PARAMETER, ERROR_FILE_NOT_SUPPORTED, ERROR_PAGE_RANGE_ERROR }

    public Model printerModel;
    public PaperSize paperSize;
    public PrintMode printMode;
    public int labelNameIndex;
    public Align align;
    public boolean isAutoCut;
    public Orientation orientation;
    public String workPath;
    public PrintQuality printQuality;
    public Port port;
    public String ipAddress;
    public String macAddress;
    public String customPaper;
    CustomPaperInfo customPaperInfo;
    String localName;

    public void setCustomPaperInfo(CustomPaperInfo customPaperInfo) {
        this.customPaperInfo = customPaperInfo;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }
}
