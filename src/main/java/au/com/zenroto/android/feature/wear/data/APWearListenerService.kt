package au.com.zenroto.android.feature.wear.data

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

/**
 * Sends wearable data and messages by reflection to public methods marked OnWearableData or
 * OnWearableMessage, filling each parameter from its Raw, Path or Data marker.
 */
abstract class APWearListenerService : WearableListenerService() {

    /**
     * Marker for annotating [APWearListenerService] methods that receive
     * [DataEvent].
     *
     * @param value The path that this method should be called for.
     */
    @Target(AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.RUNTIME)
    @Inherited
    annotation class OnWearableData(val value: String)

    /**
     * Marker for annotating [APWearListenerService] methods that receive
     * [MessageEvent].
     *
     * @param value The path that this method should be called for.
     */
    @Target(AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.RUNTIME)
    @Inherited
    annotation class OnWearableMessage(val value: String)

    /**
     * Marker for annotating an [APWearListenerService] method parameter to receive the
     * [MessageEvent] or [DataEvent] received from Wearable API.
     *
     * @see DataEvent
     * @see MessageEvent
     */
    @Target(AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Raw

    /**
     * Marker for annotating an [APWearListenerService] method `String` parameter
     * to receive path from DataItem or MessageEvent.
     */
    @Target(AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Path

    /**
     * Marker for annotating an [APWearListenerService] method parameter to receive the
     * deserialized value from the [DataMap] or [MessageEvent] received
     * from the Wearable API. It should be specified with the key used when adding it to the DataMap or
     * MessageEvent.
     *
     * @see DataEvent
     * @see DataMap
     * @see MessageEvent
     */
    @Target(AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Data(val value: String ="payload")

    private fun callMethod(method: Method, dataObject: Any?) {
        try {
            // Create an array of method parameter instances, injecting each one as necessary.
            val types = method.parameterTypes
            if (types.isEmpty()) {
                // If the method has no parameters, short-circuit and call it.
                method.invoke(this)
                return
            }
            val parameters = arrayOfNulls<Any>(types.size)
            val parameterAnnotations = method.parameterAnnotations

            // Loop through parameter types instantiating objects one-by-one.
            for (i in types.indices) {
                val type = types[i]
                val annotations = parameterAnnotations[i]
                parameters[i] = createParameter(type, annotations, dataObject)
            }

            // Finally, invoke the method with the parameters.
            method.invoke(this, *parameters)
        } catch (e: IllegalAccessException) {
            // Only these two exceptions are caught. An IllegalArgumentException from
            // createParameter leaves this method and stops dispatch of the remaining events and
            // handlers.
            Timber.e(e)
        } catch (e: InvocationTargetException) {
            Timber.e(e)
        }
    }

    private fun createParameter(
        type: Class<*>,
        annotations: Array<Annotation>,
        dataObject: Any?
    ): Any? {
        var parameter: Any? = null
        // Only the first Raw, Path or Data marker on a parameter counts. A parameter with none of
        // them throws.
        when (val annotation = findAnnotation(annotations)) {
            is Raw -> parameter = handleRawData(type, dataObject)
            is Path -> parameter = handlePathData(type, dataObject)
            is Data -> parameter = handleDataData(type, annotation, dataObject)
            else -> throw  IllegalArgumentException("Unexpected annotation on parameter, should be @Raw, @Data, or @Path")
        }
        return parameter
    }

    private fun findAnnotation(annotations: Array<Annotation>): Annotation? {
        for (annotation in annotations) {
            if (annotation is Data || annotation is Raw || annotation is Path) {
                return annotation
            }
        }
        return null
    }

    private fun handleDataData(
        type: Class<*>,
        annotation: Annotation,
        dataObject: Any?
    ): Any? {
        // The value is read as a string stored under the Data key, which defaults to "payload".
        // Anything other than a MessageEvent or DataEvent throws.
        when (dataObject) {
            is MessageEvent -> {
                return Gson().fromJson(
                    DataMap.fromByteArray(dataObject.data).getString((annotation as Data).value),
                    type
                )
            }
            is DataEvent -> {
                return Gson().fromJson(
                    DataMapItem.fromDataItem(dataObject.dataItem).dataMap
                        .getString((annotation as Data).value),
                    type
                )
            }
            else -> {
                throw IllegalArgumentException(
                    "Unexpected data object: " +
                            dataObject +
                            " while injecting argument of type " +
                            type.simpleName
                )
            }
        }
    }

    private fun handlePathData(type: Class<*>, dataObject: Any?): Any? {
        // Passes for any type String can be assigned to, such as String, CharSequence or Any.
        if (type.isAssignableFrom(String::class.java)) {
            when (dataObject) {
                is MessageEvent -> {
                    return dataObject.path
                }
                is DataEvent -> {
                    return dataObject.dataItem.uri.path
                }
            }
        }
        throw IllegalArgumentException(
            "The only supported annotation for String argument is @Path."
        )
    }

    private fun handleRawData(type: Class<*>, dataObject: Any?): Any? {
        // The parameter type must accept the event's own class. A MessageEvent parameter given a
        // DataEvent throws.
        if ((type.isAssignableFrom(MessageEvent::class.java) && dataObject is MessageEvent)
            || (type.isAssignableFrom(DataEvent::class.java) && dataObject is DataEvent)
        ) {
            return dataObject
        }

        throw IllegalArgumentException(
            "The only supported annotation for MessageEvent/DataEvent argument is @Raw."
        )
    }

    /**
     * Matches on a substring: an incoming "/sync/parcels" matches both "/sync" and "/parcels". A
     * null incoming path never matches.
     */
    private fun matchPatch(incomingPath: String?, annotatedPath: String): Boolean {
        return incomingPath?.contains(annotatedPath) ?: false
    }

    fun getScope(): Scope {
        // Opens the chain rootscope, then appscope, then this service, and binds a new RxWear on
        // the service's scope.
        val scope = Toothpick.openScopes("rootscope", "appscope", this)
        val module = toothpick.config.Module()
        module.bind(RxWear::class.java).toInstance(RxWear(applicationContext))
        scope.installModules(module)
        return scope
    }

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate so that applicationContext is ready for RxWear.
        Toothpick.inject(this, getScope())
    }

    override fun onDestroy() {
        Toothpick.closeScope(this)
        super.onDestroy()
    }

    override fun onDataChanged(dataEventBuffer: DataEventBuffer) {
        val count = dataEventBuffer.count
        for (i in 0 until count) {

            val event = dataEventBuffer[i]!!
            // Search through all methods
            for (method in this.javaClass.methods) {

                // Every matching method is called, so one event can reach several handlers, and
                // reflection fixes no order among them.
                for (annotation in method.declaredAnnotations) {
                    // If the method is one that has been annotated to receive data, and is for this data...
                    if (annotation is OnWearableData) {
                        if (matchPatch(event.dataItem.uri.path, annotation.value)) {
                            // Call the method and inject the correct parameters.
                            callMethod(method, event)
                        }
                    }
                }
            }
        }
    }

    override fun onMessageReceived(messageEvent: MessageEvent) {
        // Search through all methods
        for (method in this.javaClass.methods) {

            for (annotation in method.declaredAnnotations) {
                // If the method is one that has been annotated to receive messages, and is for this message...
                if (annotation is OnWearableMessage) {
                    if (matchPatch(messageEvent.path, annotation.value)) {
                        // Call the method and inject the correct parameters.
                        callMethod(method, messageEvent)
                    }
                }
            }
        }
    }
}
