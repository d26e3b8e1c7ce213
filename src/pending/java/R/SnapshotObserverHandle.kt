/*
 * Holds one of two observer kinds and, on dispose, removes it from the matching collection while
 * holding c's lock; the constructor used decides which. Disposing a single-argument observer also
 * calls e(a) afterward.
 */
package R

import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.a
import androidx.compose.runtime.snapshots.c
import androidx.compose.runtime.snapshots.e
import androidx.compose.runtime.snapshots.h
import androidx.compose.runtime.snapshots.i

class SnapshotObserverHandle : ObserverHandle {
    /**
     * 1 for the single-argument observer, 0 for the set-and-snapshot one; dispose branches on it.
     */
    val kind: Int
    val observer: Any

    constructor(observer: (Any) -> Unit) {
        this.kind = 1
        this.observer = observer
    }

    constructor(observer: (Set<Any>, Snapshot) -> Unit) {
        this.kind = 0
        this.observer = observer
    }

    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        val observer = this.observer
        when (kind) {
            0 -> {
                synchronized(c) { h = h - (observer as (Set<Any>, Snapshot) -> Unit) }
                return
            }
            else -> {
                synchronized(c) { i = i - (observer as (Any) -> Unit) }
                e(a)
            }
        }
    }
}
