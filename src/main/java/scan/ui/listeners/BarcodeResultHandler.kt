/*
 * Handles the scan activity's barcode result and its permission dialog buttons, chosen by mode.
 * Mode 0 guards with the activity's atomic permissionRequested flag, gives haptic and audio
 * feedback, and returns raw, normalised and formatted barcode strings as the activity result
 * before finishing. Modes 1 and 2 are dialog actions that open this app's settings page or close
 * the activity.
 */
package scan.ui.listeners

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.media.ToneGenerator
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import app.dispatch.NotificationHelper
import au.com.zenroto.android.feature.scan.ui.MlKitScanActivity
import com.google.mlkit.vision.barcode.common.Barcode
import timber.log.Timber

class BarcodeResultHandler(
    private val activity: MlKitScanActivity,
    private val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when(mode) {
            0 -> {
                val barcode = p1 as Barcode?
                with(activity) {
                    // make sure we don't double action the barcode
                    if (permissionRequested.compareAndSet(false, true)) {
                        if (barcode == null) {
                            Timber.d("OnBarcodeDetected() called with null")
                            // A null barcode clears the flag again so a later detection can still
                            // be handled; a handled barcode leaves it set.
                            permissionRequested.set(false)
                        } else {
                            trackAction(R.string.tracking_action_barcode_identified_by_scan)

                            val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                            // Android O and later vibrate with the helper's one-shot pattern;
                            // older versions take a 200 ms duration.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(NotificationHelper.createOneShotVibration())
                            } else {
                                vibrator.vibrate(200)
                            }

                            val tone = ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME)
                            tone.startTone(ToneGenerator.TONE_PROP_BEEP)

                            // A null rawValue becomes an empty string after normalising, while the
                            // raw extra below still carries the null.
                            val rawBarcode = barcode.rawValue
                            // group separators are replaced by '|'
                            val normalisedBarcode = rawBarcode?.trim()?.replace('\u001d', '|') ?: ""

                            Timber.d("normalisedBarcode %s", normalisedBarcode)

                            val intent = Intent()
                            intent.putExtra("ZENROTO_RESULT_RAW_BARCODE", barcode.rawValue)
                            intent.putExtra("ZENROTO_RESULT_NORMALISED_BARCODE", normalisedBarcode)
                            var formattedBarcode = normalisedBarcode
                            // the formatted barcode is everything up to the first GS if it exists
                            val index = formattedBarcode.indexOf("|")
                            // For example a normalised value 0101|17 gives 0101; with no separator
                            // the whole value is kept.
                            if (index > -1) {
                                formattedBarcode = normalisedBarcode.substring(0, index)
                            }
                            intent.putExtra("ZENROTO_RESULT_FORMATTED_BARCODE", formattedBarcode)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }
            1 -> {
                p1 as DialogInterface
                val intent = Intent(
                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.packageName, null))
                // Opens the system app details screen for this package, expecting a result under
                // request code 9002.
                activity.startActivityForResult(intent, 9002)
            }
            else -> {
                p1 as DialogInterface
                // Any other mode just closes the scan activity without setting a result here.
                activity.finish()
            }
        }
    }
}
