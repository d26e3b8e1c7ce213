/*
 * Open instance wrapper around the platform's 24-hour clock check, so subclasses can override it.
 */
package au.com.zenroto.android.feature.base.helper.format

import android.content.Context
import android.text.format.DateFormat

open class DateFormatWrapper {

    open fun is24HourFormat(context: Context) = DateFormat.is24HourFormat(context)

}
