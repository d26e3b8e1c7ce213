/*
 * Dispatches Wear data and message events to handler methods of a subclass, chosen by runtime
 * annotations. For each event the service scans its public methods. It picks those whose
 * OnWearableMessage or OnWearableData value is a prefix of the event path and invokes them by
 * reflection. createParameter fills each handler parameter from its Raw, Path or Data annotation.
 * onCreate injects fields through the Toothpick scope built by getScope, and onDestroy closes that
 * scope.
 */
package au.com.zenroto.android.feature.wear.base.service

import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.WearableListenerService
import com.google.gson.Gson
import com.patloew.rxwear.RxWear

import java.lang.annotation.Inherited
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import timber.log.Timber

import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

@Suppress("UNCHECKED_CAST")
abstract class APWearListenerService : WearableListenerService() {

    /**
     * Put on a public method to receive MessageEvents whose path starts with value; more than one
     * method may match one event.
     */
    @Inherited
    @Target(AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class OnWearableMessage(val value: String)

    /**
     * Like OnWearableMessage, but for each DataEvent in a changed buffer.
     */
    @Inherited
    @Target(AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class OnWearableData(val value: String)

    /**
     * Marks a parameter that receives the event object itself, which must fit the parameter type.
     */
    @Target(AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Raw

    /**
     * Marks a parameter filled from the JSON string stored under this key in the event's DataMap.
     */
    @Target(AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Data(val value: String = "payload")

    /**
     * Marks a parameter that receives the event path; the parameter type must accept a String.
     */
    @Target(AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Path

    /**
     * Opens the chain rootscope, appscope, this service and binds a new RxWear over
     * applicationContext into it. Each call installs another module.
     */
    fun getScope(): Scope {
        val scope = Toothpick.openScopes("rootscope", "appscope", this)
        val module = Module()
        module.bind(RxWear::class.java).toInstance(RxWear(applicationContext))
        scope.installModules(module)
        return scope
    }

    override fun onCreate() {
        super.onCreate()
        // The scope must exist before injection, so the inject call runs after super.onCreate.
        Toothpick.inject(this, getScope())
    }

    override fun onDestroy() {
        // Releases this service's scope and its RxWear binding before the platform teardown.
        Toothpick.closeScope(this)
        super.onDestroy()
    }

    override fun onDataChanged(dataEvents: DataEventBuffer) {
        for (i in 0 until dataEvents.count) {
            val dataEvent = dataEvents[i]
            // Methods are scanned once for every event. With a buffer of 3 events and 2 matching
            // handlers, 6 calls are made.
            for (method in javaClass.methods) {
                for (annotation in method.declaredAnnotations) {
                    if (annotation is OnWearableData && matchPatch(dataEvent.dataItem.uri.path, annotation.value)) {
                        callMethod(method, dataEvent)
                    }
                }
            }
        }
    }

    override fun onMessageReceived(messageEvent: MessageEvent) {
        // A single event can call several handlers, in the order that reflection returns them.
        for (method in javaClass.methods) {
            for (annotation in method.declaredAnnotations) {
                if (annotation is OnWearableMessage && matchPatch(messageEvent.path, annotation.value)) {
                    callMethod(method, messageEvent)
                }
            }
        }
    }

    /**
     * Prefix test: "/trackDetail" matches a path of "/trackDetail/42". A null path never matches.
     */
    private fun matchPatch(path: String?, compareAgainst: String): Boolean {
        return path?.startsWith(compareAgainst) ?: false
    }

    /**
     * Only access and invocation failures are caught and logged. An IllegalArgumentException from
     * parameter building is thrown out of the callback.
     */
    private fun callMethod(method: Method, dataObject: Any?) {
        try {
            val parameterTypes = method.parameterTypes
            // Handlers without parameters are called with no event data.
            if (parameterTypes.isEmpty()) {
                method.invoke(this)
                return
            }

            // The args are built one per parameter, in declared order, from that parameter's own
            // annotations.
            val argsToInject = parameterTypes.indices
                    .map { i ->
                        method.parameterAnnotations[i]
                                .let { createParameter(parameterTypes[i], it, dataObject) }
                    }
                    .toTypedArray()

            method.invoke(this, *argsToInject)
        } catch (e: IllegalAccessException) {
            Timber.e(e)
        } catch (e: InvocationTargetException) {
            Timber.e(e)
        }
    }

    /**
     * Only the first Raw, Path or Data annotation on a parameter counts; without one, the call
     * fails.
     */
    private fun <T> createParameter(argType: Class<T>, annotations: Array<Annotation>, dataObject: Any?): T? {
        val argAnnotation = findAnnotation(annotations)

        val parameter: T?
        parameter = when (argAnnotation) {
            is Raw -> handleRawData(argType, dataObject)
            is Path -> handlePathData(argType, dataObject)
            is Data -> handleDataData(argType, argAnnotation, dataObject)
            else -> throw IllegalArgumentException("Unexpected annotation on parameter, should be @Raw, @Data, or @Path")
        }

        return parameter
    }

    /**
     * Returns null when none of the three markers is present, which createParameter then rejects.
     */
    private fun findAnnotation(annotations: Array<Annotation>): Annotation? {
        for (annotation in annotations) {
            when (annotation) {
                is Data, is Raw, is Path -> return annotation
            }
        }
        return null
    }

    private fun <T> handleDataData(argType: Class<T>, argAnnotation: Annotation, dataObject: Any?): T? {
        return when (dataObject) {
            is MessageEvent -> {
                // A message's raw bytes are parsed as a DataMap. The string under the key and the
                // target class are then passed to Gson's c.
                val map = DataMap.fromByteArray(dataObject.data)
                val json = map.getString((argAnnotation as Data).value)
                Gson().c(argType, json)
            }
            is DataEvent -> {
                // For data events, the DataMap comes from the data item rather than from raw
                // bytes.
                val dataMap = DataMapItem.fromDataItem(dataObject.dataItem).dataMap
                Gson().c(argType, dataMap.getString((argAnnotation as Data).value))
            }
            else -> throw IllegalArgumentException("Unexpected data object: $dataObject while injecting argument of type ${argType.simpleName}")
        }
    }

    private fun <T> handlePathData(argType: Class<T>, dataObject: Any?): T? {
        // The check passes for String, CharSequence or Any parameters. Any other event type falls
        // through to the exception.
        if (argType.isAssignableFrom(String::class.java)) {
            when (dataObject) {
                is MessageEvent -> return dataObject.path as T
                is DataEvent -> return dataObject.dataItem.uri.path as T
            }
        }
        throw IllegalArgumentException("The only supported annotation for String argument is @Path.")
    }

    private fun <T> handleRawData(argType: Class<T>, dataObject: Any?): T? {
        // The event must match both the parameter type and the callback. A Raw MessageEvent
        // parameter on an OnWearableData handler receives a DataEvent, so the call throws.
        if (argType.isAssignableFrom(MessageEvent::class.java)
                && dataObject is MessageEvent) {
            return dataObject as T
        } else if (argType.isAssignableFrom(DataEvent::class.java)
                && dataObject is DataEvent) {
            return dataObject as T
        } else {
            throw IllegalArgumentException("The only supported annotation for MessageEvent/DataEvent argument is @Raw.")
        }
    }
}
