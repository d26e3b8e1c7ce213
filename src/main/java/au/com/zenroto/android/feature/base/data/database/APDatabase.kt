/*
 * Room database type that also acts as the branch-location and paybill data provider, so one
 * instance serves both.
 */
package au.com.zenroto.android.feature.base.data.database

import androidx.room.RoomDatabase
import au.com.zenroto.android.feature.paybill.data.database.IPaybillDataProvider
import au.com.zenroto.android.feature.postcode.data.database.IBranchLocationDataProvider

abstract class APDatabase :
    RoomDatabase(),
    IBranchLocationDataProvider,
    IPaybillDataProvider
