package app.track.dialog

import au.com.zenroto.android.feature.track.ui.dialog.AddArticleDialogFragmentHost
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import io.reactivex.rxjava3.functions.Action

/**
 * attempt serves both roles. execute passes it on incremented, and run passes it unchanged. target
 * and payload must suit whichever role is invoked.
 */
class ArticleDialogAction(
    val attempt: Int,
    val target: Any,
    val payload: Any,
) : SynchronizationGuard.CriticalSection<Any?>, Action {

    override fun execute(): Any? {
        (target as Uploader).d.a(payload as TransportContext, attempt + 1)
        return null
    }

    override fun run() {
        (target as AddArticleDialogFragmentHost).let {
            it.addDialog.showErrorState(2131558806, attempt, payload as String)
        }
    }
}
