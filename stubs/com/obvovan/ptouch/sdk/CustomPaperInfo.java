// Stand-in for the label printer maker's SDK and the printer behind it (see README).
package com.obvovan.ptouch.sdk;

/** Custom paper dimensions in millimetres for one printer model. */
public class CustomPaperInfo {
    private final PrinterInfo.Model model;
    private final float width;
    private final float length;

    public CustomPaperInfo(PrinterInfo.Model model, float width, float length) {
        this.model = model;
        this.width = width;
        this.length = length;
    }

    @Override
    public String toString() {
        return width + "x" + length + "mm for " + model;
    }
}
