/*
 * Qualifier marking the injected source-track string, restricted to fields.
 */
package au.com.zenroto.android.feature.collectiondelegation.flow

import javax.inject.Qualifier

@Target(AnnotationTarget.FIELD)
@Qualifier
annotation class CollectionDelegationSourceTrack
