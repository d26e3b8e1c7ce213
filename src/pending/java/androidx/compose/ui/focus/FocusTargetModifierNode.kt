package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.modifier.EmptyMap
import androidx.compose.ui.modifier.ModifierLocalMap
import androidx.compose.ui.modifier.ModifierLocalNode
import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.ObserverNode
import androidx.compose.ui.node.ObserverNodeKt

class FocusTargetModifierNode : Modifier.Node(), ObserverNode, ModifierLocalNode {

    @JvmField
    var v: FocusStateImpl = FocusStateImpl.Inactive

    /**
     * Compares v before and after K, so FocusEventModifierNodeKt.b runs only when v differs
     * afterwards and not on every call.
     */
    override fun B() {
        val previousState = this.v
        K()
        if (previousState != this.v) {
            FocusEventModifierNodeKt.b(this)
        }
    }

    /**
     * Active and Captured nodes call the owner's l(true). ActiveParent nodes first notify the
     * event nodes through L and then drop to Inactive. Inactive nodes only notify, and any other
     * state does nothing.
     */
    override fun I() {
        val state = this.v
        if (state == FocusStateImpl.Active || state == FocusStateImpl.Captured) {
            DelegatableNodeKt.f(this).getFocusOwner().l(true)
        } else {
            val activeParent = FocusStateImpl.ActiveParent
            val inactive = FocusStateImpl.Inactive
            if (state == activeParent) {
                L()
                this.v = inactive
            } else if (state == inactive) {
                L()
            }
        }
    }

    fun J(): FocusPropertiesImpl {
        val focusPropertiesImpl = FocusPropertiesImpl()
        val self = this.e
        check(self.u)
        // Walk up through the ancestors, applying focus properties until the next focus target.
        var current: Modifier.Node? = self.o
        var layoutNode: LayoutNode? = DelegatableNodeKt.e(this)
        while (layoutNode != null) {
            if ((layoutNode.L.e.n and 0xc00) != 0) {
                while (current != null) {
                    val kindSet = current.m
                    if ((kindSet and 0xc00) != 0) {
                        // A node carrying the 0x400 bit ends the walk at once and returns what was
                        // applied so far. Any other node with a 0xc00 bit must be a
                        // FocusPropertiesModifierNode, or check throws IllegalStateException, and
                        // each writes into the same properties object in the order the walk meets
                        // it.
                        if ((kindSet and 0x400) != 0) {
                            return focusPropertiesImpl
                        }
                        check(current is FocusPropertiesModifierNode)
                        current.D(focusPropertiesImpl)
                    }
                    current = current.o
                }
            }
            layoutNode = layoutNode.D()
            current = layoutNode?.L?.d
        }
        return focusPropertiesImpl
    }

    fun K() {
        val state = this.v
        if (state == FocusStateImpl.Active || state == FocusStateImpl.Captured) {
            // The result is captured inside the block passed to ObserverNodeKt.a. Reading it
            // afterwards assumes that block ran, since an unset lateinit local throws
            // UninitializedPropertyAccessException. When the properties' a() is false, the owner
            // is called with l(true).
            lateinit var focusProperties: FocusProperties
            ObserverNodeKt.a(this) {
                focusProperties = J()
            }
            if (!focusProperties.a()) {
                DelegatableNodeKt.f(this).getFocusOwner().l(true)
            }
        }
    }

    fun L() {
        val self = this.e
        check(self.u)
        // Notify the focus event nodes above this one, up to the next focus target.
        var current: Modifier.Node? = self.o
        var layoutNode: LayoutNode? = DelegatableNodeKt.e(this)
        while (layoutNode != null) {
            if ((layoutNode.L.e.n and 0x1400) != 0) {
                while (current != null) {
                    val kindSet = current.m
                    // Unlike J, this walk skips a node with the 0x400 bit instead of stopping
                    // there, so the scan continues until D() returns null. Each remaining 0x1400
                    // match must be a FocusEventModifierNode and is passed to the owner's c.
                    if ((kindSet and 0x1400) != 0 && (kindSet and 0x400) == 0) {
                        check(current is FocusEventModifierNode)
                        DelegatableNodeKt.f(this).getFocusOwner().c(current)
                    }
                    current = current.o
                }
            }
            layoutNode = layoutNode.D()
            current = layoutNode?.L?.d
        }
    }

    override fun g(local: ProvidableModifierLocal<*>): Any? {
        val self = this.e
        val attached = self.u
        // Both checks test the same value, so a false one throws IllegalArgumentException from
        // require, and check is never reached.
        require(attached)
        check(attached)
        // Look for the nearest ancestor that provides this modifier local.
        var current: Modifier.Node? = self.o
        var layoutNode: LayoutNode? = DelegatableNodeKt.e(this)
        while (layoutNode != null) {
            if ((layoutNode.L.e.n and 0x20) != 0) {
                while (current != null) {
                    if ((current.m and 0x20) != 0 && current is ModifierLocalNode) {
                        // The first ModifierLocalNode whose map answers true to a(local) supplies
                        // the value through b(local). When no node holds the local, the result
                        // comes from invoking local.a instead.
                        if (current.v().a(local)) {
                            return current.v().b(local)
                        }
                    }
                    current = current.o
                }
            }
            layoutNode = layoutNode.D()
            current = layoutNode?.L?.d
        }
        return local.a.invoke()
    }

    override fun v(): ModifierLocalMap {
        return EmptyMap.a
    }

    /**
     * Has a private constructor and one shared instance, e, so identity equality and a fixed hash
     * make every use compare equal. a builds a fresh node, while d returns the node it receives
     * unchanged.
     */
    class FocusTargetModifierElement private constructor() : ModifierNodeElement<FocusTargetModifierNode>() {

        override fun d(node: FocusTargetModifierNode): FocusTargetModifierNode {
            return node
        }

        override fun a(): FocusTargetModifierNode {
            return FocusTargetModifierNode()
        }

        override fun equals(other: Any?): Boolean {
            return other === this
        }

        override fun hashCode(): Int {
            return 1739042953
        }

        companion object {
            @JvmField
            val e = FocusTargetModifierElement()
        }
    }
}
