/*
 * Runnable that takes one CPU reading at the given timer and keeps it in the collector. Both
 * variants run the same steps: syncCollectCpuMetric is called with the timer, and a non-null
 * result is appended to the collector's cpuMetricReadings list, so the variant does not change
 * behaviour.
 */
package app.perf;

import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.CpuMetricReading;

public final class CpuGaugeTask implements Runnable {
    // Selects which branch run() takes.
    public final int variant;
    public final CpuGaugeCollector collector;
    public final Timer timer;

    public CpuGaugeTask(CpuGaugeCollector cpuGaugeCollector, Timer timer, int i) {
        this.variant = i;
        this.collector = cpuGaugeCollector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        Timer timer = this.timer;
        CpuGaugeCollector cpuGaugeCollector = this.collector;
        switch (this.variant) {
            case 0: {
                // A null reading is dropped rather than stored, so the list only gains entries
                // when a reading was produced.
                CpuMetricReading reading = cpuGaugeCollector.syncCollectCpuMetric(timer);
                if (reading != null) {
                    cpuGaugeCollector.cpuMetricReadings.add(reading);
                    return;
                }
                return;
            }
            default: {
                CpuMetricReading reading = cpuGaugeCollector.syncCollectCpuMetric(timer);
                if (reading != null) {
                    cpuGaugeCollector.cpuMetricReadings.add(reading);
                    return;
                }
                return;
            }
        }
    }
}
