package au.com.zenroto.android.feature.base.dao

import java.util.ArrayList

/**
 * Base DAO interface with the insert functions shared by all DAOs
 */
interface BaseDao<T>
{
    /**
     * Inserts data into database
     * @param data Data to be inserted
     */
    fun insert(data: T)

    /**
     * Inserts data into database (bulk insert)
     * @param data Data to be inserted
     */
    fun insertAll(data: ArrayList<T>)
}
