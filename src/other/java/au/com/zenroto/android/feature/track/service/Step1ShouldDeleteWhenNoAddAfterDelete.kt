/*
 * Reduces a list to its last Delete when that Delete comes after every Add. Two backward scans
 * find the index of the last Add and of the last Delete, with -1 where none exists. For example,
 * [Add, Update, Delete] gives indexes 0 and 2 and reduces to [Delete]. [Delete, Add] gives 1 and 0
 * and is returned unchanged, as is an empty list.
 */
package au.com.zenroto.android.feature.track.service

import au.com.zenroto.android.feature.track.model.Add
import au.com.zenroto.android.feature.track.model.Delete
import au.com.zenroto.android.feature.track.model.Identifiable
import au.com.zenroto.android.feature.track.model.Operation

// -------------------------------------------------------------------------
// We shouldn't delete a record if there's an add lastly and delete firstly.
// It's as same as to delete a non-existed record which doesn't make sense.
// -------------------------------------------------------------------------
object Step1ShouldDeleteWhenNoAddAfterDelete : OperationMergeRule {
    override fun <T : Identifiable> apply(list: List<Operation<T>>): List<Operation<T>> {
        // After previous() returns element i, nextIndex() equals i, so this yields the index of
        // the last Add.
        val indexOfAdd = list.listIterator(list.size).run {
            while (hasPrevious()) {
                previous().apply {
                    if (this is Add) {
                        return@run nextIndex()
                    }
                }
            }
            // Reached only when no Add exists; the cursor is at the start, so previousIndex() is
            // -1.
            previousIndex()
        }
        val indexOfDelete = list.listIterator(list.size).run {
            while (hasPrevious()) {
                previous().apply {
                    if (this is Delete) {
                        return@run nextIndex()
                    }
                }
            }
            previousIndex()
        }

        // A Delete with no Add also reduces, since -1 < index. With neither type, -1 < -1 is false
        // and the list stays whole.
        return if (indexOfAdd < indexOfDelete) listOf(list[indexOfDelete]) else list
    }
}
