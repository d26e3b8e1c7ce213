/*
 * Runtime-retained annotation for functions, carrying any number of strings.
 */
package au.com.zenroto.android.feature.smartmessagemodel.model

import java.lang.annotation.Inherited

@Inherited
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class SmartMessageAction(vararg val values: String)
