/*
 * Retained at runtime so CustomTimeoutInterceptor can read it by reflection from the Retrofit
 * interface method.
 */
package au.com.zenroto.android.feature.base.net.service.interceptor

import java.util.concurrent.TimeUnit

@Retention(AnnotationRetention.RUNTIME)
annotation class CustomTimeout(
    val connect: Int,
    val read: Int,
    val timeUnit: TimeUnit,
    val write: Int
)
