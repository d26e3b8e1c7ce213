/*
 * Supplies the PayBillDao through which saved bills are read and written.
 */
package au.com.zenroto.android.feature.billpayment.service

interface IPaybillDataProvider {

    fun getPayBillDao(): PayBillDao
}
