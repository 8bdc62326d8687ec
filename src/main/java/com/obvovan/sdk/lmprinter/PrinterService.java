/*
 * Declares the label printing calls: images as a Bitmap, a path or a list of paths, PDFs whole, by
 * page or as a list, PRN files and raw bytes, plus status reads. V3PrinterServiceTest opens
 * communication before its calls and expects calls made after cancel to fail with
 * CommunicationError.
 */
package com.obvovan.sdk.lmprinter;

import android.graphics.Bitmap;

import com.obvovan.sdk.lmprinter.setting.PrintSettings;

import java.util.List;

/**
 * Prints on a label printer and reads its status; each print call answers with a PrintError.
 */
public interface PrinterService {
    PrintError printImage(Bitmap bitmap, PrintSettings settings);

    PrintError printImage(String filepathURL, PrintSettings settings);

    PrintError printImage(List<String> filepathURLList, PrintSettings settings);

    PrintError printPDF(String filepathUrl, PrintSettings settings);

    /**
     * The test passes {2} for a three-page PDF and gets page 2 printed, so pages count from 1.
     */
    PrintError printPDF(String filepathUrl, int[] pages, PrintSettings settings);

    PrintError printPDF(List<String> filepathUrlList, PrintSettings settings);

    PrintError sendPRNFile(String filepathURL);

    PrintError sendPRNFile(List<String> filepathURLList);

    PrintError sendRawData(byte[] rawData);

    GetStatusResult getStatus();

    boolean startCommunication();

    boolean endCommunication();

    void cancel();
}
