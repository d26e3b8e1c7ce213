/*
 * Gives callers the BranchLocationDao they use to reach branch locations.
 */
package au.com.zenroto.android.feature.postcode.service

interface IBranchLocationDataProvider {
    fun getBranchLocationDao(): BranchLocationDao
}
