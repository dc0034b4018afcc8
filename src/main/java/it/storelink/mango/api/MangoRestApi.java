package it.storelink.mango.api;

import it.storelink.mango.ApiException;
import it.storelink.mango.model.BacnetDiscoveryObjectRequestBean;
import it.storelink.mango.model.DataPointModel;
import it.storelink.mango.model.DataSourceModel;
import it.storelink.mango.model.LocalDeviceConfig;
import it.storelink.mango.model.ModbusIpRequestBean;
import it.storelink.mango.model.ModbusSerialRequestBean;
import it.storelink.mango.model.PointFolderHierarchyModel;
import it.storelink.mango.model.PointValueModel;
import it.storelink.mango.model.PointValueRegistrationModel;
import it.storelink.mango.model.ProcessResult;
import it.storelink.mango.model.RealTimeModel;
import it.storelink.mango.model.ResponsePointValueEventModel;
import it.storelink.mango.model.SerialPort;
import it.storelink.mango.model.StatisticsStream;
import it.storelink.mango.model.User;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;

/**
 * Client contract for the REST and websocket endpoints. Calls that reach the server declare
 * ApiException. The path and debug setters and the point registration calls do not declare it, so
 * they report an outcome only through their return value or not at all.
 */
public interface MangoRestApi {

    /**
     * Set base path of api endpoint
     *
     * @param basePath base path of api endpoint
     */
    void setBasePath(String basePath);

    /**
     * Set base websocket path of api endpoint
     *
     * @param basePath base path of websocket api endpoint
     */
    void setBaseWSPath(String basePath);


    /**
     * Enables or Disables debug mode
     */
    void setDebugging(Boolean debugging);

    /**
     * Looks a point up by its numeric id, whereas the other point calls address a point by its xid
     * string.
     */
    DataPointModel getDataPointById(Integer id) throws ApiException;

    /**
     * REST service for datapoints
     */
    List<DataPointModel> getDataPointsForDataSource(String xid) throws ApiException;

    /**
     * limit is a boxed Integer, so callers may pass null.
     */
    List<DataPointModel> getAllDataPoints(Integer limit) throws ApiException;

    DataPointModel getDataPoint(String xid) throws ApiException;

    List<DataSourceModel> getAllDataSources() throws ApiException;

    DataSourceModel getDataSource(String xid) throws ApiException;

    DataSourceModel saveDataSource(DataSourceModel vo) throws ApiException;

    /**
     * Deletion returns a DataSourceModel rather than void.
     */
    DataSourceModel deleteDataSource(String xid) throws ApiException;

    /**
     * The target is named by the xid argument, which is passed separately from the model.
     */
    DataSourceModel updateDataSource(String xid, DataSourceModel vo) throws ApiException;

    /**
     * @param limit   Optional limit number of values
     */
    List<PointValueModel> getPointValues(String xid,
                                         Boolean rendered,
                                         Boolean unrendered,
                                         Date from,
                                         Date to,
                                         String fieldNames,
                                         String additionalParameters,
                                         Integer limit) throws ApiException;

    PointValueModel putPointValue(String xid, PointValueModel pvt, Boolean map) throws ApiException;

    Integer count(String xid, Date from, Date to, String f, String xids, Integer modbusDataType) throws ApiException;

    List<PointValueModel> firstAndLastPointValues(String xid,
                                                  Boolean rendered,
                                                  Boolean unrendered,
                                                  Date from,
                                                  Date to) throws ApiException;

    /**
     * cache is a separate flag from rendered and unrendered. All three are boxed and may be null.
     */
    List<PointValueModel> getLatestPointValues(String xid, Integer limit, Boolean rendered, Boolean unrendered, Boolean cache) throws ApiException;

    /**
     * Endpoint to return point statistics.
     */
    StatisticsStream getPointStatistics(String xid, Boolean rendered, Boolean unrendered, Date from, Date to) throws ApiException;

    /**
     * POST A LIST OF POINTS TO BE CREATED -- DATASOURCE HAS THEM ATTACHED
     */
    List<DataPointModel> saveDataPoints(List<DataPointModel> list) throws ApiException;

    /**
     * Like the data source calls, update and delete take the point's xid rather than its numeric
     * id.
     */
    DataPointModel updateDataPoint(String xid, DataPointModel vo) throws ApiException;

    DataPointModel deleteDataPoint(String xid) throws ApiException;

    User su(String username) throws ApiException;

    /**
     * Log user in to the REST api.
     *
     * @param username The username
     * @param password The password
     * @param remember A boolean indicating if the user should be remembered
     * @throws ApiException if fails to make API call
     */
    User login(String username, String password, Boolean remember) throws ApiException;

