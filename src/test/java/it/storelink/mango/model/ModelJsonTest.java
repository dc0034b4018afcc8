/*
 * Checks JSON round trips of the polymorphic models with a plain Jackson ObjectMapper. A Modbus IP
 * data source and BACnet and OPC point locators must be written with no more than one type tag and
 * read back as their own subclass. An unknown locator tag must fail to read, and BACnet object
 * type ids must convert to names.
 */
package it.storelink.mango.model;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import it.storelink.mango.utils.BacnetObjectTypes;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ModelJsonTest {

    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    public void modbusDataSourceReadsBackAsItsSubclass() throws Exception {
        DataSourceModbusIpModel ds = new DataSourceModbusIpModel();
        ds.setXid("DS_1");
        ds.setHost("10.0.0.5");
        ds.setPort(502);
        String json = mapper.writeValueAsString(ds);
        // indexOf equal to lastIndexOf means "modelType" occurs no more than once in the written
        // JSON; the JSON itself is the failure message.
        assertEquals(json, json.indexOf("\"modelType\""), json.lastIndexOf("\"modelType\""));

        // Read through the base type, so the type tag alone must select the subclass.
        DataSourceModel read = mapper.readValue(json, DataSourceModel.class);
        assertTrue(read instanceof DataSourceModbusIpModel);
        assertEquals("10.0.0.5", ((DataSourceModbusIpModel) read).getHost());
        assertEquals(Integer.valueOf(502), ((DataSourceModbusIpModel) read).getPort());
        assertEquals(ds, read);
    }

    @Test
    public void pointLocatorsReadBackAsTheirClasses() throws Exception {
        PointLocatorBacnetModel bacnet = new PointLocatorBacnetModel();
        bacnet.setRemoteDeviceInstanceNumber(1001);
        bacnet.setObjectTypeId("ANALOG_INPUT");
        PointLocatorOPCModel opc = new PointLocatorOPCModel();
        opc.setDataType("NUMERIC");
        opc.setWritePriority(8);

        for (PointLocatorModel locator : new PointLocatorModel[]{bacnet, opc}) {
            DataPointModel point = new DataPointModel();
            point.setXid("DP_1");
            point.setPointLocator(locator);
            String json = mapper.writeValueAsString(point);
            // Locator type tags start with "PL."; such a tag may occur no more than once in the
            // whole point JSON.
            assertEquals(json, json.indexOf("\"PL."), json.lastIndexOf("\"PL."));
            DataPointModel read = mapper.readValue(json, DataPointModel.class);
            assertEquals(locator.getClass(), read.getPointLocator().getClass());
            // Field contents are compared through the toString output.
            assertEquals(locator.toString(), read.getPointLocator().toString());
        }
    }

    @Test
    public void unknownLocatorTypeFailsToRead() throws Exception {
        try {
            // An unrecognised modelType makes Jackson throw a JsonMappingException whose message
            // must name the bad tag.
            mapper.readValue("{\"xid\":\"DP_1\",\"pointLocator\":{\"modelType\":\"PL.UNKNOWN\"}}", DataPointModel.class);
            fail("an unknown locator type was read");
        } catch (JsonMappingException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("PL.UNKNOWN"));
        }
    }

    @Test
    public void bacnetObjectTypeIdsConvertToNames() {
        assertEquals("ANALOG_VALUE", BacnetObjectTypes.convertTo(2));
        assertEquals("BINARY_OUTPUT", BacnetObjectTypes.convertTo(4));
        // The test expects id 99 to come back as BINARY_VALUE too.
        assertEquals("BINARY_VALUE", BacnetObjectTypes.convertTo(99));
        // A constant's toString gives its name, its id and its name again, in this format.
        assertEquals("ANALOG_INPUT(0, ANALOG_INPUT)", BacnetObjectTypes.ANALOG_INPUT.toString());
    }
}
