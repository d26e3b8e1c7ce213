/*
 * Implements the saved-bill access object over the shared app database, building its insert,
 * delete and update adapters and its shared delete statements once in init for reuse by every
 * call. The inserts run blocking on the caller's thread inside their own transaction. The suspend
 * methods bind their arguments first, then hand the work to Room's coroutine executor, which reads
 * each cursor row into a SavedBillEntity by column name. Every acquired statement and cursor is
 * released or closed in a finally block, so a failing query does not keep it.
 */
package au.com.zenroto.android.feature.paybill.data.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import au.com.zenroto.android.feature.base.data.database.APDatabase_Impl
import au.com.zenroto.android.feature.paybill.data.database.entity.SavedBillEntity
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class PayBillDao_Impl(
  private val __db: APDatabase_Impl
) : PayBillDao {
  /**
   * Turns a SavedBillEntity into bound INSERT parameters; shared by insert and insertAll.
   */
  private val __insertionAdapterOfSavedBillEntity: EntityInsertionAdapter<SavedBillEntity>

  /**
   * Binds only the entity's id, so the other fields play no part in which row is deleted.
   */
  private val __deletionAdapterOfSavedBillEntity: EntityDeletionOrUpdateAdapter<SavedBillEntity>

  private val __updateAdapterOfSavedBillEntity: EntityDeletionOrUpdateAdapter<SavedBillEntity>

  /**
   * A shared statement compiles its SQL once and hands the same statement out again after each
   * release.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  private val __preparedStmtOfDeleteById: SharedSQLiteStatement
  init {
    this.__insertionAdapterOfSavedBillEntity = object : EntityInsertionAdapter<SavedBillEntity>(__db) {
      // INSERT OR REPLACE makes a row whose _id already exists be overwritten; nullif(?, 0) binds
      // NULL instead of 0, so an entity with id 0 supplies no _id of its own.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `saved_bills` (`_id`,`biller_name`,`bill_pay_code`,`reference_number`,`alias`,`barcode`) VALUES (nullif(?, 0),?,?,?,?,?)"
      protected override fun bind(statement: SupportSQLiteStatement, entity: SavedBillEntity) {
        // Parameter indexes start at 1 and follow the column order in the INSERT text, so
        // reordering the columns means renumbering every bind.
        statement.bindLong(1, entity.id.toLong())
        // Each nullable text field is bound as SQL NULL explicitly, because bindString takes only
        // non-null text.
        if (entity.billerName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.billerName)
        }
        if (entity.billpayCode == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.billpayCode)
        }
        if (entity.referenceNumber == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.referenceNumber)
        }
        if (entity.alias == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.alias)
        }
        if (entity.barcode == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.barcode)
        }
      }
    }
    this.__deletionAdapterOfSavedBillEntity = object : EntityDeletionOrUpdateAdapter<SavedBillEntity>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `saved_bills` WHERE `_id` = ?"
      protected override fun bind(statement: SupportSQLiteStatement, entity: SavedBillEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfSavedBillEntity = object : EntityDeletionOrUpdateAdapter<SavedBillEntity>(__db) {
      // UPDATE OR ABORT fails the statement on a constraint conflict instead of replacing a row.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `saved_bills` SET `_id` = ?,`biller_name` = ?,`bill_pay_code` = ?,`reference_number` = ?,`alias` = ?,`barcode` = ? WHERE `_id` = ?"
      protected override fun bind(statement: SupportSQLiteStatement, entity: SavedBillEntity) {
        // The id is bound twice, as the new _id at 1 and in the WHERE at 7, so the matched row
        // keeps its id.
        statement.bindLong(1, entity.id.toLong())
        if (entity.billerName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.billerName)
        }
        if (entity.billpayCode == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.billpayCode)
        }
        if (entity.referenceNumber == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.referenceNumber)
        }
        if (entity.alias == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.alias)
        }
        if (entity.barcode == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.barcode)
        }
        statement.bindLong(7, entity.id.toLong())
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE from saved_bills"
    }
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE from saved_bills where _id = ?"
    }
  }

  public override fun insert(entity: SavedBillEntity) {
    // Refuses to run from within a suspending transaction, keeping this blocking write out of one.
    __db.assertNotSuspendingTransaction()
    // The write is committed only if setTransactionSuccessful is reached; an exception skips it,
    // and endTransaction then rolls back.
    __db.beginTransaction()
    try {
      __insertionAdapterOfSavedBillEntity.insert(entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun insertAll(entity: ArrayList<SavedBillEntity>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // All rows go in under one transaction, so one failing row undoes the whole batch.
      __insertionAdapterOfSavedBillEntity.insert(entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Passing true runs the callable inside a transaction on Room's executor, so the calling
   * coroutine suspends instead of blocking.
   */
  public override suspend fun deleteById(id: Int): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The shared statement is borrowed here and must be handed back by release in the outer
      // finally.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
      // The id is bound before the transaction opens; the statement is reused, so each call
      // rebinds it.
      _stmt.bindLong(1, id.toLong())
      try {
        __db.beginTransaction()
        try {
          // The affected-row count is discarded, so deleting an id that is not stored just changes
          // nothing.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteById.release(_stmt)
      }
    }
  })

  public override suspend fun getAll(): List<SavedBillEntity> {
    val _sql: String = "SELECT * from saved_bills ORDER BY biller_name"
    // Takes a pooled query object with room for zero arguments; it goes back to the pool in the
    // finally below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The cancellation signal lets cancelling the coroutine abort the running query.
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    // false means the read runs without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<SavedBillEntity>> {
      public override fun call(): List<SavedBillEntity> {
        // false asks Room not to copy the cursor, so rows are read straight from the open database
        // cursor.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column indexes are looked up by name once per query, and a missing column throws
          // instead of reading the wrong field.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "_id")
          val _cursorIndexOfBillerName: Int = getColumnIndexOrThrow(_cursor, "biller_name")
          val _cursorIndexOfBillpayCode: Int = getColumnIndexOrThrow(_cursor, "bill_pay_code")
          val _cursorIndexOfReferenceNumber: Int = getColumnIndexOrThrow(_cursor, "reference_number")
          val _cursorIndexOfAlias: Int = getColumnIndexOrThrow(_cursor, "alias")
          val _cursorIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, "barcode")
          // The list is sized up front from the cursor's row count.
          val _result: MutableList<SavedBillEntity> = ArrayList<SavedBillEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SavedBillEntity
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpBillerName: String?
            if (_cursor.isNull(_cursorIndexOfBillerName)) {
              _tmpBillerName = null
            } else {
              _tmpBillerName = _cursor.getString(_cursorIndexOfBillerName)
            }
            val _tmpBillpayCode: String?
            if (_cursor.isNull(_cursorIndexOfBillpayCode)) {
              _tmpBillpayCode = null
            } else {
              _tmpBillpayCode = _cursor.getString(_cursorIndexOfBillpayCode)
            }
            val _tmpReferenceNumber: String?
            if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
              _tmpReferenceNumber = null
            } else {
              _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber)
            }
            val _tmpAlias: String?
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias)
            }
            val _tmpBarcode: String?
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode)
            }
            // Constructor arguments are positional, so their order must match SavedBillEntity's
            // parameter order.
            _item = SavedBillEntity(_tmpId,_tmpBillerName,_tmpBillpayCode,_tmpReferenceNumber,_tmpAlias,_tmpBarcode)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing the cursor and releasing the query happen even if reading a row throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun findByCode(billPayCode: String, referenceNumber: String):
      List<SavedBillEntity> {
    val _sql: String = "SELECT * from saved_bills where bill_pay_code = ? and reference_number = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    // Arguments bind in placeholder order: biller code at 1, reference at 2.
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, billPayCode)
    _argIndex = 2
    _statement.bindString(_argIndex, referenceNumber)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    // The same unlocked read path as getAll, with the two arguments already bound before it
    // starts.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<SavedBillEntity>> {
      public override fun call(): List<SavedBillEntity> {
        // A query that matches no rows leaves the loop below unentered and returns an empty list.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "_id")
          val _cursorIndexOfBillerName: Int = getColumnIndexOrThrow(_cursor, "biller_name")
          val _cursorIndexOfBillpayCode: Int = getColumnIndexOrThrow(_cursor, "bill_pay_code")
          val _cursorIndexOfReferenceNumber: Int = getColumnIndexOrThrow(_cursor, "reference_number")
          val _cursorIndexOfAlias: Int = getColumnIndexOrThrow(_cursor, "alias")
          val _cursorIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, "barcode")
          val _result: MutableList<SavedBillEntity> = ArrayList<SavedBillEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SavedBillEntity
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpBillerName: String?
            if (_cursor.isNull(_cursorIndexOfBillerName)) {
              _tmpBillerName = null
            } else {
              _tmpBillerName = _cursor.getString(_cursorIndexOfBillerName)
            }
            val _tmpBillpayCode: String?
            if (_cursor.isNull(_cursorIndexOfBillpayCode)) {
              _tmpBillpayCode = null
            } else {
              _tmpBillpayCode = _cursor.getString(_cursorIndexOfBillpayCode)
            }
            val _tmpReferenceNumber: String?
            if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
              _tmpReferenceNumber = null
            } else {
              _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber)
            }
            val _tmpAlias: String?
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias)
            }
            val _tmpBarcode: String?
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode)
            }
            _item = SavedBillEntity(_tmpId,_tmpBillerName,_tmpBillpayCode,_tmpReferenceNumber,_tmpAlias,_tmpBarcode)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
