/*
 * Shows a full-screen back-camera preview and feeds its frames to BarcodeAnalyzer, which reports
 * each detected barcode through BarcodeResultHandler. setUpContent inflates the layout, marks the
 * result as cancelled, creates the single analysis thread, then checks Google Play services. If
 * they are unavailable it shows the Play error dialog. Otherwise it asks for the camera permission
 * and calls startCamera on grant, or shows an explanation dialog on refusal. startCamera runs
 * again when the Play dialog returns, the executor created here is shut down in onDestroy, and
 * finish records how long the screen stayed open.
 */
package au.com.zenroto.android.feature.scan.ui

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.LifecycleCamera
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.scan.ui.databinding.ActivitySuperScanBinding
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import dialog.DialogClickListener
import scan.ui.listeners.BarcodeResultHandler
import scan.ui.listeners.ScanActionListener
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class MlKitScanActivity : SuperScanActivity() {

    companion object {
        /**
         * Same value as SuperScanActivity.DEFAULT_RESULT, so both report RESULT_CANCELED by
         * default.
         */
        const val DEFAULT_RESULT = Activity.RESULT_CANCELED
    }

    lateinit var binding: ActivitySuperScanBinding

    /**
     * Millisecond timestamp; finish subtracts it from the current time to get the seconds sent as
     * "stayed".
     */
    internal var lastScanTime = 0L

    /**
     * Single thread that analyses every frame; setUpContent must create it before startCamera
     * hands it to ImageAnalysis.
     */
    internal lateinit var cameraExecutor: ExecutorService

    internal var previewView: PreviewView? = null

    internal var preview: Preview? = null

    /**
     * Set only when binding the use cases succeeds; a failed bind leaves it unchanged.
     */
    internal var cameraLifecycle: LifecycleCamera? = null

    internal val permissionRequested = AtomicBoolean(false)

    override fun setupViews() {
        super.setupViews()

        binding.backgroundImage.also {
            backgroundView = it
        }

        binding.cancelCard.setOnClickListener(ScanActionListener(this, 0))
        binding.actionButton.setOnClickListener(ScanActionListener(this, 1))

        // startCamera reads this view to get the preview's surface provider, so while it is null
        // the preview is given no surface.
        previewView = findViewById(R.id.previewView)
    }

    override fun setUpContent(savedInstanceState: Bundle?) {
        binding = ActivitySuperScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appBarLayout.visibility = View.GONE
        // Set before any camera work, so an exit before anything else calls setResult reports
        // RESULT_CANCELED to the caller.
        setResult(DEFAULT_RESULT)

        binding.titleText.text = navigationModel.titleText
        binding.descriptionText.text = navigationModel.descriptionText

        cameraExecutor = Executors.newSingleThreadExecutor()

        // Any status other than SUCCESS shows Play services' own dialog with request code 9001 and
        // does not start the camera here; onActivityResult starts it when that code comes back.
        var availability: Int =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext)
        if (availability != ConnectionResult.SUCCESS) {
            val dialog: Dialog? =
                GoogleApiAvailability.getInstance().getErrorDialog(this, availability, 9001)
            dialog?.show()
        } else {
            // Request the camera permission; on error show an explanation dialog
            apPermissionHelper.getPermission(Manifest.permission.CAMERA).subscribe({
                startCamera()
            }, {
                val dialog = CustomDialogBuilder(this)
                dialog.setMessage(R.string.camera_permission_explainer)
                dialog.setPositiveButton(R.string.action_next, DialogClickListener(0) { BarcodeResultHandler(this, 1)(it) })
                dialog.setNegativeButton(R.string.action_cancel, DialogClickListener(0) { BarcodeResultHandler(this, 2)(it) })
                // Not cancelable, so the dialog can only be left through one of its two buttons.
                dialog.setCancelable(cancelable = false)
                dialog.show()
            })
        }
    }

    override fun finish() {
        super.finish()
        val today = System.currentTimeMillis()
        // Whole seconds, truncated by integer division: a 90,500 ms gap gives 90.
        val diff = (today - lastScanTime) / 1000
        analyticsManager.trackNamedStateWithData(
            null,
            mapOf(
                "model" to "${Build.MANUFACTURER} - ${Build.MODEL}",
                "stayed" to diff,
                "scanned" to false
            ),
            navigationModel.trackRes
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Returning from the Google Play Services error dialog
        if (requestCode == 9001 || requestCode == 9002) {
            // Runs for either request code whatever resultCode is; startCamera's unbindAll keeps a
            // repeated call from binding the use cases twice.
            startCamera()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown lets a frame that is already being analysed finish but accepts no new work.
        cameraExecutor.shutdown()
    }

    internal fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // The listener runs on the main thread only after the provider future has completed, so
        // get() inside it does not block. Analysis uses KEEP_ONLY_LATEST: while cameraExecutor is
        // busy, older frames are dropped and only the newest waits. BarcodeAnalyzer closes each
        // frame when detection completes, and that close is what lets the next frame through.
        cameraProviderFuture.addListener({
            // Used to bind the lifecycle of cameras to the lifecycle owner
            val cameraProvider = cameraProviderFuture.get()

            // Preview
            val preview = Preview.Builder()
                .build()
                .also {
                    it.setSurfaceProvider(
                        previewView?.getSurfaceProvider())
            }

            // Each frame is scanned for a barcode; the first one found is handed back.
            val imageAnalysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .also { it.setAnalyzer(cameraExecutor, BarcodeAnalyzer(BarcodeResultHandler(this, 0))) }

            // Select back camera as a default
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            // A binding exception is only logged: the preview stays blank, cameraLifecycle keeps
            // its previous value and the result stays RESULT_CANCELED.
            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()

                // Bind use cases to camera
                cameraLifecycle = cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview, imageAnalysis) as LifecycleCamera

            } catch (e: Exception) {
                Log.e("MlKitScanActivity", "Binding use case failed", e)
            }

        }, ContextCompat.getMainExecutor(this))
    }
}
