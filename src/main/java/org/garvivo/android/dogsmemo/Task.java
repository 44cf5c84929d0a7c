/*
 * Unit of work run through Scheduler and TaskRunnable by calling execute.
 */
package org.garvivo.android.dogsmemo;

public interface Task
{
    void execute();
}
