/*
 * Lets a type push values of type T to the wearable.
 */
package au.com.zenroto.android.feature.wear.base.service

interface WearSyncable<in T> {
    fun syncToWear(vararg params: T)
}
