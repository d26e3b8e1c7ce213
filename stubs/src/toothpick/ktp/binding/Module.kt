// Stand-in for Toothpick KTP's binding DSL, module { bind<T>()... } (toothpick ktp is not served
// here), over the served Toothpick 3.1.0 Module.
package toothpick.ktp.binding

import toothpick.config.Binding
import toothpick.config.Module

fun module(bindings: Module.() -> Unit): Module = Module().apply(bindings)

inline fun <reified T : Any> Module.bind(): Binding<T>.CanBeNamed = bind(T::class.java)
