/*
 * Runs one fixed task, chosen by the index given at construction; with any index other than 5, run
 * does nothing.
 */
package actions

import android.webkit.CookieManager
import io.reactivex.rxjava3.functions.Action

/**
 * Actions without a receiver, picked by [index]. 5 ends a logout: the cookies of the web
 * session go, so pages opened later are not signed in.
 */
class IndexedAction(private val index: Int) : Action {
    override fun run() {
        when (index) {
            5 -> CookieManager.getInstance().removeAllCookies(null)
        }
    }
}
