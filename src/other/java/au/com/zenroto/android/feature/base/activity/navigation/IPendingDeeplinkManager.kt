/*
 * Stores and returns one deep link URL, and null is allowed both ways.
 */
package au.com.zenroto.android.feature.base.activity.navigation

interface IPendingDeeplinkManager {
    fun setPendingDeeplink(deeplinkUrl:String?)
    fun getPendingDeeplink():String?
}
