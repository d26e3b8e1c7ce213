/*
 * Collapses a list to its last Add, carrying the newest object. If there is no Add, or the list is
 * empty, the list is returned as is. Otherwise that Add is mutated in place to hold the last
 * element's obj and returned alone. For example, [Add(a), Update(b)] becomes [Add(b)].
 */
package au.com.zenroto.android.feature.track.service

import au.com.zenroto.android.feature.track.model.Add
import au.com.zenroto.android.feature.track.model.Identifiable
import au.com.zenroto.android.feature.track.model.Operation

object Step3ShouldAddWhenOnlyUpdateAndAddLeft : OperationMergeRule {
    override fun <T : Identifiable> apply(list: List<Operation<T>>): List<Operation<T>> {
        // An empty list returns early; otherwise the last element supplies the object that
        // survives.
        val updated = list.lastOrNull() ?: return list

        val indexOfLastAdd = list.listIterator(list.size).run {
            while (hasPrevious()) {
                if (previous() is Add) {
                    return@run nextIndex()
                }
            }
            -1
        }

        // Anything after the last Add is dropped. Because apply changes the existing Add, the
        // input list also sees the new obj.
        return if (indexOfLastAdd != -1) list[indexOfLastAdd].let { listOf(
                it.apply {
                    this.obj = updated.obj
                }
        ) } else list
    }
}
