/*
 * Runs the client end to end against a live server. Login comes first because its answer sets the
 * session cookie that every later REST call and the websocket manager reuse. A Modbus IP data
 * source is saved before the two points that name it by xid, and the points are then read back. A
 * daemon consumer thread drains a queue that the DP_TEMP subscription fills while three values are
 * written. The history, BACnet, Zigbee and Modbus discovery calls then run in turn before logout.
 */
package it.storelink.mango.example;

import it.storelink.mango.api.MangoRestApi;
import it.storelink.mango.api.MangoRestApiImpl;
import it.storelink.mango.api.ws.DefaultConsumer;
import it.storelink.mango.model.BacnetDiscoveryObjectRequestBean;
import it.storelink.mango.model.DataPointModel;
import it.storelink.mango.model.DataSourceModbusIpModel;
import it.storelink.mango.model.ModbusIpRequestBean;
import it.storelink.mango.model.ModbusSerialRequestBean;
import it.storelink.mango.model.PointLocatorBacnetModel;
import it.storelink.mango.model.PointLocatorModel;
import it.storelink.mango.model.PointLocatorOPCModel;
import it.storelink.mango.model.PointValueEventType;
import it.storelink.mango.model.PointValueModel;
import it.storelink.mango.model.PointValueRegistrationModel;
import it.storelink.mango.model.ResponsePointValueEventModel;
import it.storelink.mango.model.SerialPort;
import it.storelink.mango.utils.BacnetObjectTypes;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The README's example, run against a server such as the stand-in (stubs/). Arguments: the REST
 * root and the point-value websocket URI.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        MangoRestApi api = new MangoRestApiImpl();
        // Fewer than two arguments makes these array lookups throw ArrayIndexOutOfBoundsException
        // before any request goes out.
        api.setBasePath(args[0]);
        api.setBaseWSPath(args[1]);
        System.out.println("Logged in: " + api.login("admin", "admin", false));

        DataSourceModbusIpModel dataSource = new DataSourceModbusIpModel();
        dataSource.setXid("DS_EXAMPLE");
        dataSource.setName("Boiler room Modbus");
        dataSource.setEnabled(true);
        dataSource.setHost("localhost");
        dataSource.setPort(502);
        // Saved before the points, since both points below carry DS_EXAMPLE as their data source
        // xid.
        api.saveDataSource(dataSource);
        PointLocatorBacnetModel bacnet = new PointLocatorBacnetModel();
        bacnet.setRemoteDeviceInstanceNumber(1001);
        bacnet.setObjectTypeId(BacnetObjectTypes.convertTo(0));
        bacnet.setObjectInstanceNumber(1);
        PointLocatorOPCModel opc = new PointLocatorOPCModel();
        opc.setDataType("NUMERIC");
        // One POST sends both points as a JSON array, and each point keeps its own locator class.
        List<DataPointModel> points = api.saveDataPoints(Arrays.asList(
                point("DP_TEMP", "Supply temperature", bacnet), point("DP_PRESSURE", "Pressure", opc)));
        System.out.println("Data sources: " + api.getAllDataSources());
        System.out.println("Points of DS_EXAMPLE: " + api.getDataPointsForDataSource("DS_EXAMPLE"));
        // Uses the id the server assigned to the first point of its answer, not an id chosen here.
        System.out.println("Point by id: " + api.getDataPointById(points.get(0).getId()));

        BlockingQueue<ResponsePointValueEventModel> queue = new LinkedBlockingQueue<>();
        Thread consumer = new Thread(new DefaultConsumer(queue));
        // As a daemon, the consumer thread does not keep the JVM running after main returns.
        consumer.setDaemon(true);
        consumer.start();
        // Started after login because startWSManager hands the manager the cookie held at this
        // moment.
        api.startWSManager();
        PointValueRegistrationModel registration = new PointValueRegistrationModel();
        registration.setDataPointXid("DP_TEMP");
        registration.setEventTypes(Collections.singletonList(PointValueEventType.UPDATE));
        // UPDATE events for DP_TEMP go into the same queue that the consumer thread drains.
        System.out.println("Subscribed: " + api.registerDataPoint(registration, queue));
        for (double value : new double[]{62.5, 64.0, 63.0}) {
            PointValueModel pointValue = new PointValueModel();
            pointValue.setValue(value);
            // A null map flag is left out of the query string, so each call is a plain PUT with
            // the value as its JSON body.
            api.putPointValue("DP_TEMP", pointValue, null);
        }
        // Gives the websocket a second to deliver the three updates before the manager shuts down.
        Thread.sleep(1000);
        api.shutdownWSManager();
        // Null arguments are dropped from the query, so this asks only for the latest 10 values.
        System.out.println("Values: " + api.getLatestPointValues("DP_TEMP", 10, null, null, null));
        System.out.println("Count: " + api.count("DP_TEMP", null, null, null, null, null));
        System.out.println("Statistics: " + api.getPointStatistics("DP_TEMP", null, null, null, null));
        System.out.println("Real time: " + api.query());
        System.out.println("Folder path of DP_TEMP: " + api.getPath("DP_TEMP"));

        // Takes the first local device config; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        String address = api.bacnetLocalDeviceConfigs().get(0).getAddress();
        api.bacnetSendWhoIs(address);
        System.out.println("BACnet devices on " + address + ": " + api.bacnetWhoIsUpdate());
        BacnetDiscoveryObjectRequestBean objectRequest = new BacnetDiscoveryObjectRequestBean();
        objectRequest.setDeviceId(1001);
        api.bacnetSendDeviceObjectListRequest(objectRequest);
        System.out.println("Objects of device 1001: " + api.bacnetGetObjectListUpdate());
        // The same bean still carries device 1001, so this request names object 2 of that device.
        objectRequest.setObjectId(2);
        api.bacnetSendObjectListRequest("RT_EXAMPLE", objectRequest);
        System.out.println("Object 2 of device 1001: " + api.bacnetGetObjectListUpdate());
        // Ends the object-list request started above.
        api.bacnetCancelObjectListRequest();

        SerialPort serialPort = new SerialPort();
        serialPort.setPort("/dev/ttyUSB0");
        api.zigbeeSendWhoIs(serialPort);
        System.out.println("Zigbee devices on /dev/ttyUSB0: " + api.zigbeeWhoIsUpdate());
        // Discovery is cancelled before the object-list request for one device begins.
        api.zigbeeCancelDiscovery();
        api.zigbeeSendDeviceObjectListRequest("00:0d:6f:00:00:00:00:01");
        System.out.println("Zigbee objects: " + api.zigbeeGetObjectListUpdate());
        api.zigbeeCancelObjectListRequest();

        ModbusIpRequestBean ipScan = new ModbusIpRequestBean();
        ipScan.setStartIp("127.0.3.1");
        ipScan.setEndIp("127.0.3.255");
        ipScan.setPort(502);
        // Both scans report through the same modbusScanUpdate call, which is read once after each
        // start.
        api.modbusIpScan(ipScan);
        System.out.println("Modbus IP slaves: " + api.modbusScanUpdate());
        ModbusSerialRequestBean serialScan = new ModbusSerialRequestBean();
        serialScan.setPort("/dev/ttyS0");
        api.modbusSerialScan(serialScan);
        System.out.println("Modbus serial slaves: " + api.modbusScanUpdate());

        System.out.println("Logged out: " + api.logout());
    }

    /**
     * Builds a point tied to DS_EXAMPLE by xid; the locator goes in as given, so its runtime class
     * decides which fields Jackson writes.
     */
    private static DataPointModel point(String xid, String name, PointLocatorModel locator) {
        DataPointModel point = new DataPointModel();
        point.setXid(xid);
        point.setName(name);
        point.setDataSourceXid("DS_EXAMPLE");
        point.setPointLocator(locator);
        return point;
    }
}
