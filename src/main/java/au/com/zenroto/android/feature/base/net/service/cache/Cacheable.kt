/*
 * Adds response caching to service methods through a runtime annotation read by reflection. A
 * CacheKeyStrategy turns the method and its arguments into a cache key. CacheResultTransformer
 * reads any stored value for that key and puts it in front of the live Observable or Flow. Each
 * live item goes to saveResponse, which runs it through every listed CacheWriter and stores each
 * result under that writer's Key, or under the request key for DefaultConverter.
 */
package au.com.zenroto.android.feature.base.net.service.cache

import au.com.zenroto.android.feature.base.data.sharedprefs.CachedResponseSharePreference
import io.reactivex.rxjava3.core.Observable
import java.lang.annotation.IncompleteAnnotationException
import java.lang.annotation.Inherited
import java.lang.reflect.Method
import java.lang.reflect.Type
import javax.inject.Inject
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import retrofit2.http.Path
import timber.log.Timber
import toothpick.InjectConstructor

/**
 * Add this annotation to methods of a Retrofit service to specify that the
 * response should be cached locally into the cached response shared preferences.
 *
 * The return type of the annotated method may be an rxjava Observable or a Flow.
 * A cached value, if present, is emitted first, followed by the network response,
 * which is then written back to the cache.
 *
 * Each [CacheWriter] listed in [value] writes its own entry. Writers other than
 * [DefaultConverter] must carry a [Key] annotation naming the entry they write;
 * [DefaultConverter] writes under the request's own cache key.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
@Inherited
annotation class Cacheable(
    val key: String = "",
    val keyStrategy: KClass<out CacheKeyStrategy> = CacheKeyStrategy.DEFAULT_STRATEGY::class,
    val value: Array<KClass<out CacheWriter<*, *>>> = [DefaultConverter::class]
) {

    /**
     * Its only state is the injected preference store, so one instance can serve many requests.
     */
    @InjectConstructor
    class CacheResultTransformer {

        @Inject
        lateinit var cachedResponseSharePreference: CachedResponseSharePreference

        //use for updating the cache with each emitted response
        fun saveResponse(
            cacheKey: String?,
            cacheableAnnotation: Annotation?,
            theValue: Any?
        ) {
            Timber.d("Saving response to cache using $cacheKey")
            // Throws if the caller passes null or an annotation that is not Cacheable.
            val annotation = cacheableAnnotation as Cacheable

            // This is set only when theValue is non-null, so a null response stores null under
            // every key.
            var value: Any? = null
            for (transformer in annotation.value.map { it.java }) {
                val keyAnnotation: Annotation? = transformer.getAnnotation(Key::class.java)
                // A writer that is neither DefaultConverter nor a subclass of it must carry Key,
                // or the save stops with an exception after earlier writers have already stored
                // their entries.
                if (keyAnnotation == null && !DefaultConverter::class.java.isAssignableFrom(transformer)) {
                    throw IncompleteAnnotationException(Key::class.java, transformer.name)
                }
                // For example, [DefaultConverter::class, a writer annotated Key("summary")] stores
                // the response under the request key and the writer's output under "summary".
                val classKey =
                    if (DefaultConverter::class.java.isAssignableFrom(transformer)) {
                        cacheKey
                    } else {
                        (keyAnnotation as? Key)?.value
                    }
                // Each writer is created afresh by reflection, so it needs a public no-argument
                // constructor.
                if (theValue != null) {
                    value = (transformer.newInstance() as CacheWriter<Any, Any>).transform(theValue)
                }
                // A null request key means DefaultConverter's output is not stored.
                if (classKey != null) {
                    cachedResponseSharePreference.cacheResponse(value, classKey)
                }
            }
        }


        /**
         * Reads the cache once, at call time rather than at collection. The returned flow emits
         * the cached value first, if any, then each network item, and each item is saved before
         * the collector receives it.
         */
        fun transformFlow(
            flowResponse: Flow<Any?>,
            cacheKey: String?,
            cacheableAnnotation: Annotation?,
            cacheApisReturnType: Type?
        ): Any? {
            // A blank key or an unknown return type skips the lookup, for example when the path
            // strategy found no Path parameters.
            val cachedResponse: Any? = if (cacheKey.isNullOrBlank() || cacheApisReturnType == null) {
                null
            } else {
                cachedResponseSharePreference.getCachedResponse(cacheKey, cacheApisReturnType)
            }

            // flattenConcat collects the inner flows in order, so the network flow starts only
            // after the cached value has been emitted. An exception thrown by saveResponse ends
            // the flow for the collector.
            return flowOf(
                cachedResponse?.let { flowOf(it) } ?: emptyFlow(),
                flowResponse.onEach(action = { emittedItem ->
                    saveResponse(cacheKey, cacheableAnnotation, emittedItem)
                })
            ).flattenConcat()
        }

        /**
         * Same contract as transformFlow, but for RxJava: the cache is read on the calling thread
         * when this is called, not on subscription.
         */
        fun transformObservable(
            observableResponse: Observable<*>,
            cacheKey: String?,
            cacheableAnnotation: Annotation?,
            cacheApisReturnType: Type?
        ): Any {
            val cachedResponse: Any? = if (cacheKey.isNullOrBlank() || cacheApisReturnType == null) {
                null
            } else {
                cachedResponseSharePreference.getCachedResponse(cacheKey, cacheApisReturnType)
            }

            // concat subscribes to the network Observable only after the cached one completes.
            // doOnNext saves each item before downstream sees it, and an exception from
            // saveResponse becomes onError.
            return Observable.concat(
                cachedResponse?.let { Observable.just(cachedResponse) } ?: Observable.empty(),
                observableResponse.doOnNext { networkResponse: Any? ->
                    saveResponse(cacheKey, cacheableAnnotation, networkResponse)
                }
            )
        }
    }

    /**
     * Names the entry that a non-default CacheWriter writes, and saveResponse checks the writer
     * class for it on every save.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
    @Inherited
    annotation class Key(val value: String)

    /**
     * Turns the invoked method and its argument array into a cache key, where null or blank means
     * no cache read.
     */
    interface CacheKeyStrategy {
        fun getKey(source: Any?, sourceArgs: Any?): String?

        class FROM_REQUEST_PATH_STRATEGY : CacheKeyStrategy
        {
            override fun getKey(source: Any?, sourceArgs: Any?): String?
            {
                // Anything other than a Method paired with an argument array yields null.
                return if( source !is Method ||  sourceArgs !is Array<*> ) {
                    null
                } else {
                    val annotation = source.getParameterAnnotations()
                    val stringBuilder = StringBuilder()
                    // Parameter annotations and arguments share an index, so annotation[i]
                    // describes sourceArgs[i].
                    for (i in annotation.indices) {
                        val singleAnnotationList: Array<Annotation> = annotation[i]
                        for (j in singleAnnotationList.indices)
                        {
                            val innerAnnotation = singleAnnotationList[j]

                            // Each Path parameter with a non-null argument appends its name, then
                            // its value. Path("id") with 42 and Path("page") with 3 give
                            // "id42page3", and null arguments are skipped.
                            if (innerAnnotation is Path && sourceArgs[i] != null) {
                                stringBuilder.append(innerAnnotation.value)
                                stringBuilder.append(sourceArgs[i])
                            }
                        }

                    }
                    // With no Path parameters the key is blank, so neither transform method reads
                    // the cache.
                    stringBuilder.toString()
                }
            }
        }


        class DEFAULT_STRATEGY : CacheKeyStrategy {
            override fun getKey(source: Any?, sourceArgs: Any?): String? {
                // Uses the fixed key from the method's own Cacheable annotation, and gives null
                // when the source is not a Method or carries no such annotation.
                return (source as? Method)?.getAnnotation(Cacheable::class.java)?.key
            }
        }
    }
}
