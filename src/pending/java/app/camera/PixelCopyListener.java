/*
 * Completes a PixelCopy request by logging under the "SurfaceViewImpl" tag and then releasing one
 * permit on the shared semaphore.
 */
package app.camera;

import android.view.PixelCopy;

import androidx.camera.core.Logger;

import java.util.concurrent.Semaphore;

/** 当复制操作完成时，记录日志并释放信号量。 */
public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Semaphore semaphore;

    public PixelCopyListener(Semaphore semaphore) {
        this.semaphore = semaphore;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        if (copyResult == 0) {
            Logger.c("SurfaceViewImpl");
        } else {
            Logger.c("SurfaceViewImpl");
        }

        // Released for every result, success (0) or failure, so a thread blocked acquiring this
        // semaphore wakes either way.
        semaphore.release();
    }
}
