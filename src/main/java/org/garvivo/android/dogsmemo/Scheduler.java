/*
 * Runs a Task on the main thread after a delay by wrapping it in a TaskRunnable and posting it to
 * a Handler bound to the main looper.
 */
package org.garvivo.android.dogsmemo;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class Scheduler
{
    private static final HandlerThread workerThread;
    private static final Handler workerHandler;
    private static final Handler mainHandler;

    /**
     * Runs once when the class loads, starting the HandlerThread before its looper is read for the
     * worker Handler.
     */
    static
    {
        workerThread = new HandlerThread("PesoWorkerThread");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void runDelayed(Task task, long delayMillis)
    {
        // The delay is in milliseconds; execute runs on the main thread.
        mainHandler.postDelayed(new TaskRunnable(task), delayMillis);
    }

}
