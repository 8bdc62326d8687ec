package com.obvovan.sdk.lmprinter.setting;

/** Custom paper: a paper bin file, or a width and length in millimetres. */
public class CustomPaperSize {
    /**
     * Only one form is ever set: a path leaves width and length at 0, and dimensions leave the
     * path null.
     */
    private String paperBinFilePath;
    private float width;
    private float length;

    public CustomPaperSize(String paperBinFilePath) {
        this.paperBinFilePath = paperBinFilePath;
    }

    public CustomPaperSize(float width, float length) {
        this.width = width;
        this.length = length;
    }

    public String getPaperBinFilePath() {
        return paperBinFilePath;
    }

    public float getWidth() {
        return width;
    }

    public float getLength() {
        return length;
    }
}
