/*
 * Qualifier for the injected source-track String. Runtime retention keeps it visible to injection,
 * and it can be applied only to fields.
 */
package au.com.zenroto.android.feature.collectionpoint.ui.flow

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class AddCollectionPointSourceTrack
