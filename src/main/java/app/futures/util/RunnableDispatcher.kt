/*
 * Wraps one of several small tasks as a Runnable, so it can be run later by anything that accepts
 * a Runnable. type picks the task, and target and argument are cast to the types that task
 * expects. Values of type without a branch do nothing.
 */
package app.futures.util

import android.graphics.SurfaceTexture
import android.view.Surface

import androidx.camera.core.MetadataImageReader
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.ImageReaderProxy
import androidx.concurrent.futures.CallbackToFutureAdapter

import au.com.zenroto.android.feature.locations.model.LocationPoint
import au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity

import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler

/**
 * Runs one of several small tasks, selected by [type], on [target] and [argument].
 */
class RunnableDispatcher(private val type: Int, private val target: Any, private val argument: Any?) : Runnable {

    /**
     * A target or argument of the wrong class fails with ClassCastException when run() is called.
     * Generic element types, such as those of the list, are not checked here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            0 -> (target as LocationAndHoursActivity).listFragment.locationListController.setData(argument as List<LocationPoint>)

            // Releases the Surface first and then the SurfaceTexture passed as argument.
            3 -> {
                (target as Surface).release()
                (argument as SurfaceTexture).release()
            }

            // Event callback
            4 -> ((target as Map.Entry<*, *>).key as EventHandler<Any?>).handle(argument as Event<Any?>)

            6 -> {
                // The reader itself is handed to the listener as the source of the available
                // image.
                val reader = target as MetadataImageReader
                (argument as ImageReaderProxy.OnImageAvailableListener).onImageAvailable(reader)
            }

            7 -> (target as Preview.SurfaceProvider).onSurfaceRequested(argument as SurfaceRequest)

            // Completes the adapter's future with null, then cancels the other future and allows
            // it to be interrupted if it is running.
            10 -> {
                (target as CallbackToFutureAdapter.Completer<Any?>).set(null)
                (argument as ListenableFuture<*>).cancel(true)
            }
        }
    }
}
