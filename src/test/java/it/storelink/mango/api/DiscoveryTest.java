/*
 * Drives the client's BACnet, Zigbee and Modbus discovery calls against the test server after a
 * fresh admin login before each test, and checks the device, object and slave lists that the
 * follow-up update calls return. Each scenario sends a request and then reads the matching update,
 * whose id must equal the one the send returned. Cancels remove a stored result, so a later update
 * reads as null. The expected names and numbers come from the server's site data.
 */
package it.storelink.mango.api;

import it.storelink.mango.ApiException;
import it.storelink.mango.model.BacnetDiscoveryObjectRequestBean;
import it.storelink.mango.model.LocalDeviceConfig;
import it.storelink.mango.model.ModbusIpRequestBean;
import it.storelink.mango.model.ModbusSerialRequestBean;
import it.storelink.mango.model.ProcessResult;
import it.storelink.mango.model.SerialPort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DiscoveryTest extends StandInTestBase {

    @Before
    public void login() throws ApiException {
        api.login("admin", "admin", null);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> field(Object entries, String name) {
        List<Object> values = new ArrayList<>();
        for (Map<String, Object> entry : (List<Map<String, Object>>) entries) {
            values.add(entry.get(name));
        }
        return values;
    }

    @Test
    public void bacnetDevicesAndObjectsAreDiscovered() throws Exception {
        List<LocalDeviceConfig> locals = api.bacnetLocalDeviceConfigs();
        assertEquals(2, locals.size());
        assertEquals("127.0.0.2", locals.get(1).getAddress());
        // The who-is selects the remote devices that belong to the local device with this address.
        String whoIs = api.bacnetSendWhoIs("127.0.0.1");
        Map<String, Object> found = api.bacnetWhoIsUpdate();
        // The update is a raw map, so its "id" entry is compared with the id the who-is send
        // returned.
        assertEquals(whoIs, found.get("id"));
        assertEquals(Arrays.asList(1001, 1002), field(found.get("devices"), "instanceNumber"));
        // An address that matches no local device is rejected with HTTP 400 rather than answered
        // with an empty list.
        assertStatus(400, () -> api.bacnetSendWhoIs("127.0.0.9"));

        BacnetDiscoveryObjectRequestBean request = new BacnetDiscoveryObjectRequestBean();
        request.setDeviceId(1001);
        // The device object list request stores its result where getObjectListUpdate reads it, so
        // the next update lists that device's objects.
        api.bacnetSendDeviceObjectListRequest(request);
        assertEquals(Arrays.asList("Supply temperature", "Pump"), field(api.bacnetGetObjectListUpdate().getObjects(), "name"));
        // With an objectId set, the object-list request narrows the device's objects to that one
        // instance number. Its result id is the path value RT_1 rather than a generated one.
        request.setObjectId(2);
        api.bacnetSendObjectListRequest("RT_1", request);
        ProcessResult update = api.bacnetGetObjectListUpdate();
        assertEquals("RT_1", update.getId());
        assertEquals(Arrays.asList("Pump"), field(update.getObjects(), "name"));
        // Cancelling returns the id of the result it removed.
        assertEquals("RT_1", api.bacnetCancelObjectListRequest());
    }

    @Test
    public void zigbeeDevicesAndObjectsAreDiscovered() throws Exception {
        SerialPort port = new SerialPort();
        port.setPort("/dev/ttyUSB0");
        port.setSpeed(115200);
        String whoIs = api.zigbeeSendWhoIs(port);
        Map<String, Object> found = api.zigbeeWhoIsUpdate();
        assertEquals(whoIs, found.get("id"));
        assertEquals(Arrays.asList("00:0d:6f:00:00:00:00:01", "00:0d:6f:00:00:00:00:02"), field(found.get("devices"), "address"));
        api.zigbeeCancelDiscovery();
        // After the cancel nothing is stored for the Zigbee who-is, so the update is null.
        assertNull(api.zigbeeWhoIsUpdate());

        api.zigbeeSendDeviceObjectListRequest("00:0d:6f:00:00:00:00:03");
        assertEquals(Arrays.asList("Occupancy"), field(api.zigbeeGetObjectListUpdate().getObjects(), "name"));
        api.zigbeeCancelObjectListRequest();
        // An address that no device has gives HTTP 404.
        assertStatus(404, () -> api.zigbeeSendDeviceObjectListRequest("00:00"));
    }

    @Test
    public void modbusScansFindTheSlavesInRangeAndOnPort() throws Exception {
        ModbusIpRequestBean ip = new ModbusIpRequestBean();
        // The IP scan keeps slaves on the given port whose host lies from start to end IP
        // inclusive. The addresses are compared as numbers, so here only last octets 1 to 25 of
        // 127.0.3 qualify. The test expects slave ids 1 and 2.
        ip.setStartIp("127.0.3.1");
        ip.setEndIp("127.0.3.25");
        ip.setPort(502);
        String scan = api.modbusIpScan(ip);
        Map<String, Object> update = api.modbusScanUpdate();
        assertEquals(scan, update.get("id"));
        assertEquals(Arrays.asList(1, 2), field(update.get("slaves"), "slaveId"));

        ModbusSerialRequestBean serial = new ModbusSerialRequestBean();
        serial.setPort("/dev/ttyS1");
        // The serial scan matches slaves by serial port alone and replaces the stored scan result,
        // so the next update lists only slave 6.
        api.modbusSerialScan(serial);
        assertEquals(Arrays.asList(6), field(api.modbusScanUpdate().get("slaves"), "slaveId"));
    }

    @Test
    public void objectListUpdatesAreNullBeforeARequestAndAfterACancel() throws Exception {
        // A null update means no result is stored for that request kind.
        assertNull(api.bacnetGetObjectListUpdate());
        assertNull(api.zigbeeGetObjectListUpdate());
        BacnetDiscoveryObjectRequestBean request = new BacnetDiscoveryObjectRequestBean();
        request.setDeviceId(2001);
        api.bacnetSendDeviceObjectListRequest(request);
        api.zigbeeSendDeviceObjectListRequest("00:0d:6f:00:00:00:00:01");
        // Cancelling each kind removes its stored result, so both updates return to null.
        api.bacnetCancelObjectListRequest();
        api.zigbeeCancelObjectListRequest();
        assertNull(api.bacnetGetObjectListUpdate());
        assertNull(api.zigbeeGetObjectListUpdate());
    }
}
