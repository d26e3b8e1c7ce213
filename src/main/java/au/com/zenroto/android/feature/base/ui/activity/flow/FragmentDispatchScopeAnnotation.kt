/*
 * Runtime-retained injection scope annotation that FragmentDispatchManager is marked with.
 */
package au.com.zenroto.android.feature.base.ui.activity.flow

import javax.inject.Scope

@Retention(AnnotationRetention.RUNTIME)
@Scope
@MustBeDocumented
annotation class FragmentDispatchScopeAnnotation
