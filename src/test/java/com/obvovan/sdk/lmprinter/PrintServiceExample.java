/*
 * Prints one file through V3PrinterService over NET for a QL_820NWB, then reports the print error
 * code, the status read's error code and the logged lines.
 */
package com.obvovan.sdk.lmprinter;

import com.galravia.badgeprinter.BadgePrinterPluginTest;
import com.obvovan.ptouch.sdk.Printer;
import com.obvovan.sdk.lmprinter.setting.PrintSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Prints -Dfile (a PDF or an image) on the printer at -DipAddress; see README. */
@RunWith(RobolectricTestRunner.class)
public class PrintServiceExample {
    @Test
    public void print() {
        V3PrinterService service = new V3PrinterService(new Printer());
        service.setIpAddress(System.getProperty("ipAddress"));
        service.startCommunication();
        String file = System.getProperty("file");
        PrintSettings settings = new PrintSettings(PrinterModel.QL_820NWB, null);
        // Chooses by extension, case-sensitively: badge.pdf goes to printPDF, but badge.PDF and
        // any image go to printImage; an unset file property throws NullPointerException here.
        PrintError error = file.endsWith(".pdf") ? service.printPDF(file, settings) : service.printImage(file, settings);
        System.out.println(error.getCode() + ", status " + service.getStatus().getError().getCode());
        BadgePrinterPluginTest.printed().forEach(System.out::println);
        service.endCommunication();
    }
}
