/*
 * When a message with what == 1 arrives, runs the BlockingLooperRunner's task on this handler's
 * looper and keeps any exception in the runner's error field. It then notifies the runner's lock
 * so the waiting thread can carry on.
 */
package com.zennetec.analytics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ExecutionHandler extends Handler
{
    ExecutionHandler(BlockingLooperRunner manager, Looper looper)
    {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // Messages with any other what value are ignored.
        if(msg.what == 1)
        {
            try
            {
                manager.task.invoke();
            }

            catch(Exception e) {
                // The failure goes back to the waiting caller through the runner instead of being
                // thrown on the looper thread.
                manager.error = e;
            }
            
            finally
            {
                // Wakes up the thread waiting for the task to finish
                synchronized(manager.lock)
                {
                    manager.lock.notify();
                }
            }
            return;
        }
    }

    final BlockingLooperRunner manager;
}
