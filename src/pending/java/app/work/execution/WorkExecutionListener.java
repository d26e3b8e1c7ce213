/*
 * Reacts to a work item finishing by queuing a MultiTaskRunnable on the serial executor. The task
 * gets the listener list, the finished item's generational id, the configuration and the database,
 * and runs after any tasks queued on that executor before it. The boolean argument is not passed
 * on, so the queued task is the same either way.
 */
package app.work.execution;

import app.tasks.MultiTaskRunnable;

import androidx.work.Configuration;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import java.util.List;

public final class WorkExecutionListener implements ExecutionListener {
    public final SerialExecutor executor;
    public final List listeners;
    public final Configuration configuration;
    public final WorkDatabase database;

    public WorkExecutionListener(SerialExecutor serialExecutor, List list, Configuration configuration, WorkDatabase workDatabase) {
        this.executor = serialExecutor;
        this.listeners = list;
        this.configuration = configuration;
        this.database = workDatabase;
    }

    @Override // androidx.work.impl.ExecutionListener
    public final void onExecuted(WorkGenerationalId workGenerationalId, boolean z) {
        SerialExecutor serialExecutor = this.executor;
        WorkDatabase workDatabase = this.database;
        List list = this.listeners;
        Configuration configuration = this.configuration;
        serialExecutor.execute(new MultiTaskRunnable(list, workGenerationalId, configuration, workDatabase, 2));
    }
}
