package au.com.zenroto.android.feature.paybill.data.database

import au.com.zenroto.android.feature.paybill.data.database.dao.PayBillDao

/**
 * The graph of data entries and how to access them for PayBill.
 */
interface IPaybillDataProvider {

    /**
     * The access object for the saved bills database.
     */
    val payBillDao : PayBillDao

}
