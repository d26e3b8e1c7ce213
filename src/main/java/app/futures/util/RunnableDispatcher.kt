package app.futures.util

import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.view.Surface

import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.core.ImageProxy
import androidx.camera.core.MetadataImageReader
import androidx.camera.core.Preview
import androidx.camera.core.SafeCloseImageReaderProxy
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.imagecapture.RequestWithCallback
import androidx.camera.core.imagecapture.TakePictureManager
import androidx.camera.core.imagecapture.TakePictureRequest
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.core.processing.util.GLUtils
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.res.ResourcesCompat

import sdk.helper.ControlFutureResolver
import app.feature.collection.DispatchingListener
import camera.surface2.SurfaceReleaseConsumer
import app.camera.screenflash.SurfaceOutputCloser
import app.camera2.SurfaceReleaser

import au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity

import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler

import java.util.Objects

/**
 * Runs one of several small tasks, selected by [type], on [target] and [argument].
 */
class RunnableDispatcher(private val type: Int, private val target: Any, private val argument: Any?) : Runnable {

    /**
     * Every branch casts target and argument without checks. A type paired with the wrong objects
     * fails with ClassCastException only when run.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            0 -> (target as LocationAndHoursActivity).listFragment.locationListController.setData(argument as List<Nothing>)

            1 -> {
                val control = target as Camera2CameraControlImpl
                val sessionUpdateId = control.u()
                Futures.i(
                    true,
                    CallbackToFutureAdapter.getFuture(ControlFutureResolver(control, sessionUpdateId)),
                    argument as CallbackToFutureAdapter.Completer<Any?>,
                    CameraXExecutors.a()
                )
            }

            2 -> (target as SessionConfig.ErrorListener).a(argument as SessionConfig)

            // The Surface is released before the SurfaceTexture it was created from.
            3 -> {
                (target as Surface).release()
                (argument as SurfaceTexture).release()
            }

            // Event callback
            4 -> ((target as Map.Entry<*, *>).key as EventHandler<Any?>).handle(argument as Event<Any?>)

            // argument may be null, in which case only target is handled.
            5 -> {
                (target as SafeCloseImageReaderProxy).c()
                (argument as SafeCloseImageReaderProxy?)?.c()
            }

            6 -> {
                val reader = target as MetadataImageReader
                (argument as ImageReaderProxy.OnImageAvailableListener).onImageAvailable(reader)
            }

            7 -> (target as Preview.SurfaceProvider).onSurfaceRequested(argument as SurfaceRequest)

            8 -> (target as TakePictureManager).e.remove(argument as RequestWithCallback)

            9 -> {
                (target as TakePictureRequest).d()
                Objects.requireNonNull<Any?>(null)
                Objects.requireNonNull(argument as ImageProxy?)
            }

            // target is completed with null first. Then argument is cancelled, with interruption
            // allowed.
            10 -> {
                (target as CallbackToFutureAdapter.Completer<Any?>).b(null)
                (argument as ListenableFuture<*>).cancel(true)
            }

            11 -> (target as ResourcesCompat.FontCallback).c(argument as Typeface)

            // Registers a new output surface with the renderer
            12 -> {
                val processor = target as DefaultSurfaceProcessor
                val executor = processor.c
                val output = argument as SurfaceOutput
                // The surface is registered with the renderer and stored in h under its output, so
                // each output maps to exactly one surface.
                val surface = output.getSurface(executor, SurfaceOutputCloser(1, processor, output))
                processor.a.g(surface)
                processor.h.put(output, surface)
            }

            // Creates an input surface backed by the renderer's texture
            13 -> {
                val processor = target as DefaultSurfaceProcessor
                processor.i++
                val renderer = processor.a
                GLUtils.d(renderer.a, true)
                GLUtils.c(renderer.c)
                val texture = SurfaceTexture(renderer.m)
                val request = argument as SurfaceRequest
                // The texture buffer takes the request's width and height.
                texture.setDefaultBufferSize(request.b.width, request.b.height)
                val surface = Surface(texture)
                val executor = processor.c
                request.b(executor, DispatchingListener(15, processor, request))
                request.provideSurface(surface, executor, SurfaceReleaser(processor, request, texture, surface))
                // The frame listener is attached only after provideSurface has handed the surface
                // over.
                texture.setOnFrameAvailableListener(processor, processor.d)
            }

            // Creates the primary or secondary input surface of the dual processor
            14 -> {
                val processor = target as DualSurfaceProcessor
                processor.e++
                val request = argument as SurfaceRequest
                val renderer = processor.a
                GLUtils.d(renderer.a, true)
                GLUtils.c(renderer.c)
                val isPrimary = request.e
                // The request's e flag chooses the renderer texture: n when it is set, o
                // otherwise.
                val textureName = if (isPrimary) renderer.n else renderer.o
                val texture = SurfaceTexture(textureName)
                val size = request.b
                texture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(texture)
                request.provideSurface(surface, processor.c, SurfaceReleaseConsumer(processor, texture, surface))
                // The texture is stored in i or j depending on the flag. Only the secondary
                // texture gets its own frame listener.
                if (isPrimary) {
                    processor.i = texture
                } else {
                    processor.j = texture
                    texture.setOnFrameAvailableListener(processor, processor.d)
                }
            }

            else -> {
                // Every other type value, including unknown ones, adds an output to a
                // DualSurfaceProcessor, mirroring type 12 but with closer code 2.
                val processor = target as DualSurfaceProcessor
                val executor = processor.c
                val output = argument as SurfaceOutput
                val surface = output.getSurface(executor, SurfaceOutputCloser(2, processor, output))
                processor.a.g(surface)
                processor.h.put(output, surface)
            }
        }
    }
}
