/*
 * Acts as the client WebSocket endpoint for one data point subscription. When the session opens,
 * it installs a text handler that parses each incoming JSON message into a point value event and
 * adds it to the queue shared with the caller. It then sends the registration model as JSON over
 * the same session.
 */
package it.storelink.mango.api.ws;

import com.fasterxml.jackson.databind.ObjectMapper;

import it.storelink.mango.model.PointValueRegistrationModel;
import it.storelink.mango.model.ResponsePointValueEventModel;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;

import javax.websocket.CloseReason;
import javax.websocket.Endpoint;
import javax.websocket.EndpointConfig;
import javax.websocket.MessageHandler;
import javax.websocket.Session;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MangoWSEndpoint extends Endpoint {

    private static Logger LOG = LoggerFactory.getLogger(MangoWSEndpoint.class);

    private PointValueRegistrationModel registrationModel;

    private BlockingQueue<ResponsePointValueEventModel> pointValueList;

    private MangoWSEndpointManager manager;

    public MangoWSEndpoint(MangoWSEndpointManager manager, PointValueRegistrationModel registrationModel, BlockingQueue<ResponsePointValueEventModel> pointValueList) {
        this.manager = manager;
        this.registrationModel = registrationModel;
        this.pointValueList = pointValueList;
    }

    String getXid() {
        return this.registrationModel.getDataPointXid();
    }

    public void onClose(Session session, CloseReason closeReason) {
        LOG.info("onClose: " + closeReason);
    }

    public void onError(Session session, Throwable thr) {
        LOG.error("onError", thr);
    }

    public void onOpen(Session session, EndpointConfig endpointConfig) {
        LOG.info("onOpen");
        try {
            // The handler is added before the registration is sent, so any reply the server pushes
            // in answer already has a handler to receive it.
            session.addMessageHandler(new MessageHandler.Whole<String>() {
                @Override
                public void onMessage(String message) {
                    System.out.println("Received message: " + message);
                    try {
                        ObjectMapper objectMapper = new ObjectMapper();
                        // A message that does not parse as the event type throws here and is
                        // printed and dropped. The session stays open and later messages are still
                        // handled.
                        ResponsePointValueEventModel point = objectMapper.readValue(message, ResponsePointValueEventModel.class);
                        System.out.println(point);
                        // On a bounded queue that is full, add throws rather than waiting for
                        // space, and the event is dropped through the same catch.
                        pointValueList.add(point);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            ObjectMapper objectMapper = new ObjectMapper();
            String value = objectMapper.writeValueAsString(registrationModel);
            LOG.debug(value);

            session.getBasicRemote().sendText(value);
        } catch (Exception e) {
            // Failures to add the handler, serialize or send are logged and close the session, so
            // no session stays open without a subscription.
            LOG.error(e.getMessage(), e);
            try {
                session.close(new CloseReason(CloseReason.CloseCodes.UNEXPECTED_CONDITION, "Registration not sent"));
            } catch (IOException closeError) {
                LOG.error(closeError.getMessage(), closeError);
            }
        }
    }

}
