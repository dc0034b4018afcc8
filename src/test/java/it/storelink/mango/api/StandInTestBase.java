/*
 * Supplies the shared fixture for the API tests: one server per test class and a fresh client set
 * to its REST base path before each test. It also holds a helper that saves a named point and
 * assertStatus, which checks the HTTP code carried by an ApiException. Subclass @Before methods
 * that log in can use api because JUnit runs a superclass's @Before methods first.
 */
package it.storelink.mango.api;

import it.storelink.mango.ApiException;
import it.storelink.mango.model.DataPointModel;
import it.storelink.mango.stub.StandInServer;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * Starts the stand-in server on free ports for a test class, and gives each test a new client.
 */
public abstract class StandInTestBase {

    protected static StandInServer server;

    protected static String basePath;

    protected static String wsPath;

    protected MangoRestApiImpl api;

    @BeforeClass
    public static void startServer() throws Exception {
        int port = freePort();
        int wsPort = freePort();
        // The site file path is relative, so tests must run with the project root as working
        // directory.
        server = new StandInServer(port, wsPort, new File("stubs/site.json"));
        basePath = "http://localhost:" + port + "/rest";
        wsPath = "ws://localhost:" + wsPort + "/rest/v1/websocket/point-value";
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void newClient() {
        api = new MangoRestApiImpl();
        api.setBasePath(basePath);
    }

    protected DataPointModel savePoint(String xid) throws ApiException {
        DataPointModel point = new DataPointModel();
        point.setXid(xid);
        // Tests rely on the name being the xid plus " name".
        point.setName(xid + " name");
        return api.saveDataPoints(Collections.singletonList(point)).get(0);
    }

    /**
     * Lets assertStatus take a lambda that throws the checked ApiException, which Runnable can't.
     */
    protected interface Call {
        void run() throws ApiException;
    }

    /**
     * Fails if the call returns normally; otherwise compares the exception's code, printing its
     * message on a mismatch. Unchecked exceptions propagate unchanged.
     */
    protected static void assertStatus(int code, Call call) {
        try {
            call.run();
            fail("expected HTTP " + code);
        } catch (ApiException e) {
            assertEquals(e.getMessage(), code, e.getCode());
        }
    }

    private static int freePort() throws IOException {
        // Port 0 makes the OS choose a free port, which is read and released when the socket
        // closes.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
