/*
 * Suspends until constraint tracking of a WorkSpec reports ConstraintsNotMet, then returns that
 * state's reason.
 */
package androidx.work.impl.workers

import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import java.util.Objects
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

// Initializing this file's class also computes the worker's log tag.
@JvmField
val a = 0.also { Logger.tagWithPrefix("ConstraintTrkngWrkr") }

internal suspend fun WorkConstraintsTracker.awaitConstraintsNotMet(spec: WorkSpec): Int {
    return track(spec)
        .onEach {
            Logger.get()
            Objects.toString(spec)
        }
        .filterIsInstance<ConstraintsState.ConstraintsNotMet>()
        .first()
        .reason
}
