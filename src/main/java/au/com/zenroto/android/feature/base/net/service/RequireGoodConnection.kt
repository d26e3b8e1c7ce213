/*
 * Marks service functions needing a good connection; the cache proxy reads it at runtime.
 */
package au.com.zenroto.android.feature.base.net.service

import java.lang.annotation.Inherited

import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.FUNCTION

@Target(FUNCTION)
@Inherited
@Retention(RUNTIME)
annotation class RequireGoodConnection
