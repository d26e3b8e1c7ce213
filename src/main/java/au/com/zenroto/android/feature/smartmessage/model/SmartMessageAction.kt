/*
 * A runtime-visible annotation for functions that carries a list of strings.
 */
package au.com.zenroto.android.feature.smartmessage.model

import java.lang.annotation.Inherited

@Inherited
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SmartMessageAction(
    val values: Array<String>
)
