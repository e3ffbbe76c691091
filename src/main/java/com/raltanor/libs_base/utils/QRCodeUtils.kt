/*
 * Reads QR codes from an image file with ML Kit and reports through the callback. It calls
 * call(true, barcodes) when at least one code is found, and call(false) when no codes are found,
 * the scan fails, or the image cannot be opened. The scanner is created on first use and reused
 * afterwards, and results arrive after processImage has returned.
 */
package com.raltanor.libs_base.utils

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/*
 *  扫描二维码
 */
object  QRCodeUtils {

    /**
     * Only QR_CODE is enabled, so other barcode formats in the image are not reported.
     */
    private val barcodeScanner by lazy {
        val options =
            BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                .build()
        BarcodeScanning.getClient(options)
    }

    fun processImage(context: Context,imagePath: String,callback:Callback<Any>) {
        val image: InputImage
        try {
            image = InputImage.fromFilePath(context, Uri.parse("file://$imagePath"))
            val result = barcodeScanner.process(image)
            result
                .addOnSuccessListener { barcodes ->
                    if(barcodes.isEmpty()){
                        callback.call(false)
                        Log.d("扫描二维码结果--------->","未识别到二维码")
                        return@addOnSuccessListener
                    }
                    callback.call(true,barcodes)
                    for (barcode in barcodes) {
                        barcode.displayValue?.run {
                            Log.d("扫描二维码结果--------->","扫描成功$this")
                        }
                    }
                }
                .addOnFailureListener { e ->
                    Log.d("扫描二维码结果--------->","扫描失败${e.message}")
                    callback.call(false)
                }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.call(false)
        }
    }

}
