/*
 * Qualifier marking the injected source-track String field in RegistrationFlow.
 */
package au.com.zenroto.android.feature.onereg.registration.flow

import javax.inject.Qualifier

@Target(AnnotationTarget.FIELD)
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RegistrationSourceTrack
