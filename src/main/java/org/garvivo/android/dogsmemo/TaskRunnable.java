/*
 * Adapts a Task to Runnable so a Handler can post it; run only calls execute.
 */
package org.garvivo.android.dogsmemo;

class TaskRunnable implements Runnable
{
    TaskRunnable(Task task)
    {
        this.task = task;
    }

    public void run()
    {
        this.task.execute();
    }

    private final Task task;
}
