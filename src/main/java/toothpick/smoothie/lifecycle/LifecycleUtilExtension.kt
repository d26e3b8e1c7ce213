package toothpick.smoothie.lifecycle

import androidx.lifecycle.LifecycleOwner
import toothpick.Scope

/**
 * Extensions to close Scopes at the end of certain lifecycles.
 */
fun Scope.closeOnDestroy(owner: LifecycleOwner): Scope = apply { LifecycleUtil.closeOnDestroy(owner, this) }
