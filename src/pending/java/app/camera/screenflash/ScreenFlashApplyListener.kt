/*
 * Holds the monitor of b while it calls c() on the wrapped ScreenFlashWrapper once capture
 * completes, logging a debug line first if d is null.
 */
package app.camera.screenflash

import androidx.camera.core.ImageCapture
import androidx.camera.core.Logger
import androidx.camera.core.internal.ScreenFlashWrapper

class ScreenFlashApplyListener(val screenFlashWrapper: ScreenFlashWrapper) : ImageCapture.ScreenFlashListener {
    override fun onCompleted() {
        synchronized(screenFlashWrapper.b) {
            if (screenFlashWrapper.d == null) {
                Logger.d("ScreenFlashWrapper", "apply: pendingListener is null!")
            }
            screenFlashWrapper.c()
        }
    }
}
