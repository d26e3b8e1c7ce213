/*
 * Toothpick module that resolves the database and both data provider interfaces through
 * APDatabaseProvider, so a request for either interface receives the database built there.
 */
package au.com.zenroto.android.feature.base.database

import au.com.zenroto.android.feature.billpayment.service.IPaybillDataProvider
import au.com.zenroto.android.feature.postcode.service.IBranchLocationDataProvider

import toothpick.config.Module

class APDatabaseModule : Module()
{
    init
    {
        bind(APDatabase::class.java)
            .toProvider(APDatabaseProvider::class.java)
        bind(IBranchLocationDataProvider::class.java)
            .toProvider(APDatabaseProvider::class.java)
        bind(IPaybillDataProvider::class.java)
            .toProvider(APDatabaseProvider::class.java)
    }
}