    /**
     * Neither of these login variants takes the remember flag that login accepts.
     */
    User loginPut(String username, String password) throws ApiException;

    User loginPost(String username, String password) throws ApiException;

    /**
     * Logout current user.
     */
    User logout() throws ApiException;

    /**
     * Logout specific user.
     */
    User logoutPut(String username) throws ApiException;

    /**
     * Logout specific user.
     */
    User logoutPost(String username) throws ApiException;

    /**
     * Registers a datapoint for updating
     */
    boolean registerDataPoint(PointValueRegistrationModel pvr, BlockingQueue<ResponsePointValueEventModel> queue);

    /**
     * Unregisters a datapoint for updating
     */
    boolean unRegisterDataPoint(String xid);


    /**
     * Returns a list of the datapoints being tracked
     */

    Set<String> getRegisteredDataPoints();

    /**
     * Start API Websocket
     */
    void startWSManager() throws ApiException;

    /**
     * Call this to dispose of resources and shutdown the connection.
     */
    void shutdownWSManager() throws ApiException;

    /**
     * Returns the point folder with the given id.
     */
    PointFolderHierarchyModel getFolderById(Integer id) throws ApiException;

    PointFolderHierarchyModel getFolderByName(String name) throws ApiException;

    PointFolderHierarchyModel getPointHierarchy() throws ApiException;

    List<String> getPath(String name) throws ApiException;

    /**
     * query takes no arguments, getAll takes a timeout and get takes a single id. All three return
     * RealTimeModel values.
     */
    List<RealTimeModel> query() throws ApiException;

    /**
     * @param id The id of the real time data
     */
    RealTimeModel get(String id) throws ApiException;

    List<RealTimeModel> getAll(Integer timeout) throws ApiException;


    /**
     * Requests the object list of a BACnet device.
     */
    ProcessResult bacnetSendDeviceObjectListRequest(BacnetDiscoveryObjectRequestBean requestBean)  throws ApiException;

    /**
     * Returns a list of BACnet local devices to BACnet network adapter.
     *
     * @return the local devices
     */
    List<LocalDeviceConfig> bacnetLocalDeviceConfigs() throws ApiException;

    /**
     * Cancel ongoing request to get a list of BACnet Objects.
     */
    String bacnetCancelObjectListRequest() throws ApiException;

    /**
     * Get status and result of BACnet Get Object List.
     *
     * @return the object list status or null if no discovery has been done
     */
    ProcessResult bacnetGetObjectListUpdate() throws ApiException;

    /**
     * @param request the device Id and the object Id
     */
    ProcessResult bacnetSendObjectListRequest(String realTimeId, BacnetDiscoveryObjectRequestBean request) throws ApiException;

    /**
     * Get status of who is.
     *
     * @return the object list
     */
    Map<String, Object> bacnetWhoIsUpdate() throws ApiException;

    /**
     * Starts device Discovery.
     *
     * @param address The local address to bind to
     */
    String bacnetSendWhoIs(String address) throws ApiException;

    /**
     * Cancel device Discovery.
     */
    void zigbeeCancelDiscovery() throws ApiException;

    /**
     * Its BACnet counterpart takes a request bean, but this takes only an address string.
     */
    ProcessResult zigbeeSendDeviceObjectListRequest(String address) throws ApiException;

    /**
     * Cancel ongoing request to get a list of Zigbee Objects.
     */
    void zigbeeCancelObjectListRequest() throws ApiException;

    /**
     * Get status and result of Zigbee Get Object List.
     *
     * @return the object list status or null if no discovery has been done
     */
    ProcessResult zigbeeGetObjectListUpdate() throws ApiException;

    /**
     * Starts Zigbee Device Discovery.
     *
     * @param request JSON object containing port, speed, databits, parity, stopbits and
     *                flowcontrol
     */
    String zigbeeSendWhoIs(SerialPort request) throws ApiException;

    /**
     * Get status of who is.
     *
     * @return the object list
     */

    Map<String, Object> zigbeeWhoIsUpdate() throws ApiException;

    /**
     * Scans an IP address range for valid modbus responses.
     *
     * @return the scan id.
     */
    String modbusIpScan(ModbusIpRequestBean request) throws ApiException;


    /**
     * Retrieves the status of a Modbus Scan.
     *
     * @return status
     */
    Map<String, Object> modbusScanUpdate() throws ApiException;

    /**
     * @param request The serial conntection details.
     * @return The scan id.
     */
    String modbusSerialScan(ModbusSerialRequestBean request) throws ApiException;

}
