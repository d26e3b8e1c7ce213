/*
 * Qualifier that selects the injected source-track string used by CollectionDelegationFlow.
 */
package au.com.zenroto.android.feature.collectiondelegation.ui.flow

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class CollectionDelegationSourceTrack()
