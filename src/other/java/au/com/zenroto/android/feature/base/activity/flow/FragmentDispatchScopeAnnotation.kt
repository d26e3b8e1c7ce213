/*
 * Runtime-retained injection scope annotation placed on FragmentDispatchManager to mark its scope.
 */
package au.com.zenroto.android.feature.base.activity.flow

import java.lang.annotation.Documented
import javax.inject.Scope

@Scope
@Documented
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentDispatchScopeAnnotation
