/*
 * Abstraction that hands out a GeoFenceDao to its callers.
 */
package au.com.zenroto.android.feature.smartnotification.service

interface IGeoFenceDaoProvider {
    fun getGeoFenceDao(): GeoFenceDao
}
