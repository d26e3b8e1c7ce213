/*
 * Runs one of five unrelated tasks chosen by kind, casting the untyped source to what that task
 * needs: reading an EventHub's wrapper type, calling get with "firebase" on a remote config
 * component, loading a config container from a file, taking the next alarm-manager id from the
 * work database, or building a QR bitmap for an activity's id. A source of the wrong type for its
 * kind raises ClassCastException. The result is returned untyped, so each caller must know which
 * kind it created.
 */
package app.tasks

import androidx.work.impl.model.Preference
import au.com.zenroto.android.feature.locations.ui.CollectionDetailsActivity
import com.adobe.marketing.mobile.internal.eventhub.EventHub
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import androidx.work.impl.utils.IdGenerator
import org.json.JSONException
import org.json.JSONObject
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.Optional
import java.util.concurrent.Callable

class MixedTaskCallable(
    private val source: Any?,
    private val kind: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val hub = source as EventHub
                // Read only so that EventHub's static state is initialized
                val hubInstance = EventHub.shared
                return hub._wrapperType
            }
            1 -> {
                val component = source as RemoteConfigComponent
                return component.get("firebase")
            }
            2 -> {
                val client = source as ConfigStorageClient
                // Holding the client's monitor serializes this read with any other code that
                // synchronizes on the same client object.
                synchronized(client) {
                    var inputStream: FileInputStream? = null
                    return try {
                        inputStream = client.context.openFileInput(client.fileName)
                        // The buffer is sized from available() and filled with a single read call.
                        val size = inputStream.available()
                        val bytes = ByteArray(size)
                        inputStream.read(bytes, 0, size)
                        val text = String(bytes, Charsets.UTF_8)
                        ConfigContainer.copyOf(JSONObject(text))
                    } catch (e: JSONException) {
                        null
                    } catch (e: FileNotFoundException) {
                        null
                    } finally {
                        // Runs on success and on both caught errors; inputStream is still null if
                        // openFileInput threw, so nothing is closed then.
                        inputStream?.close()
                    }
                }
            }
            3 -> {
                val generator = source as IdGenerator
                val workDatabase = generator.a
                val lastPreference = workDatabase.x().getLongValue("next_alarm_manager_id")
                // A missing preference counts as 0.
                val last = lastPreference?.toInt() ?: 0
                // Wraps to 0 instead of overflowing: if last is 5, 6 is stored; if last is
                // Int.MAX_VALUE, 0 is stored.
                val next = if (last != Int.MAX_VALUE) last + 1 else 0
                workDatabase.x().insertPreference(Preference("next_alarm_manager_id", next.toLong()))
                // Returns the value read before the increment, so the first call on an empty store
                // returns 0 and stores 1.
                return last
            }
            else -> {
                val activity = source as CollectionDetailsActivity
                val barcodeBitmap = activity.qrCodeUtil.generateQRCodeBitmap(activity.collectionDetailActivityNavigationModel.consignmentOrArticleId)
                // A null bitmap becomes Optional.empty, so the caller always gets a non-null
                // Optional.
                return if (barcodeBitmap != null) Optional.of(barcodeBitmap) else Optional.empty<Any>()
            }
        }
    }
}
