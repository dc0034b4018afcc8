/*
 * Keeps one WebSocket session per data point XID, each feeding point value events into a queue
 * supplied by the caller. start creates the Tyrus client, which register needs. register connects
 * to the stored base path with the stored cookie in the handshake and records the session, queue
 * and registration under the XID. unregister closes and forgets one session. shutdown closes all
 * of them, clears the map and drops the client, after which start must run again.
 */
package it.storelink.mango.api.ws;

import it.storelink.mango.ApiException;
import it.storelink.mango.model.PointValueRegistrationModel;
import it.storelink.mango.model.ResponsePointValueEventModel;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;

import javax.websocket.ClientEndpointConfig;
import javax.websocket.Session;

import org.glassfish.tyrus.client.ClientManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MangoWSEndpointManager {

    private Logger LOG = LoggerFactory.getLogger(MangoWSEndpointManager.class);

    private ClientManager client;

    private String baseWsPath;

    private String cookie;

    /**
     * Bundles what is kept per subscription. The queue and registration are set before connecting,
     * and the session only once it is known to be open.
     */
    class RegistrationModel {
        private BlockingQueue<ResponsePointValueEventModel> queue;
        private Session session;
        private PointValueRegistrationModel pointValueRegistrationModel;

        public BlockingQueue<ResponsePointValueEventModel> getQueue() {
            return queue;
        }

        public void setQueue(BlockingQueue<ResponsePointValueEventModel> queue) {
            this.queue = queue;
        }

        public Session getSession() {
            return session;
        }

        public void setSession(Session session) {
            this.session = session;
        }

        public PointValueRegistrationModel getPointValueRegistrationModel() {
            return pointValueRegistrationModel;
        }

        public void setPointValueRegistrationModel(PointValueRegistrationModel pointValueRegistrationModel) {
            this.pointValueRegistrationModel = pointValueRegistrationModel;
        }

    }

    /**
     * Keyed by data point XID, so there is at most one subscription per XID. An entry is added
     * only after its session is open.
     */
    private Map<String, RegistrationModel> registrationModelMap = new HashMap<>();

    public Set<String> getRegisteredDataPoints(){
        // Returns the map's own key view, not a copy, so it changes as points are registered or
        // unregistered.
        return this.registrationModelMap.keySet();
    }

    public String getBaseWsPath() throws ApiException {
        // An empty string counts as unset just like null, so register fails and logs this message.
        if (baseWsPath == null || "".equals(baseWsPath)) {
            throw new ApiException("Base WS Path is not defined");
        }
        return baseWsPath;
    }

    public void setBaseWsPath(String baseWsPath) {
        this.baseWsPath = baseWsPath;
    }

    public String getCookie() throws ApiException {
        if (cookie == null || "".equals(cookie)) {
            throw new ApiException("Cookie is not defined");
        }
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    private MangoWSEndpoint createEndpoint(PointValueRegistrationModel registrationModel, BlockingQueue<ResponsePointValueEventModel> pointValueList) {
        MangoWSEndpoint endpoint = new MangoWSEndpoint(this, registrationModel, pointValueList);
        LOG.debug("Endpoint create for datapoint: " + registrationModel.getDataPointXid());
        return endpoint;
    }

    /**
     * The cookie is captured when the config is built, so a later setCookie only affects
     * connections made after it.
     */
    private ClientEndpointConfig createClientEndpointConfig(String _cookie) {
        return ClientEndpointConfig.Builder.create().
                configurator(new ClientEndpointConfig.Configurator() {

                    @Override
                    public void beforeRequest(Map<String, List<String>> headers) {
                        super.beforeRequest(headers);
                        // Appends to any Cookie values already present instead of replacing them.
                        List<String> cookieList = headers.get("Cookie");
                        if(cookieList==null)
                            cookieList = new ArrayList<String>();
                        cookieList.add(_cookie);
                        headers.put("Cookie",cookieList);
                        headers.put("Origin", new ArrayList<>()); // remove header
                    }


                }).build();
    }

    /**
     * Never throws. A duplicate XID, a missing cookie or base path, a client not yet started, a
     * failed connect or a registration that was not sent are logged and reported as false.
     */
    public boolean register(PointValueRegistrationModel registration, BlockingQueue<ResponsePointValueEventModel> queue) {
        try {
            // The duplicate check runs before connecting, so a second register for the same XID
            // opens no connection and leaves the first subscription untouched.
            if (this.registrationModelMap.containsKey(registration.getDataPointXid())) {
                throw new ApiException("A subscription on " + registration.getDataPointXid() + " already exixts");
            }
            RegistrationModel registrationModel = new RegistrationModel();
            registrationModel.setQueue(queue);
            registrationModel.setPointValueRegistrationModel(registration);

            Session session = client.connectToServer(createEndpoint(registration, queue), createClientEndpointConfig(getCookie()), new URI(getBaseWsPath()));
            // The endpoint's onOpen closes the session when adding the handler or sending the
            // registration fails. A session that is already closed here is therefore reported as a
            // registration that was not sent.
            if (!session.isOpen()) {
                throw new ApiException("The registration on " + registration.getDataPointXid() + " was not sent");
            }
            registrationModel.setSession(session);

            registrationModelMap.put(registration.getDataPointXid(), registrationModel);
            LOG.info("Registration for Datapoint: " + registration.getDataPointXid() + " completed");
            return true;
        } catch (Exception e) {
            LOG.error(e.getMessage(), e);
            return false;
        }
    }

    /**
     * Close errors are logged and swallowed, so the callers go on to drop the entry even when the
     * close failed.
     */
    private void unregister(RegistrationModel model) {
        Session session = model.getSession();
        try {
            session.close();
        } catch (Exception e) {
            LOG.error(e.getMessage(), e);
        }
    }

    /**
     * Returns false for an unknown XID without touching anything. For a known XID the entry is
     * removed after the close attempt, so that XID can be registered again.
     */
    public boolean unregister(String xid) {
        if (!this.registrationModelMap.containsKey(xid)) {
            return false;
        }
        try {
            unregister(registrationModelMap.get(xid));
            this.registrationModelMap.remove(xid);
            return true;
        } catch (Exception e) {
            LOG.error(e.getMessage(), e);
            return false;
        }
    }

    public void start() throws ApiException {
        LOG.info("WS Client Manager Starting....");
        this.client = ClientManager.createClient();
        LOG.info("WS Client Manager Started");
    }

    public void shutdown() throws ApiException {
        LOG.info("WS Client Manager Stopping....");
        // If start was never called, or shutdown already ran, nothing is closed and the map is
        // left as it is.
        if (this.client != null) {
            for (RegistrationModel model:
                    registrationModelMap.values()) {
                unregister(model);
            }
            // Cleared after the loop rather than inside it, because removing entries while
            // iterating values() would throw ConcurrentModificationException.
            this.registrationModelMap.clear();
            this.client.shutdown();
            // Nulling the client makes a second shutdown do nothing and makes register fail until
            // start runs again.
            this.client = null;
        }
        LOG.info("WS Client Manager Stopped");
    }

}
