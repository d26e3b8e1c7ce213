/*
 * Runs a stored action as a Runnable. The kind only decides whether a static field is read first:
 * kinds 1 and 3 read one, and every other kind, including unknown values, invokes the action
 * directly.
 */
package app.tasks

import androidx.compose.ui.Actual_androidKt
import androidx.compose.ui.viewinterop.AndroidViewHolder

class InvokeRunnable(
    private val action: () -> Unit,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                action()
            }
            1 -> {
                // Read only so that the owning class's static state is initialized
                val handler = Actual_androidKt.a
                action()
            }
            2 -> {
                action()
            }
            3 -> {
                // As in kind 1, the value read is unused; only the access happens before the
                // action runs.
                val update = AndroidViewHolder.s
                action()
            }
            4 -> {
                action()
            }
            else -> {
                action()
            }
        }
    }
}
