// Stand-in for Apache commons-lang3's concurrent.TimedSemaphore (shadows the jar's class): at most
// limit permits per period; endOfPeriod (public here) starts a new period and wakes waiters.
package org.apache.commons.lang3.concurrent;

public class TimedSemaphore {
    private final int limit;
    private int acquireCount;

    public TimedSemaphore(int limit) {
        this.limit = limit;
    }

    /** Waits until a permit of the current period is free, then takes it. */
    public synchronized void acquire() throws InterruptedException {
        while (acquireCount >= limit) wait();
        acquireCount++;
    }

    public synchronized void endOfPeriod() {
        acquireCount = 0;
        notifyAll();
    }
}
