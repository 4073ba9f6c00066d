/*
 * Holds three fixed lists of ZXing formats: one-dimensional bar codes, QR codes alone and Data
 * Matrix alone.
 */
package com.veldedex.tcomm.util

import com.google.zxing.BarcodeFormat

/**
 * The code formats the scanner decodes, by kind.
 */
object ZXingDecodeFormat {
    /**
     * AZTEC and PDF_417 are in none of the lists.
     */
    val BAR_CODE_FORMATS = listOf(
        BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
        BarcodeFormat.RSS_14, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
        BarcodeFormat.ITF, BarcodeFormat.CODABAR
    )
    val QR_CODE_FORMATS = listOf(BarcodeFormat.QR_CODE)
    val DATA_MATRIX_FORMATS = listOf(BarcodeFormat.DATA_MATRIX)
}
