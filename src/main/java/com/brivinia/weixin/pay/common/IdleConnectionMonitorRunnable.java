/*
 * Background loop that, every five seconds until shutdown is called, evicts expired connections
 * and connections idle longer than thirty seconds from the given connection manager.
 */
package com.brivinia.weixin.pay.common;

import java.util.concurrent.TimeUnit;

import org.apache.http.conn.HttpClientConnectionManager;

public class IdleConnectionMonitorRunnable implements Runnable
{

    private final HttpClientConnectionManager connMgr;

    private volatile boolean shutdown;

    public IdleConnectionMonitorRunnable(HttpClientConnectionManager connMgr)
    {
        this.connMgr = connMgr;
    }

    public void run()
    {
        try
        {
            while(!shutdown)
            {
                synchronized (this)
                {
                    wait(5000);
                    connMgr.closeExpiredConnections();
                    connMgr.closeIdleConnections(30, TimeUnit.SECONDS);

                }
            }
        } catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }

    public void shutdown()
    {
        synchronized (this)
        {
            shutdown = true;
            // Wakes the wait in run early; run then does one last sweep and exits on the flag
            // check.
            notifyAll();
        }
    }
}
