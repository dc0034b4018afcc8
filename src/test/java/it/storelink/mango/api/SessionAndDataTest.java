/*
 * Tests session handling and the saving, reading, updating and deleting of data sources and data
 * points through the client. The session test captures System.err to check that debugging logs the
 * login request and that switching it off stops the logging. It then exercises su, logout and the
 * PUT and POST login and logout calls, expecting HTTP 401 once no session remains. The data tests
 * check that models come back equal and keep their subclass.
 */
package it.storelink.mango.api;

import it.storelink.mango.model.DataPointModel;
import it.storelink.mango.model.DataSourceModbusIpModel;
import it.storelink.mango.model.DataSourceModel;
import it.storelink.mango.model.PointLocatorBacnetModel;
import it.storelink.mango.model.PointLocatorOPCModel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class SessionAndDataTest extends StandInTestBase {

    @Test
    public void sessionLogsInSwitchesUserAndLogsOut() throws Exception {
        // System.err is swapped for a buffer to read the debug log. The finally block restores it
        // even if an assertion fails; otherwise later tests would print into the buffer.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            api.setDebugging(true);
            assertEquals("admin", api.login("admin", "admin", true).getUsername());
            // The logged request line shows the password sent as a query parameter.
            assertTrue(log.toString(), log.toString().contains("GET " + basePath + "/v1/login/admin?password=admin"));
            api.setDebugging(false);
            // The size is taken after debugging is turned off; an unchanged size after su shows
            // nothing more was written.
            int logged = log.size();
            assertEquals("operator", api.su("operator").getUsername());
            assertEquals(logged, log.size());
        } finally {
            System.setErr(err);
        }
        // The operator session may not su back to admin, so it gets HTTP 403.
        assertStatus(403, () -> api.su("admin"));
        assertEquals("operator", api.logout().getUsername());
        // After logout, calls that need a session fail with HTTP 401.
        assertStatus(401, () -> api.getAllDataSources());

        assertTrue(api.loginPut("admin", "admin").getAdmin());
        assertEquals("admin", api.logoutPut("admin").getUsername());
        assertFalse(api.loginPost("operator", "operator").getAdmin());
        assertEquals("operator", api.logoutPost("operator").getUsername());
        assertStatus(401, () -> api.getAllDataSources());
    }

    @Test
    public void wrongPasswordLeavesNoSession() throws Exception {
        // A failed login gives HTTP 401 and leaves no session, so the next call is 401 as well.
        assertStatus(401, () -> api.login("admin", "wrong", false));
        assertStatus(401, () -> api.getAllDataPoints(null));
    }

    @Test
    public void dataSourcesAreSavedListedUpdatedAndDeleted() throws Exception {
        api.login("admin", "admin", null);
        DataSourceModbusIpModel ds = new DataSourceModbusIpModel();
        ds.setXid("DS_CRUD");
        ds.setName("Modbus");
        ds.setHost("10.0.0.5");
        // Saving returns a model equal field by field to the one sent, Modbus host included.
        assertEquals(ds, api.saveDataSource(ds));
        assertTrue(api.getAllDataSources().contains(ds));

        ds.setHost("10.0.0.9");
        // Changing the local copy leaves the server's copy as it was until updateDataSource is
        // called.
        assertNotEquals(ds, api.getDataSource("DS_CRUD"));
        api.updateDataSource("DS_CRUD", ds);
        DataSourceModel read = api.getDataSource("DS_CRUD");
        // getDataSource is typed as the base class; the cast works only because the server's copy
        // reads back as the Modbus subclass.
        assertEquals("10.0.0.9", ((DataSourceModbusIpModel) read).getHost());

        // Deleting returns the model that was removed.
        assertEquals(ds, api.deleteDataSource("DS_CRUD"));
        assertStatus(404, () -> api.getDataSource("DS_CRUD"));
    }

    @Test
    public void dataPointsAreSavedReadListedUpdatedAndDeleted() throws Exception {
        api.login("admin", "admin", null);
        DataPointModel bacnet = new DataPointModel();
        bacnet.setXid("DP_BACNET");
        bacnet.setDataSourceXid("DS_POINTS");
        PointLocatorBacnetModel bacnetLocator = new PointLocatorBacnetModel();
        bacnetLocator.setRemoteDeviceInstanceNumber(1001);
        bacnet.setPointLocator(bacnetLocator);
        DataPointModel opc = new DataPointModel();
        opc.setXid("DP_OPC");
        opc.setDataSourceXid("DS_POINTS");
        opc.setPointLocator(new PointLocatorOPCModel());

        // Both points are saved in one call. The ids they get back are used for the lookups by id
        // below.
        List<DataPointModel> saved = api.saveDataPoints(Arrays.asList(bacnet, opc));
        DataPointModel byId = api.getDataPointById(saved.get(1).getId());
        // The OPC locator keeps its subclass through the round trip.
        assertTrue(byId.getPointLocator() instanceof PointLocatorOPCModel);
        assertEquals(bacnetLocator, api.getDataPoint("DP_BACNET").getPointLocator());
        assertEquals(saved, api.getDataPointsForDataSource("DS_POINTS"));
        assertEquals(1, api.getAllDataPoints(1).size());

        opc.setName("renamed");
        assertEquals("renamed", api.updateDataPoint("DP_OPC", opc).getName());
        // The update keeps the id assigned when the point was saved.
        assertEquals(saved.get(1).getId(), api.getDataPoint("DP_OPC").getId());
        api.deleteDataPoint("DP_OPC");
        assertStatus(404, () -> api.getDataPoint("DP_OPC"));
        // After the delete, lookups by xid and by id both give HTTP 404.
        assertStatus(404, () -> api.getDataPointById(saved.get(1).getId()));
    }
}
