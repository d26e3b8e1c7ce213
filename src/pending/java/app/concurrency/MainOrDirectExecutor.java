package app.concurrency;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class MainOrDirectExecutor implements Executor {
    // 0 runs tasks on the calling thread; any other value hands them to ArchTaskExecutor.
    public final int kind;

    public MainOrDirectExecutor(int kind) {this.kind = kind;}

    @Override
    public final void execute(Runnable runnable) {
        switch (kind) {
            case 0:
                // Runs synchronously, so an exception from the task reaches the caller of execute.
                runnable.run();
                return;
            default:
                ArchTaskExecutor.getInstance().a.b.execute(runnable);
                return;
        }
    }
}
