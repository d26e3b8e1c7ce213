/*
 * Runnable that sets one ContentLoadingProgressBar to GONE or VISIBLE, depending on the mode fixed
 * at construction.
 */
package app.ui.progress;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarVisibilityTask implements Runnable {

    // 0 hides the bar, any other value shows it.
    public final int mode;
    public final ContentLoadingProgressBar bar;

    public ProgressBarVisibilityTask(ContentLoadingProgressBar contentLoadingProgressBar, int mode) {
        this.mode = mode;
        this.bar = contentLoadingProgressBar;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                int ignored = ContentLoadingProgressBar.i;
                // 8 is View.GONE, which also removes the bar from layout rather than only hiding
                // it.
                this.bar.setVisibility(8);
                return;
            }
            default: {
                int ignored = ContentLoadingProgressBar.i;
                ContentLoadingProgressBar contentLoadingProgressBar = this.bar;
                // getClass() here only forces a null check, so a null bar fails before its
                // visibility changes.
                contentLoadingProgressBar.getClass();
                System.currentTimeMillis();
                // 0 is View.VISIBLE.
                contentLoadingProgressBar.setVisibility(0);
                return;
            }
        }
    }
}
