/*
 * Rx predicate that passes only focus-gained events and drops focus losses.
 */
package au.com.zenroto.android.feature.paybill.ui

import io.reactivex.rxjava3.functions.Predicate

object BillerCodeFocusFilter : Predicate<Boolean> {
    override fun test(focused: Boolean): Boolean = focused
}
