/*
 * Measures elapsed time on SystemClock.elapsedRealtime: while it is running it reports the time
 * since start, and after stop it reports the fixed span between start and stop.
 */
package ir.rallevan.pirankalacoir.myClasses;

import android.os.SystemClock;

public class Stopwatch {

    private long startTime = 0;
    private long stopTime = 0;
    private boolean running = false;

    public void start() {
        startTime = SystemClock.elapsedRealtime();
        running = true;
    }

    public void stop() {
        stopTime = SystemClock.elapsedRealtime();
        running = false;
    }

    public long getElapsedTime() {
        if (running) {
            return SystemClock.elapsedRealtime() - startTime;
        }
        return stopTime - startTime;
    }
}
