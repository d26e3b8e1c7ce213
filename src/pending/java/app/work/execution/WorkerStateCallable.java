/*
 * Two checks a WorkerWrapper makes before running its work, selected by the mode and returned as a
 * Boolean. Mode 0 only reads the WorkSpec held by the wrapper. Any other mode reads the state
 * through the wrapper's WorkSpecDao and, for enqueued work, writes the started state back.
 */
package app.work.execution;

import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import java.util.concurrent.Callable;

public final class WorkerStateCallable implements Callable {
    public final int mode;
    public final WorkerWrapper wrapper;

    public WorkerStateCallable(WorkerWrapper workerWrapper, int mode) {
        this.mode = mode;
        this.wrapper = workerWrapper;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        WorkInfo.State enqueued = WorkInfo.State.ENQUEUED;
        WorkerWrapper wrapper = this.wrapper;
        switch (this.mode) {
            case 0:
                {
                    // True when the work is no longer enqueued or is not yet due to run.
                    WorkSpec workSpec = wrapper.a;
                    Boolean result;
                    if (workSpec.state != enqueued) {
                        Logger.a().getClass();
                        result = Boolean.TRUE;
                    } else {
                        // Only periodic or backed-off work has a next run time to check. For
                        // those, a current time before calculateNextRunTime() means the work is
                        // not yet due: with the next run at 10000 ms, now at 9000 returns TRUE,
                        // while now at 10000 falls through to FALSE.
                        if (workSpec.isPeriodic() || workSpec.isBackedOff()) {
                            wrapper.f.getClass();
                            if (System.currentTimeMillis() < workSpec.calculateNextRunTime()) {
                                Logger logger = Logger.a();
                                logger.getClass();
                                return Boolean.TRUE;
                            }
                        }
                        result = Boolean.FALSE;
                    }
                    return result;
                }
            default:
                {
                    // Moves enqueued work to running; false when it was in another state.
                    WorkSpecDao workSpecDao = wrapper.i;
                    String workSpecId = wrapper.c_2;
                    boolean started;
                    // Only ENQUEUED work moves on. Its state becomes RUNNING, its run attempt
                    // count goes up by one and its stop reason is set to -256. Work in any other
                    // state is left as it is, so a second call with nothing changed in between
                    // sees RUNNING and returns false.
                    if (workSpecDao.getState(workSpecId) == enqueued) {
                        WorkInfo.State running = WorkInfo.State.RUNNING;
                        WorkSpecDao dao = wrapper.i;
                        dao.setState(running, workSpecId);
                        dao.incrementWorkSpecRunAttemptCount(workSpecId);
                        dao.setStopReason(workSpecId, -256);
                        started = true;
                    } else {
                        started = false;
                    }
                    return started;
                }
        }
    }
}
