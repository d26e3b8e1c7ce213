/*
 * Routes each value from a Consumer callback to one of several targets, picking the branch by the
 * integer type fixed at construction. Types 0 to 2 cast the target, and for 1 and 2 the value too,
 * then make one call. Every other type treats the value as transformation info and the target as a
 * map from OutConfig to SurfaceEdge, and gives each edge its own rotation.
 */
package app.camera

import androidx.camera.core.Logger
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.impl.utils.TransformUtils
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.util.OutConfig
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo

import kotlinx.coroutines.channels.BufferedChannel

import app.camera2.SurfaceEdgeUpdater

/**
 * Consumer that hands each accepted value to [target] in the way selected by [type].
 */
class ConsumerDispatcher(@JvmField val target: Any?, @JvmField val type: Int) : Consumer<Any?> {

    /**
     * Every cast is unchecked, so a target or value of the wrong type throws ClassCastException
     * here and not when the dispatcher is built.
     */
    override fun accept(t: Any?) {
        when (type) {
            0 -> {
                Logger.c("SurfaceViewImpl")
                // Type 0 ignores the value and allows a null target, in which case only the log
                // call runs.
                val listener = target as androidx.camera.view.b?
                if (listener != null) {
                    listener.a()
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (target as CallbackToFutureAdapter.Completer<SurfaceRequest.Result>).b(t as SurfaceRequest.Result)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (target as BufferedChannel<WindowLayoutInfo>).q(t as WindowLayoutInfo)
            }
            else -> {
                val info = t as SurfaceRequest.TransformationInfo
                @Suppress("UNCHECKED_CAST")
                for (entry in (target as Map<OutConfig, SurfaceEdge>).entries) {
                    // With info.b() of 270 and key.c() of 90 the difference is 180, and when
                    // key.g() is true it becomes -180 before TransformUtils.g is applied.
                    var rotation = info.b() - entry.key.c()
                    if (entry.key.g()) {
                        rotation = -rotation
                    }
                    val rotationDegrees = TransformUtils.g(rotation)
                    val surfaceEdge = entry.value
                    // One SurfaceEdgeUpdater is built per map entry with -1 as its last argument,
                    // so an empty map makes no calls.
                    Threads.c(SurfaceEdgeUpdater(surfaceEdge, rotationDegrees, -1))
                }
            }
        }
    }
}
