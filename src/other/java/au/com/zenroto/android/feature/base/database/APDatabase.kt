/*
 * Room database base class that also serves as the branch location and bill payment data provider.
 */
package au.com.zenroto.android.feature.base.database

import androidx.room.RoomDatabase

import au.com.zenroto.android.feature.billpayment.service.IPaybillDataProvider
import au.com.zenroto.android.feature.postcode.service.IBranchLocationDataProvider

abstract class APDatabase : RoomDatabase(), IBranchLocationDataProvider, IPaybillDataProvider
