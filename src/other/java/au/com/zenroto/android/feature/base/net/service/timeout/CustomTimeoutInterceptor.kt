/*
 * Applies timeouts for a single call, taken from a CustomTimeout annotation on the Retrofit method
 * behind the request. Retrofit tags each request with an Invocation. If that tag or the annotation
 * is missing, the chain proceeds with its existing timeouts.
 */
package au.com.zenroto.android.feature.base.net.service.timeout

import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation
import timber.log.Timber

class CustomTimeoutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val invocation = chain.request().tag(Invocation::class.java)
        val method = invocation?.method()
        val annotation = method?.getAnnotation(CustomTimeout::class.java)
        var newChain = chain
        annotation?.apply {
            Timber.d("Applying custom timeout - $annotation for method $invocation via interceptor")
            // Each withX call returns a new chain, so the result is reassigned. For example,
            // connect=10, read=30, write=15 with SECONDS gives 10s connect, 15s write and 30s read
            // for this call only.
            newChain = chain.withConnectTimeout(connect, timeUnit)
            newChain = newChain.withWriteTimeout(write, timeUnit)
            newChain = newChain.withReadTimeout(read, timeUnit)
        }
        // Proceeds on the reconfigured chain, using the original request unchanged.
        return newChain.proceed(chain.request())
    }

}
