/*
 * Implements BranchLocationDao with Room for the branch_location table. The constructor builds
 * three statement adapters. The insert and update adapters bind an entity's fourteen columns into
 * fixed SQL positions, and the delete adapter binds only id. insert and insertAll drive the
 * insertion adapter inside an explicit blocking transaction on the shared database object.
 * getAllBranchLocations and searchBranchLocations take a pooled query and run it through
 * CoroutinesRoom so the caller suspends. They map each cursor row back into a
 * BranchLocationEntity, then close the cursor and release the query.
 */
package au.com.zenroto.android.feature.postcode.data.database.dao

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import au.com.zenroto.android.feature.base.data.database.APDatabase_Impl
import au.com.zenroto.android.feature.postcode.data.database.entity.BranchLocationEntity

import java.util.concurrent.Callable

/**
 * Every method works against the single __db passed in; the adapters and queries below all use
 * that one database object.
 */
class BranchLocationDao_Impl(val __db: APDatabase_Impl)  : BranchLocationDao {
    /**
     * Writes rows with INSERT OR REPLACE; insert and insertAll both go through this adapter, so
     * its SQL alone decides what happens on a key conflict.
     */
    private val __insertionAdapterOfBranchLocationEntity: EntityInsertionAdapter<BranchLocationEntity>

    /**
     * Holds the DELETE statement that removes one row per entity it is given.
     */
    private val __deletionAdapterOfBranchLocationEntity: EntityDeletionOrUpdateAdapter<BranchLocationEntity>

    /**
     * Rewrites every column of the row whose id equals the entity's id.
     */
    private val __updateAdapterOfBranchLocationEntity: EntityDeletionOrUpdateAdapter<BranchLocationEntity>

