/*
 * Lets a Retrofit interface method annotated with CustomTimeout override connect, write and read
 * timeouts for its own calls. All three values use the annotation's single time unit.
 */
package au.com.zenroto.android.feature.base.net.service.interceptor

import okhttp3.Interceptor
import okhttp3.Response

import retrofit2.Invocation

import timber.log.Timber

class CustomTimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val retrofitInvocationTag = chain.request().tag(Invocation::class.java)
        val method = retrofitInvocationTag?.method()
        val customTimeout = method?.getAnnotation(CustomTimeout::class.java)

        // Unannotated methods and requests not built by Retrofit keep the client's configured
        // timeouts.
        val customChain = if (customTimeout != null) {
            Timber.d("Applying custom timeout - $customTimeout for method $retrofitInvocationTag via interceptor")
            chain
                .withConnectTimeout(customTimeout.connect, customTimeout.timeUnit)
                .withWriteTimeout(customTimeout.write, customTimeout.timeUnit)
                .withReadTimeout(customTimeout.read, customTimeout.timeUnit)
        } else {
            chain
        }

        // The request itself is unchanged; only the chain carrying the timeouts differs.
        return customChain.proceed(chain.request())
    }
}
