// Stand-in for Toothpick KTP's KTP entry point (toothpick ktp is not served here), over the served
// Toothpick 3.1.0 runtime.
package toothpick.ktp

import toothpick.Scope
import toothpick.Toothpick

object KTP {
    fun openRootScope(): Scope = Toothpick.openRootScope()

    fun openScopes(vararg names: Any): Scope = Toothpick.openScopes(*names)

    /** Closes the scope of that name; given a scope itself, closes that scope. */
    fun closeScope(name: Any) = Toothpick.closeScope(if (name is Scope) name.name else name)
}
