package au.com.zenroto.android.feature.base.net.service

/**
 * Runtime retention lets this marker be found by reflection.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExcludeAuthHeaders
