@file:JvmName("AuthorityToLeaveManagerKt")

package au.com.zenroto.android.feature.atl.data

import au.com.zenroto.android.feature.atl.model.UpdateAuthorityToLeaveFailure
import au.com.zenroto.android.feature.base.net.exception.Errors
import retrofit2.HttpException
import timber.log.Timber

/*
 * Returns the failure status of an error:
 *  - the itemStatus from the error body if e is an HttpException whose body holds one
 *  - "Forbidden" if e is an HttpException with HTTP 403 status and no itemStatus
 *  - null for all other cases
 */
fun failureStatus(e: Throwable): String? =
	(e as? HttpException)?.let {
		// A body that fails to parse is logged and treated as having no itemStatus, so a 403 still
		// yields "Forbidden".
		runCatching {
			Errors.parseErrorBody(it, UpdateAuthorityToLeaveFailure::class.java)
		}.onFailure { ex ->
			Timber.e(ex, "Error parsing HTTP exception body")
		}.getOrNull()?.getItemStatus()
			?: if (it.code() == 403) "Forbidden" else null
	}
