package au.com.zenroto.android.feature.scan.ui

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import scan.ui.listeners.BarcodeResultHandler

/**
 * Runs ML Kit barcode detection on each camera frame and hands the first barcode found (or null)
 * to the BarcodeResultHandler it is given.
 */
class BarcodeAnalyzer(val analyzer: BarcodeResultHandler) : ImageAnalysis.Analyzer {

    private val scanner = BarcodeScanning.getClient()

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage == null) {
            imageProxy.close()
            return
        }
        val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        scanner.process(image)
            .addOnSuccessListener { barcodes -> barcodes.firstOrNull()?.let { analyzer(it) } }
            // The frame is released once detection ends, so the next one can be analysed.
            .addOnCompleteListener { imageProxy.close() }
    }
}
