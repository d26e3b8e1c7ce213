/*
 * Declares connect, read and write timeouts for one method, all in a single time unit. With
 * Kotlin's default runtime retention, reflection can read it.
 */
package au.com.zenroto.android.feature.base.net.service.timeout

import java.util.concurrent.TimeUnit

annotation class CustomTimeout(
    val connect: Int,
    val read: Int,
    val timeUnit: TimeUnit,
    val write: Int
)
