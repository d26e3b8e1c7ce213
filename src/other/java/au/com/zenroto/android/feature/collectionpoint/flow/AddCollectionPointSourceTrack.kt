/*
 * Qualifier that tells the source-track string binding apart from other strings; it applies to
 * fields only.
 */
package au.com.zenroto.android.feature.collectionpoint.flow

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class AddCollectionPointSourceTrack
