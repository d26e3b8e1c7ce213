/*
 * Suspend queries over SavedBill beyond BaseDao; findByCode returns a list, so callers must handle
 * zero or several matches.
 */
package au.com.zenroto.android.feature.billpayment.service

import au.com.zenroto.android.feature.base.dao.BaseDao
import au.com.zenroto.android.feature.billpayment.model.SavedBill

interface PayBillDao : BaseDao<SavedBill> {

    suspend fun loadAllBills(): List<SavedBill>

    suspend fun deleteBill(billId: Int)

    suspend fun findByCode(billPayCode: String, referenceNo: String): List<SavedBill>
}
