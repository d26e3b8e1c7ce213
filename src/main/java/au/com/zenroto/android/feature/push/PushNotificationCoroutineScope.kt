/*
 * Runtime-retained field qualifier that tags the push notification CoroutineScope for injection.
 */
package au.com.zenroto.android.feature.push

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
@Qualifier
annotation class PushNotificationCoroutineScope
