/*
 * Copies a CustomPaperSize into a PrinterInfo, either as a bin file path or as dimensions
 * converted for the printer model, and resets the other form.
 */
package com.obvovan.sdk.lmprinter

import com.obvovan.ptouch.sdk.PrinterInfo
import com.obvovan.sdk.lmprinter.setting.CustomPaperSize

internal class CustomPaperSizeTransfer(private val printerModel: PrinterModel) :
    (CustomPaperSize, PrinterInfo) -> Unit {

    override fun invoke(customPaperSize: CustomPaperSize, printerInfo: PrinterInfo) {
        // A paper bin file takes precedence over explicit custom paper dimensions
        if (customPaperSize.paperBinFilePath?.isNotEmpty() == true) {
            printerInfo.customPaper = customPaperSize.paperBinFilePath
            printerInfo.setCustomPaperInfo(null)
        } else {
            // Reached when the path is null or empty; the conversion depends on the printer model.
            printerInfo.setCustomPaperInfo(
                TransferPrintSettings.convertCustomPaperSize(
                    customPaperSize,
                    printerModel
                )
            )
            // Overwrites any path left by an earlier call on the same PrinterInfo.
            printerInfo.customPaper = ""
        }
    }
}
