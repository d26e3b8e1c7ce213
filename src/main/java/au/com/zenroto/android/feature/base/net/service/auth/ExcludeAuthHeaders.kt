package au.com.zenroto.android.feature.base.net.service.auth

/**
 * When applied to a service interface, its client is built without the authenticator.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class ExcludeAuthHeaders
