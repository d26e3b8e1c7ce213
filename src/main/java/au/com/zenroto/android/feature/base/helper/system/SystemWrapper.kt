/*
 * Wraps System.currentTimeMillis in an open singleton so a subclass can override the clock.
 */
package au.com.zenroto.android.feature.base.helper.system

import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
open class SystemWrapper {

    open fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
