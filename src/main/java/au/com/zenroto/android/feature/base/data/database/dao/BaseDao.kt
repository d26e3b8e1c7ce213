/*
 * Generic Room insert contract for one or many entities, where a conflicting existing row is
 * replaced rather than failing.
 */
package au.com.zenroto.android.feature.base.data.database.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import java.util.ArrayList

interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(savedBillsEntity: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entity: ArrayList<@JvmSuppressWildcards T>)
}