    /**
     * All three adapters are built once per DAO and hold __db; each pairs the SQL string from
     * createQuery with a bind that fills that string's placeholders from one entity.
     */
    init {
        this.__insertionAdapterOfBranchLocationEntity = object : EntityInsertionAdapter<BranchLocationEntity>(__db) {
            override fun createQuery(): String {
                // Placeholders 1 to 14 follow the column list in order, and bind below must use
                // the same numbering. nullif(?, 0) turns an id of 0 into NULL, so an entity with
                // id 0 is inserted with a NULL id rather than 0. An entity with id 7 is written as
                // 7 and, under OR REPLACE, replaces any existing row that conflicts with it
                // instead of failing.
                return "INSERT OR REPLACE INTO `branch_location` (`id`,`postcode`,`locality`,`state`,`comments`,`delivery`,`presort`,`parcelzone`,`bspnumber`,`bspname`,`category`,`longitude`,`latitude`,`revision`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }

            // Each nullable field gets an explicit bindNull when null, so a statement reused for
            // several entities never keeps the value bound for the previous entity at that
            // position.
            override fun bind(statement: SupportSQLiteStatement, value: BranchLocationEntity) {
                // id is a non-null Int widened to Long; a value of 0 here is the one the nullif in
                // the SQL stores as NULL.
                statement.bindLong(1, value.id.toLong())
                if (value.postcode == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, value.postcode!!)
                }
                if (value.locality == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, value.locality!!)
                }
                if (value.state == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, value.state!!)
                }
                if (value.comments == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, value.comments!!)
                }
                if (value.delivery == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, value.delivery!!)
                }
                if (value.presort == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, value.presort!!)
                }
                if (value.parcelzone == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, value.parcelzone!!)
                }
                if (value.bspnumber == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, value.bspnumber!!)
                }
                if (value.bspname == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, value.bspname!!)
                }
                if (value.category == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, value.category!!)
                }
                // longitude and latitude are bound with bindString like the other fields, and the
                // queries read them back with getString, so the entity carries them as strings in
                // both directions.
                if (value.longitude == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, value.longitude!!)
                }
                if (value.latitude == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, value.latitude!!)
                }
                if (value.revision == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, value.revision!!)
                }
            }
        }
        this.__deletionAdapterOfBranchLocationEntity = object : EntityDeletionOrUpdateAdapter<BranchLocationEntity>(__db) {
            override fun createQuery(): String {
                return "DELETE FROM `branch_location` WHERE `id` = ?"
            }

            override fun bind(statement: SupportSQLiteStatement, value: BranchLocationEntity) {
                // Only the key is bound; an entity whose id matches no row leaves the table
                // unchanged.
                statement.bindLong(1, value.id.toLong())
            }
        }
        this.__updateAdapterOfBranchLocationEntity = object : EntityDeletionOrUpdateAdapter<BranchLocationEntity>(__db) {
            override fun createQuery(): String {
                // OR ABORT makes a constraint conflict fail the statement rather than replace
                // rows. The SET id and WHERE id placeholders receive the same value, so an update
                // never moves a row to a different key.
                return "UPDATE OR ABORT `branch_location` SET `id` = ?,`postcode` = ?,`locality` = ?,`state` = ?,`comments` = ?,`delivery` = ?,`presort` = ?,`parcelzone` = ?,`bspnumber` = ?,`bspname` = ?,`category` = ?,`longitude` = ?,`latitude` = ?,`revision` = ? WHERE `id` = ?"
            }

            override fun bind(statement: SupportSQLiteStatement, value: BranchLocationEntity) {
                // Positions 1 to 14 follow the SET list, in the same order as the insert binding.
                statement.bindLong(1, value.id.toLong())
                if (value.postcode == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, value.postcode!!)
                }
                if (value.locality == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, value.locality!!)
                }
                if (value.state == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, value.state!!)
                }
                if (value.comments == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, value.comments!!)
                }
                if (value.delivery == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, value.delivery!!)
                }
                if (value.presort == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, value.presort!!)
                }
                if (value.parcelzone == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, value.parcelzone!!)
                }
                if (value.bspnumber == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, value.bspnumber!!)
                }
                if (value.bspname == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, value.bspname!!)
                }
                if (value.category == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, value.category!!)
                }
                if (value.longitude == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, value.longitude!!)
                }
                if (value.latitude == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, value.latitude!!)
                }
                if (value.revision == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, value.revision!!)
                }
                // Position 15 is the WHERE placeholder; it repeats position 1, so the row is found
                // by the same id that is written back.
                statement.bindLong(15, value.id.toLong())
            }
        }
    }

    /**
     * Blocking insert of one entity, wrapped in its own transaction.
     */
    override fun insert(savedBillsEntity: BranchLocationEntity) {
        // Throws if this thread is inside a suspending Room transaction, because a blocking
        // transaction started here would not be part of that coroutine's transaction.
        __db.assertNotSuspendingTransaction()
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls back; endTransaction must run on every path to close the transaction.
        __db.beginTransaction()
        try {
            __insertionAdapterOfBranchLocationEntity.insert(savedBillsEntity)
            // Reaching this line is what makes endTransaction commit instead of roll back.
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Inserts the whole list in one transaction, so either every entity is written or, if any
     * insert throws, none are; an empty list opens and commits a transaction that writes nothing.
     */
    override fun insertAll(entity: ArrayList<BranchLocationEntity>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // The adapter binds and executes once per element, in list order. With OR REPLACE, two
            // entities with the same nonzero id in one list leave only the later one stored.
            __insertionAdapterOfBranchLocationEntity.insert(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Returns every row as an entity; an empty table yields an empty list.
     */
    override suspend fun getAllBranchLocations(): List<BranchLocationEntity> {
        // SQLite sorts NULL before any text in ascending order, so rows with a NULL locality come
        // first in the result.
        val _sql: String = "SELECT * from branch_location ORDER BY locality ASC"
        // Takes a pooled query object with room for 0 arguments; it must be returned with release
        // after use, which the finally block below does.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // CoroutinesRoom.execute suspends the caller and runs the Callable on Room's query
        // executor. false means no transaction wraps the read, and the CancellationSignal lets
        // cancelling the coroutine cancel the query.
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<BranchLocationEntity>> {
            override fun call(): List<BranchLocationEntity> {
                // false asks for the live cursor rather than a copied one, so the cursor has to be
                // closed once the rows are read.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Column positions are looked up by name once, before the loop, so the mapping
                    // does not depend on the column order that SELECT * returns. A missing column
                    // throws instead of a wrong field being read.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfPostcode: Int = getColumnIndexOrThrow(_cursor, "postcode")
                    val _cursorIndexOfLocality: Int = getColumnIndexOrThrow(_cursor, "locality")
                    val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
                    val _cursorIndexOfComments: Int = getColumnIndexOrThrow(_cursor, "comments")
                    val _cursorIndexOfDelivery: Int = getColumnIndexOrThrow(_cursor, "delivery")
                    val _cursorIndexOfPresort: Int = getColumnIndexOrThrow(_cursor, "presort")
                    val _cursorIndexOfParcelzone: Int = getColumnIndexOrThrow(_cursor, "parcelzone")
                    val _cursorIndexOfBspnumber: Int = getColumnIndexOrThrow(_cursor, "bspnumber")
                    val _cursorIndexOfBspname: Int = getColumnIndexOrThrow(_cursor, "bspname")
                    val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
                    val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
                    val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
                    val _cursorIndexOfRevision: Int = getColumnIndexOrThrow(_cursor, "revision")
                    // Sized from the row count so adding rows never grows the list; zero rows
                    // gives an empty list.
                    val _result: MutableList<BranchLocationEntity> = ArrayList<BranchLocationEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: BranchLocationEntity
                        val _tmpId: Int
                        // id is read without a null check; the entity constructor takes it as a
                        // non-null Int.
                        _tmpId = _cursor.getInt(_cursorIndexOfId)
                        // Each text column is checked with isNull first, so a SQL NULL becomes a
                        // Kotlin null without relying on what getString returns for NULL.
                        val _tmpPostcode: String?
                        if (_cursor.isNull(_cursorIndexOfPostcode)) {
                            _tmpPostcode = null
                        } else {
                            _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode)
                        }
                        val _tmpLocality: String?
                        if (_cursor.isNull(_cursorIndexOfLocality)) {
                            _tmpLocality = null
                        } else {
                            _tmpLocality = _cursor.getString(_cursorIndexOfLocality)
                        }
                        val _tmpState: String?
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmpState = null
                        } else {
                            _tmpState = _cursor.getString(_cursorIndexOfState)
                        }
                        val _tmpComments: String?
                        if (_cursor.isNull(_cursorIndexOfComments)) {
                            _tmpComments = null
                        } else {
                            _tmpComments = _cursor.getString(_cursorIndexOfComments)
                        }
                        val _tmpDelivery: String?
                        if (_cursor.isNull(_cursorIndexOfDelivery)) {
                            _tmpDelivery = null
                        } else {
                            _tmpDelivery = _cursor.getString(_cursorIndexOfDelivery)
                        }
                        val _tmpPresort: String?
                        if (_cursor.isNull(_cursorIndexOfPresort)) {
                            _tmpPresort = null
                        } else {
                            _tmpPresort = _cursor.getString(_cursorIndexOfPresort)
                        }
                        val _tmpParcelzone: String?
                        if (_cursor.isNull(_cursorIndexOfParcelzone)) {
                            _tmpParcelzone = null
                        } else {
                            _tmpParcelzone = _cursor.getString(_cursorIndexOfParcelzone)
                        }
                        val _tmpBspnumber: String?
                        if (_cursor.isNull(_cursorIndexOfBspnumber)) {
                            _tmpBspnumber = null
                        } else {
                            _tmpBspnumber = _cursor.getString(_cursorIndexOfBspnumber)
                        }
                        val _tmpBspname: String?
                        if (_cursor.isNull(_cursorIndexOfBspname)) {
                            _tmpBspname = null
                        } else {
                            _tmpBspname = _cursor.getString(_cursorIndexOfBspname)
                        }
                        val _tmpCategory: String?
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
                        }
                        val _tmpLongitude: String?
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null
                        } else {
                            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude)
                        }
                        val _tmpLatitude: String?
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null
                        } else {
                            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude)
                        }
                        val _tmpRevision: String?
                        if (_cursor.isNull(_cursorIndexOfRevision)) {
                            _tmpRevision = null
                        } else {
                            _tmpRevision = _cursor.getString(_cursorIndexOfRevision)
                        }
                        // Arguments are positional and must stay in the entity constructor's
                        // parameter order. Swapping two String fields here would still compile but
                        // put values into the wrong properties.
                        _item = BranchLocationEntity(_tmpId,_tmpPostcode,_tmpLocality,_tmpState,_tmpComments,_tmpDelivery,_tmpPresort,_tmpParcelzone,_tmpBspnumber,_tmpBspname,_tmpCategory,_tmpLongitude,_tmpLatitude,_tmpRevision)
                        _result.add(_item)
                    }
                    // The cast always succeeds because _result was created as an ArrayList above.
                    return (_result as ArrayList<BranchLocationEntity>)
                } finally {
                    _cursor.close()
                    // The cursor is closed and the query released even when mapping throws; after
                    // release the query object belongs to Room's pool again and must not be
                    // touched.
                    _statement.release()
                }
            }
        })
    }

    /**
     * Returns the rows whose postcode or locality matches keyword under SQLite LIKE, in the same
     * locality order as getAllBranchLocations.
     */
    override suspend fun searchBranchLocations(keyword: String): List<BranchLocationEntity> {
        // The keyword is bound unchanged, so any % or _ wildcards have to be part of it. For
        // example, "30%" matches postcodes beginning with 30, while "mel" with no wildcard matches
        // only a postcode or locality equal to it, ignoring case for ASCII letters. A NULL column
        // never matches.
        val _sql: String = "SELECT * from branch_location where postcode like ? OR locality like ? ORDER BY locality ASC"
        // Two arguments, and the same keyword fills both.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        // Position 1 is the postcode test and position 2 the locality test; both are bound before
        // execute, so the values are fixed by the time the Callable runs.
        _statement.bindString(_argIndex, keyword)
        _argIndex = 2
        _statement.bindString(_argIndex, keyword)
        // Runs the same way as getAllBranchLocations: the caller suspends, no transaction wraps
        // the read, and the query can be cancelled through the signal.
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<BranchLocationEntity>> {
            override fun call(): List<BranchLocationEntity> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Row mapping repeats the one in getAllBranchLocations; a change to the
                    // entity's columns has to be made in both copies.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfPostcode: Int = getColumnIndexOrThrow(_cursor, "postcode")
                    val _cursorIndexOfLocality: Int = getColumnIndexOrThrow(_cursor, "locality")
                    val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
                    val _cursorIndexOfComments: Int = getColumnIndexOrThrow(_cursor, "comments")
                    val _cursorIndexOfDelivery: Int = getColumnIndexOrThrow(_cursor, "delivery")
                    val _cursorIndexOfPresort: Int = getColumnIndexOrThrow(_cursor, "presort")
                    val _cursorIndexOfParcelzone: Int = getColumnIndexOrThrow(_cursor, "parcelzone")
                    val _cursorIndexOfBspnumber: Int = getColumnIndexOrThrow(_cursor, "bspnumber")
                    val _cursorIndexOfBspname: Int = getColumnIndexOrThrow(_cursor, "bspname")
                    val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
                    val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
                    val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
                    val _cursorIndexOfRevision: Int = getColumnIndexOrThrow(_cursor, "revision")
                    val _result: MutableList<BranchLocationEntity> = ArrayList<BranchLocationEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: BranchLocationEntity
                        val _tmpId: Int
                        _tmpId = _cursor.getInt(_cursorIndexOfId)
                        val _tmpPostcode: String?
                        if (_cursor.isNull(_cursorIndexOfPostcode)) {
                            _tmpPostcode = null
                        } else {
                            _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode)
                        }
                        val _tmpLocality: String?
                        if (_cursor.isNull(_cursorIndexOfLocality)) {
                            _tmpLocality = null
                        } else {
                            _tmpLocality = _cursor.getString(_cursorIndexOfLocality)
                        }
                        val _tmpState: String?
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmpState = null
                        } else {
                            _tmpState = _cursor.getString(_cursorIndexOfState)
                        }
                        val _tmpComments: String?
                        if (_cursor.isNull(_cursorIndexOfComments)) {
                            _tmpComments = null
                        } else {
                            _tmpComments = _cursor.getString(_cursorIndexOfComments)
                        }
                        val _tmpDelivery: String?
                        if (_cursor.isNull(_cursorIndexOfDelivery)) {
                            _tmpDelivery = null
                        } else {
                            _tmpDelivery = _cursor.getString(_cursorIndexOfDelivery)
                        }
                        val _tmpPresort: String?
                        if (_cursor.isNull(_cursorIndexOfPresort)) {
                            _tmpPresort = null
                        } else {
                            _tmpPresort = _cursor.getString(_cursorIndexOfPresort)
                        }
                        val _tmpParcelzone: String?
                        if (_cursor.isNull(_cursorIndexOfParcelzone)) {
                            _tmpParcelzone = null
                        } else {
                            _tmpParcelzone = _cursor.getString(_cursorIndexOfParcelzone)
                        }
                        val _tmpBspnumber: String?
                        if (_cursor.isNull(_cursorIndexOfBspnumber)) {
                            _tmpBspnumber = null
                        } else {
                            _tmpBspnumber = _cursor.getString(_cursorIndexOfBspnumber)
                        }
                        val _tmpBspname: String?
                        if (_cursor.isNull(_cursorIndexOfBspname)) {
                            _tmpBspname = null
                        } else {
                            _tmpBspname = _cursor.getString(_cursorIndexOfBspname)
                        }
                        val _tmpCategory: String?
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
                        }
                        val _tmpLongitude: String?
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null
                        } else {
                            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude)
                        }
                        val _tmpLatitude: String?
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null
                        } else {
                            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude)
                        }
                        val _tmpRevision: String?
                        if (_cursor.isNull(_cursorIndexOfRevision)) {
                            _tmpRevision = null
                        } else {
                            _tmpRevision = _cursor.getString(_cursorIndexOfRevision)
                        }
                        // The same positional order rule applies here as in getAllBranchLocations.
                        _item = BranchLocationEntity(_tmpId,_tmpPostcode,_tmpLocality,_tmpState,_tmpComments,_tmpDelivery,_tmpPresort,_tmpParcelzone,_tmpBspnumber,_tmpBspname,_tmpCategory,_tmpLongitude,_tmpLatitude,_tmpRevision)
                        _result.add(_item)
                    }
                    return (_result as ArrayList<BranchLocationEntity>)
                } finally {
                    _cursor.close()
                    // Released only after the cursor is closed, because the query stays in use
                    // until every row has been read.
                    _statement.release()
                }
            }
        })
    }
}
