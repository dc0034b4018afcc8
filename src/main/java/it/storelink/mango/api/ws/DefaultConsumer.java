/*
 * Drains a queue of point value events on its own thread, logging each payload as it is removed,
 * until the running flag is cleared or the thread is interrupted. The constructor sets the flag
 * true, so run loops from the start.
 */
package it.storelink.mango.api.ws;

import it.storelink.mango.model.ResponsePointValueEventModel;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultConsumer implements Runnable {

    private BlockingQueue<ResponsePointValueEventModel> pointValueList;

    private static Logger LOG = LoggerFactory.getLogger(DefaultConsumer.class);

    private volatile Boolean running = false;

    public DefaultConsumer(BlockingQueue<ResponsePointValueEventModel> pointValueList) {
        this.pointValueList = pointValueList;
        running = true;
    }

    public Boolean isRunning() {
        return running;
    }

    public void setRunning(Boolean running) {
        this.running = running;
    }

    @Override
    public void run() {
        try {
            while(running){
                // Waits up to 100 seconds for an event. On a timeout it sleeps one more second
                // before checking the flag again, so a setRunning(false) can take about 101
                // seconds to take effect.
                ResponsePointValueEventModel point = this.pointValueList.poll(100, TimeUnit.SECONDS);
                if(point == null){
                    Thread.sleep(1000);
                    continue;
                } else {
                    LOG.info(point.getPayload().toString()+" removed.");
                }
            }
        } catch (InterruptedException e) {
            LOG.error(e.getMessage(), e);
        }
    }

}
