/*
 * Proxy handler that forwards calls to a service target and adds caching to methods annotated
 * Cacheable. Each call first reports to the connection checker whether the method carries
 * RequireGoodConnection. Cacheable calls get a key from the annotation's key strategy. Suspend
 * functions get a wrapping continuation that saves successful results before resuming the caller.
 * Observable and Flow results go to the result transformer with their element type.
 */
package au.com.zenroto.android.feature.base.net.service.cache

import app.clicks.SwitchCallback

import au.com.zenroto.android.feature.base.net.service.RequireGoodConnection

import io.reactivex.rxjava3.core.Observable

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.flow.Flow

import timber.log.Timber

class CacheProxyInvocationHandler<T>(
    private val target: T,
    private val resultTransformer: Cacheable.CacheResultTransformer,
    private val connectionChecker: SwitchCallback
) : InvocationHandler {

    /**
     * Overwritten on every call, so these hold only the latest invocation's values; the suspend
     * path copies them to locals before the continuation captures them.
     */
    private var cacheable: Cacheable? = null
    private var cacheKey: String? = null
    private var keyStrategy: Cacheable.CacheKeyStrategy? = null

    override fun invoke(proxy: Any, method: Method, args: Array<out Any>?): Any? {

        // True exactly when the method carries RequireGoodConnection; it reaches the checker
        // before any other handling, even for Object methods.
        val noConnection =
            method.declaringClass != Void::class.java && method.getAnnotation(RequireGoodConnection::class.java) != null
        connectionChecker(noConnection)

        val params = args ?: arrayOf()

        // Methods declared on Object, such as equals or hashCode, run on the handler itself rather
        // than on the target.
        if (method.declaringClass == Any::class.java) {
            return method.invoke(this, *params)
        }

        cacheable = method.getAnnotation(Cacheable::class.java)

        // Invoke the original method if it is not annotated as cacheable
        if (method.declaringClass == Void::class.java || cacheable == null) {
            return method.invoke(target, *params)
        }

        // A fresh strategy is created per call through its no-argument constructor; a strategy
        // class without one makes newInstance throw.
        keyStrategy = cacheable!!.keyStrategy.java.newInstance()
        cacheKey = keyStrategy?.getKey(method, params)

        Timber.d("cache key = %s , cacheKeyStrategy = %s", cacheKey, keyStrategy)

        // Finding a Continuation selects the coroutine path; the replacement below assumes it is
        // the last argument, where Kotlin places it.
        val continuation = params.firstOrNull { it is Continuation<*> } as? Continuation<Any?>
        val callCacheKey = cacheKey
        val callCacheable = cacheable

        return if (continuation != null) {
            /**
             * If the method is a suspend function then install a wrapped continuation to add the success response
             * to the cache.
             */
            val wrappedContinuation = object : Continuation<Any?> {
                override val context: CoroutineContext
                    get() = continuation.context

                // Only successful results are saved; a save exception is logged so the caller
                // still resumes with its result.
                override fun resumeWith(result: Result<Any?>) {
                    if (result.isSuccess) {
                        // call the cache result transformer
                        try {
                            resultTransformer.saveResponse(callCacheKey, callCacheable, result.getOrNull())
                        } catch (e: Exception) {
                            Timber.d("Error saving to cache", e)
                        }
                    }
                    // call the original continuation
                    continuation.resumeWith(result)
                }
            }

            // replace the original continuation with the wrapped one
            val newParams = params.take(params.size - 1).plus(wrappedContinuation)
            // The target's return value is passed back unchanged; caching happens only when
            // wrappedContinuation is resumed.
            method.invoke(target, *newParams.toTypedArray())
        } else {
            /**
             * Otherwise transform the returned Observable or Flow
             */
            // Get the first type argument of the return type, e.g. R of Observable<R>
            val genericType =
                (method.genericReturnType as? ParameterizedType)?.actualTypeArguments?.get(0)
            var result = method.invoke(target, *params)
            // For Observable<User>, genericType is User and the observable goes to
            // transformObservable; raw return types and other result types pass through untouched.
            if (genericType != null) {
                result = when (result) {
                    is Observable<*> -> {
                        resultTransformer.transformObservable(
                            result,
                            cacheKey,
                            cacheable,
                            genericType
                        )
                    }
                    is Flow<*> -> {
                        resultTransformer.transformFlow(
                            result,
                            cacheKey,
                            cacheable,
                            genericType
                        )
                    }
                    else -> result
                }
            }
            result
        }
    }
}
