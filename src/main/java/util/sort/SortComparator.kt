/*
 * Orders values through one Comparator whose branch is chosen by the constructor's type. The
 * branches sort byte arrays, pairs by their span, sizes by area, strings by the number before the
 * first colon, files by date or name, report attributes by key, camera config options by id, or
 * Comparable values in natural order.
 */
package util.sort

import android.util.Size
import androidx.camera.core.impl.Config
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import java.io.File
import java.util.Comparator

/**
 * The type selects which comparison runs. Each branch casts both arguments, so mixing element
 * types throws ClassCastException. The kinds that compared Compose's internal layout items and
 * nodes and Crashlytics' private event-file prefix are not kept: nothing here can reach those
 * members, and nothing in the app sorts with them.
 */
public class SortComparator(val type: Int) : Comparator<Any?> {
    public override fun compare(o1: Any?, o2: Any?): Int {
        when (type) {
            2 -> {
                val a = o1 as ByteArray?
                val b = o2 as ByteArray?
                if (a === b) return 0
                // A null array sorts before any array.
                if (a == null) return -1
                if (b == null) return 1
                for (i in 0 until minOf(a.size, b.size)) {
                    // Bytes compare as signed values, so 0x80 (-128) sorts before 0x01. On a
                    // shared prefix the shorter array comes first, so [1, 2] against [1, 2, 3]
                    // returns -1.
                    if (a[i] != b[i]) return a[i] - b[i]
                }
                return if (a.size == b.size) 0 else a.size - b.size
            }

            3 -> {
                val a = o1 as Pair<*, *>
                val b = o2 as Pair<*, *>
                // Orders by span, second minus first, ascending. For example, (2, 5) has span 3
                // and (0, 10) has span 10, giving -7.
                return (a.second as Number).toInt() - (a.first as Number).toInt() -
                    ((b.second as Number).toInt() - (b.first as Number).toInt())
            }

            4 -> {
                val a = o1 as Size
                val b = o2 as Size
                // The products are taken in Long so that large areas cannot overflow Int. signum
                // reduces the result to -1, 0 or 1.
                return java.lang.Long.signum(
                    a.width.toLong() * a.height - b.getWidth().toLong() * b.getHeight()
                )
            }

            5 -> {
                val a = o1 as String
                val b = o2 as String
                // Only the text before the first colon counts. "12:30" against "9:00" gives 3. A
                // non-numeric prefix throws NumberFormatException.
                return a.split(":".toRegex()).dropLastWhile {
                    it.isEmpty()
                }.toTypedArray().get(0)
                    .toInt() - b.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray().get(0).toInt()
            }

            6 -> {
                val a = o1 as File
                val b = o2 as File
                // The arguments are swapped, so newer files sort first.
                return b.lastModified().compareTo(a.lastModified())
            }

            7 -> {
                val a = o1 as CrashlyticsReport.CustomAttribute
                val b = o2 as CrashlyticsReport.CustomAttribute
                return a.key.compareTo(b.key)
            }

            8 -> {
                val a = o1 as Config.Option<*>
                val b = o2 as Config.Option<*>
                // Options are ordered by their id.
                return a.id.compareTo(b.id)
            }

            9 -> {
                // Natural order. The right-hand value is passed to compareTo unchecked, even if it
                // is null.
                val a = o1 as Comparable<Any?>
                val b = o2 as Comparable<*>?
                return a.compareTo(b)
            }

            else -> {
                val firstFile = o1 as File
                val secondFile = o2 as File
                // Reverse name order: B.compareTo(A)
                return secondFile.name.compareTo(firstFile.name)
            }
        }
    }
}
