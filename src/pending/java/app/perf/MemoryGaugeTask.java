/*
 * Runnable that takes one memory reading at the given timer and keeps it in the collector. Both
 * variants run the same steps: syncCollectMemoryMetric is called with the timer, and a non-null
 * result is appended to the collector's memoryMetricReadings list, so the variant does not change
 * behaviour.
 */
package app.perf;

import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.AndroidMemoryReading;

public final class MemoryGaugeTask implements Runnable {
    // Selects which branch run() takes.
    public final int variant;
    public final MemoryGaugeCollector collector;
    public final Timer timer;

    public MemoryGaugeTask(MemoryGaugeCollector memoryGaugeCollector, Timer timer, int i) {
        this.variant = i;
        this.collector = memoryGaugeCollector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        Timer timer = this.timer;
        MemoryGaugeCollector memoryGaugeCollector = this.collector;
        switch (this.variant) {
            case 0: {
                AndroidMemoryReading reading = memoryGaugeCollector.syncCollectMemoryMetric(timer);
                // A null reading is dropped rather than stored, so the list only gains entries
                // when a reading was produced.
                if (reading != null) {
                    memoryGaugeCollector.memoryMetricReadings.add(reading);
                    return;
                }
                return;
            }
            default: {
                AndroidMemoryReading reading = memoryGaugeCollector.syncCollectMemoryMetric(timer);
                if (reading != null) {
                    memoryGaugeCollector.memoryMetricReadings.add(reading);
                    return;
                }
                return;
            }
        }
    }
}
