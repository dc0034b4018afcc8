/*
 * Tests the client's websocket point-value subscriptions: registering a data point with a queue,
 * receiving REGISTERED, CHANGE and TERMINATE events, and the false results the manager gives for
 * refused registrations. It also tests DefaultConsumer draining a queue on its own thread. Each
 * test sets the websocket path and starts the manager before registering, and a registration is
 * expected to succeed only with a live login.
 */
package it.storelink.mango.api;

import it.storelink.mango.api.ws.DefaultConsumer;
import it.storelink.mango.model.PointValueEventModel;
import it.storelink.mango.model.PointValueEventType;
import it.storelink.mango.model.PointValueModel;
import it.storelink.mango.model.PointValueRegistrationModel;
import it.storelink.mango.model.ResponsePointValueEventModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PointEventsTest extends StandInTestBase {

    /**
     * Builds a request for the given event types of one point; the varargs become a fixed-size
     * list.
     */
    private static PointValueRegistrationModel registration(String xid, PointValueEventType... types) {
        PointValueRegistrationModel registration = new PointValueRegistrationModel();
        registration.setDataPointXid(xid);
        registration.setEventTypes(Arrays.asList(types));
        return registration;
    }

    private static PointValueModel value(Object value) {
        PointValueModel pointValue = new PointValueModel();
        pointValue.setValue(value);
        return pointValue;
    }

    /**
     * Waits up to five seconds for one event and fails with a message on timeout, so a missing
     * event fails the test instead of returning null or hanging.
     */
    private static ResponsePointValueEventModel next(BlockingQueue<ResponsePointValueEventModel> queue) throws InterruptedException {
        ResponsePointValueEventModel event = queue.poll(5, TimeUnit.SECONDS);
        assertTrue("no event arrived", event != null);
        return event;
    }

    @Test
    public void eventsOfASubscribedPointArriveOnTheQueue() throws Exception {
        api.login("admin", "admin", null);
        savePoint("DP_LIVE");
        api.setBaseWSPath(wsPath);
        api.startWSManager();
        BlockingQueue<ResponsePointValueEventModel> queue = new LinkedBlockingQueue<>();
        // Registration returns true when accepted; the first queued message is then the REGISTERED
        // confirmation.
        assertTrue(api.registerDataPoint(registration("DP_LIVE", PointValueEventType.REGISTERED,
                PointValueEventType.CHANGE, PointValueEventType.TERMINATE), queue));
        assertEquals(PointValueEventType.REGISTERED, next(queue).getPayload().getEvent());
        assertEquals(Collections.singleton("DP_LIVE"), api.getRegisteredDataPoints());

        // Two equal writes and then a different one. The next two events must be 1.5 and 2.5, so
        // the repeated 1.5 may not produce a CHANGE event of its own.
        api.putPointValue("DP_LIVE", value(1.5), null);
        api.putPointValue("DP_LIVE", value(1.5), null);
        api.putPointValue("DP_LIVE", value(2.5), null);
        ResponsePointValueEventModel first = next(queue);
        assertEquals("DP_LIVE", first.getPayload().getXid());
        assertEquals(PointValueEventType.CHANGE, first.getPayload().getEvent());
        // This resolves to assertEquals(Object, Object) with a boxed Double, so it passes only if
        // the event value is read back as a Double.
        assertEquals(1.5, first.getPayload().getValue().getValue());
        assertEquals(2.5, next(queue).getPayload().getValue().getValue());
        // Deleting the subscribed point must end the subscription with a TERMINATE event.
        api.deleteDataPoint("DP_LIVE");
        assertEquals(PointValueEventType.TERMINATE, next(queue).getPayload().getEvent());

        // Unregistering a registered xid returns true and empties the registered set.
        assertTrue(api.unRegisterDataPoint("DP_LIVE"));
        assertTrue(api.getRegisteredDataPoints().isEmpty());
        api.shutdownWSManager();
    }

    @Test
    public void managerReportsFailedRegistrationsAsFalse() throws Exception {
        BlockingQueue<ResponsePointValueEventModel> queue = new LinkedBlockingQueue<>();
        api.setBaseWSPath(wsPath);
        api.startWSManager();
        // Without a login the registration is reported as false rather than thrown.
        assertFalse("no login cookie", api.registerDataPoint(registration("DP_A", PointValueEventType.UPDATE), queue));

        api.login("admin", "admin", null);
        // The manager is started again after logging in; the registration that follows must then
        // succeed.
        api.startWSManager();
        assertTrue(api.registerDataPoint(registration("DP_A", PointValueEventType.UPDATE), queue));
        // Registering the same xid a second time is refused.
        assertFalse("registered twice", api.registerDataPoint(registration("DP_A", PointValueEventType.UPDATE), queue));
        assertFalse("unknown xid", api.unRegisterDataPoint("DP_UNKNOWN"));

        api.logout();
        // After logout a new registration fails, while DP_A stays in the registered set.
        assertFalse("cookie of an ended session", api.registerDataPoint(registration("DP_B", PointValueEventType.UPDATE), queue));
        assertEquals(Collections.singleton("DP_A"), api.getRegisteredDataPoints());
        api.shutdownWSManager();
        // Shutting the manager down clears the registered set.
        assertTrue(api.getRegisteredDataPoints().isEmpty());
    }

    @Test
    public void defaultConsumerDrainsTheQueueUntilStopped() throws Exception {
        BlockingQueue<ResponsePointValueEventModel> queue = new LinkedBlockingQueue<>();
        ResponsePointValueEventModel event = new ResponsePointValueEventModel();
        event.setPayload(new PointValueEventModel());
        // The same event object is queued three times; the consumer only needs items to take.
        for (int i = 0; i < 3; i++) {
            queue.add(event);
        }
        DefaultConsumer consumer = new DefaultConsumer(queue);
        Thread thread = new Thread(consumer);
        thread.start();
        // Polls every 100 ms, at most 50 times (about five seconds), until the consumer has
        // emptied the queue.
        for (int i = 0; i < 50 && !queue.isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertTrue(queue.isEmpty());
        consumer.setRunning(false);
        // One more event is queued after stopping; the thread is then expected to end within five
        // seconds.
        queue.add(event);
        thread.join(5000);
        assertFalse(thread.isAlive());
        queue.add(event);
        // A size of 1 means the event queued right after stopping was taken before the thread
        // ended, and the one added after the join stays queued.
        assertEquals(1, queue.size());
    }
}
