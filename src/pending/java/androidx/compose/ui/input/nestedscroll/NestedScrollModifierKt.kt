/*
 * Builds a composed modifier that keeps three things on each composition pass: a coroutine scope
 * wrapped in a CompositionScopedCoroutineScopeCanceller, a fallback NestedScrollDispatcher when
 * the caller passes none, and a NestedScrollModifierLocal joining the connection and the
 * dispatcher. Each kept value is read with f(), and it is created and stored with B only when that
 * read returns Composer.Companion.a.
 */
@file:JvmName("NestedScrollModifierKt")

package androidx.compose.ui.input.nestedscroll

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.EffectsKt
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectableValueKt
import outlined.ComposeOutline

fun Modifier.a(connection: NestedScrollConnection, dispatcher: NestedScrollDispatcher?): Modifier {
    return ComposedModifierKt.a(this, InspectableValueKt.a) { modifier: Modifier, composer: Composer, changed: Number ->
        ComposeOutline.startComposedGroup(changed, modifier, "\$this\$composed", composer, 410346167)
        ComposerKt.a
        composer.e(773894976)
        composer.e(-492369756)
        var scopeHolder = composer.f()
        val empty = Composer.Companion.a
        if (scopeHolder === empty) {
            val scope = EffectsKt.i(composer)
            val canceller = CompositionScopedCoroutineScopeCanceller(scope)
            composer.B(canceller)
            scopeHolder = canceller
        }
        composer.F()
        val coroutineScope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).e
        composer.F()
        composer.e(100475956)
        var nestedDispatcher = dispatcher
        // A null dispatcher is replaced by one created on the first pass; later passes read it
        // back with f() and cast it.
        if (nestedDispatcher == null) {
            composer.e(-492369756)
            var rememberedDispatcher = composer.f()
            if (rememberedDispatcher === empty) {
                rememberedDispatcher = NestedScrollDispatcher()
                composer.B(rememberedDispatcher)
            }
            composer.F()
            nestedDispatcher = rememberedDispatcher as NestedScrollDispatcher
        }
        composer.F()
        composer.e(1618982084)
        // Uses the non-short-circuit or, so H is called for all three keys even when an earlier
        // one already reported a change.
        val keysChanged = composer.H(connection) or composer.H(nestedDispatcher) or composer.H(coroutineScope)
        var modifierLocal = composer.f()
        if (keysChanged || modifierLocal === empty) {
            // The current scope is written into the dispatcher's b only when the local is rebuilt.
            nestedDispatcher.b = coroutineScope
            modifierLocal = NestedScrollModifierLocal(connection, nestedDispatcher)
            composer.B(modifierLocal)
        }
        composer.F()
        val local = modifierLocal as NestedScrollModifierLocal
        composer.F()
        local
    }
}
