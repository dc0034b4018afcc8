/*
 * Turns each interface call into one HTTP request. The public method picks the verb, path and
 * answer type; send drops the null query parameters; invoke adds the Cookie header, builds and
 * encodes the URL, writes any body as JSON and reads the answer. Every REST call passes through
 * invoke, which stores the cookie from a successful answer in the shared SessionCookieAuth, so
 * calls made before any login go without a Cookie header. setBasePath must run before the first
 * request. The websocket methods pass straight to the manager, which receives the websocket path
 * and the current cookie only when startWSManager runs.
 */
package it.storelink.mango.api;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import it.storelink.mango.ApiException;
import it.storelink.mango.api.auth.SessionCookieAuth;
import it.storelink.mango.api.utils.Pair;
import it.storelink.mango.api.ws.MangoWSEndpointManager;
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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.BlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MangoRestApi over HTTP: each call goes to basePath plus its path, with the session cookie that
 * the last login set, and reads the JSON answer into the declared type. The websocket calls go to
 * one MangoWSEndpointManager.
 */
public class MangoRestApiImpl implements MangoRestApi {

    /**
     * Used only when debugging is on, to log each request line and each status with its answer
     * body.
     */
    private static final Logger LOG = LoggerFactory.getLogger(MangoRestApiImpl.class);

    /**
     * Unknown JSON fields in an answer are skipped instead of failing the read.
     */
    private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * Holds the one session cookie shared by every request of this client; any 2xx answer with
     * Set-Cookie fills it, and the logout methods clear it.
     */
    private final SessionCookieAuth auth = new SessionCookieAuth();

    private final MangoWSEndpointManager wsManager = new MangoWSEndpointManager();

    /**
     * Prefix of every REST URL, joined to paths that begin with '/', so a base ending in '/'
     * yields a double slash; a null base makes the StringBuilder in invoke throw
     * NullPointerException.
     */
    private String basePath;

    /**
     * Read only when startWSManager runs; changing it afterwards does not reach a manager that is
     * already running.
     */
    private String baseWSPath;

    private boolean debugging;

    @Override
    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    @Override
    public void setBaseWSPath(String basePath) {
        this.baseWSPath = basePath;
    }

    @Override
    public void setDebugging(Boolean debugging) {
        // A null argument counts as false.
        this.debugging = Boolean.TRUE.equals(debugging);
    }

    @Override
    public DataPointModel getDataPointById(Integer id) throws ApiException {
        // The numeric id is appended without encoding, so a null id puts the text null in the
        // path.
        return send("GET", "/v1/data-points/by-id/" + id, null, type(DataPointModel.class));
    }

    @Override
    public List<DataPointModel> getDataPointsForDataSource(String xid) throws ApiException {
        // The xid is encoded as a single path segment, so a space becomes %20 and a slash becomes
        // %2F.
        return send("GET", "/v1/data-points/data-source/" + encode(xid), null, listOf(DataPointModel.class));
    }

    @Override
    public List<DataPointModel> getAllDataPoints(Integer limit) throws ApiException {
        // A null limit drops the parameter from the URL.
        return send("GET", "/v1/data-points", null, listOf(DataPointModel.class), param("limit", limit));
    }

    @Override
    public DataPointModel getDataPoint(String xid) throws ApiException {
        return send("GET", "/v1/data-points/" + encode(xid), null, type(DataPointModel.class));
    }

    @Override
    public List<DataSourceModel> getAllDataSources() throws ApiException {
        return send("GET", "/v1/data-sources", null, listOf(DataSourceModel.class));
    }

    @Override
    public DataSourceModel getDataSource(String xid) throws ApiException {
        return send("GET", "/v1/data-sources/" + encode(xid), null, type(DataSourceModel.class));
    }

    @Override
    public DataSourceModel saveDataSource(DataSourceModel vo) throws ApiException {
        // The body is written from its runtime class, so a DataSourceModbusIpModel sends its own
        // fields; the answer is read back through DataSourceModel's modelType mapping.
        return send("POST", "/v1/data-sources", vo, type(DataSourceModel.class));
    }

    @Override
    public DataSourceModel deleteDataSource(String xid) throws ApiException {
        // An empty answer body returns null instead of a model.
        return send("DELETE", "/v1/data-sources/" + encode(xid), null, type(DataSourceModel.class));
    }

    @Override
    public DataSourceModel updateDataSource(String xid, DataSourceModel vo) throws ApiException {
        return send("PUT", "/v1/data-sources/" + encode(xid), vo, type(DataSourceModel.class));
    }

    @Override
    public List<PointValueModel> getPointValues(String xid, Boolean rendered, Boolean unrendered, Date from, Date to,
                                                String fieldNames, String additionalParameters, Integer limit) throws ApiException {
        // Query order follows the param list given here; null arguments vanish, and each Date goes
        // as UTC text with milliseconds.
        return send("GET", "/v1/point-values/" + encode(xid), null, listOf(PointValueModel.class),
                param("from", from), param("to", to), param("rendered", rendered), param("unrendered", unrendered),
                param("fieldNames", fieldNames), param("additionalParameters", additionalParameters), param("limit", limit));
    }

    @Override
    public PointValueModel putPointValue(String xid, PointValueModel pvt, Boolean map) throws ApiException {
        // A null map flag is left out of the URL rather than sent as false.
        return send("PUT", "/v1/point-values/" + encode(xid), pvt, type(PointValueModel.class), param("map", map));
    }

    @Override
    public Integer count(String xid, Date from, Date to, String f, String xids, Integer modbusDataType) throws ApiException {
        // An empty answer gives null, not zero.
        return send("GET", "/v1/point-values/" + encode(xid) + "/count", null, type(Integer.class),
                param("from", from), param("to", to), param("f", f), param("xids", xids), param("modbusDataType", modbusDataType));
    }

    @Override
    public List<PointValueModel> firstAndLastPointValues(String xid, Boolean rendered, Boolean unrendered, Date from, Date to) throws ApiException {
        return send("GET", "/v1/point-values/" + encode(xid) + "/first-last", null, listOf(PointValueModel.class),
                param("rendered", rendered), param("unrendered", unrendered), param("from", from), param("to", to));
    }

    @Override
    public List<PointValueModel> getLatestPointValues(String xid, Integer limit, Boolean rendered, Boolean unrendered, Boolean cache) throws ApiException {
        return send("GET", "/v1/point-values/" + encode(xid) + "/latest", null, listOf(PointValueModel.class),
                param("limit", limit), param("rendered", rendered), param("unrendered", unrendered), param("cache", cache));
    }

    @Override
    public StatisticsStream getPointStatistics(String xid, Boolean rendered, Boolean unrendered, Date from, Date to) throws ApiException {
        return send("GET", "/v1/point-values/" + encode(xid) + "/statistics", null, type(StatisticsStream.class),
                param("rendered", rendered), param("unrendered", unrendered), param("from", from), param("to", to));
    }

    @Override
    public List<DataPointModel> saveDataPoints(List<DataPointModel> list) throws ApiException {
        // The whole list goes as one JSON array, and the answer is read back as a list of points.
        return send("POST", "/v1/data-points", list, listOf(DataPointModel.class));
    }

    @Override
    public DataPointModel updateDataPoint(String xid, DataPointModel vo) throws ApiException {
        return send("PUT", "/v1/data-points/" + encode(xid), vo, type(DataPointModel.class));
    }

    @Override
    public DataPointModel deleteDataPoint(String xid) throws ApiException {
        return send("DELETE", "/v1/data-points/" + encode(xid), null, type(DataPointModel.class));
    }

    @Override
    public User su(String username) throws ApiException {
        // No body; the username goes only as a query parameter.
        return send("PUT", "/v1/login/su", null, type(User.class), param("username", username));
    }

    @Override
    public User login(String username, String password, Boolean remember) throws ApiException {
        // A GET with the password in the query string; invoke keeps the session cookie from a 2xx
        // answer. A false remember flag is sent as remember=false, since only null drops it.
        return send("GET", "/v1/login/" + encode(username), null, type(User.class),
                param("password", password), param("remember", remember));
    }

    @Override
    public User loginPut(String username, String password) throws ApiException {
        // Sends the password as a header named password instead of as a query parameter.
        return loginWithHeader("PUT", username, password);
    }

    @Override
    public User loginPost(String username, String password) throws ApiException {
        return loginWithHeader("POST", username, password);
    }

    private User loginWithHeader(String method, String username, String password) throws ApiException {
        // A mutable map, because invoke adds the Cookie header to it when a session exists.
        Map<String, String> headers = new HashMap<>();
        headers.put("password", password);
        // Calls invoke directly with an empty query list, since there are no query parameters to
        // filter.
        return invoke(method, "/v1/login/" + encode(username), new ArrayList<Pair>(), headers, null, type(User.class));
    }

    @Override
    public User logout() throws ApiException {
        return logout("GET", "/v1/logout");
    }

    @Override
    public User logoutPut(String username) throws ApiException {
        return logout("PUT", "/v1/logout/" + encode(username));
    }

    @Override
    public User logoutPost(String username) throws ApiException {
        return logout("POST", "/v1/logout/" + encode(username));
    }

    private User logout(String method, String path) throws ApiException {
        // If this request fails, ApiException skips the next line and the cookie stays in place.
        User user = send(method, path, null, type(User.class));
        // Cleared after invoke has handled the answer, so even a Set-Cookie in the logout answer
        // is discarded.
        auth.setCookie(null);
        return user;
    }

    @Override
    public boolean registerDataPoint(PointValueRegistrationModel pvr, BlockingQueue<ResponsePointValueEventModel> queue) {
        // Matching events go into the caller's queue, and the caller must drain it.
        return wsManager.register(pvr, queue);
    }

    @Override
    public boolean unRegisterDataPoint(String xid) {
        return wsManager.unregister(xid);
    }

    @Override
    public Set<String> getRegisteredDataPoints() {
        return wsManager.getRegisteredDataPoints();
    }

    @Override
    public void startWSManager() throws ApiException {
        // Path and cookie are set before start; the manager gets the cookie only here, so a later
        // login reaches it only through another call to this method.
        wsManager.setBaseWsPath(baseWSPath);
        wsManager.setCookie(auth.getCookie());
        wsManager.start();
    }

    @Override
    public void shutdownWSManager() throws ApiException {
        wsManager.shutdown();
    }

    @Override
    public PointFolderHierarchyModel getFolderById(Integer id) throws ApiException {
        return send("GET", "/v1/hierarchy/by-id/" + id, null, type(PointFolderHierarchyModel.class));
    }

    @Override
    public PointFolderHierarchyModel getFolderByName(String name) throws ApiException {
        return send("GET", "/v1/hierarchy/by-name/" + encode(name), null, type(PointFolderHierarchyModel.class));
    }

    @Override
    public PointFolderHierarchyModel getPointHierarchy() throws ApiException {
        return send("GET", "/v1/hierarchy/full", null, type(PointFolderHierarchyModel.class));
    }

    @Override
    public List<String> getPath(String name) throws ApiException {
        return send("GET", "/v1/hierarchy/path/" + encode(name), null, listOf(String.class));
    }

    @Override
    public List<RealTimeModel> query() throws ApiException {
        return send("GET", "/v1/realtime", null, listOf(RealTimeModel.class));
    }

    @Override
    public RealTimeModel get(String id) throws ApiException {
        return send("GET", "/v1/realtime/by-xid/" + encode(id), null, type(RealTimeModel.class));
    }

    @Override
    public List<RealTimeModel> getAll(Integer timeout) throws ApiException {
        return send("GET", "/v1/realtime/list", null, listOf(RealTimeModel.class), param("timeout", timeout));
    }

    @Override
    public ProcessResult bacnetSendDeviceObjectListRequest(BacnetDiscoveryObjectRequestBean requestBean) throws ApiException {
        // The bean goes as the JSON body; the example reads the result afterwards through
        // bacnetGetObjectListUpdate.
        return send("POST", "/v1/bacnet/device-object-list", requestBean, type(ProcessResult.class));
    }

    @Override
    public List<LocalDeviceConfig> bacnetLocalDeviceConfigs() throws ApiException {
        return send("GET", "/v1/bacnet/local-device-configs", null, listOf(LocalDeviceConfig.class));
    }

    @Override
    public String bacnetCancelObjectListRequest() throws ApiException {
        return send("DELETE", "/v1/bacnet/object-list", null, type(String.class));
    }

    @Override
    public ProcessResult bacnetGetObjectListUpdate() throws ApiException {
        return send("GET", "/v1/bacnet/object-list", null, type(ProcessResult.class));
    }

    @Override
    public ProcessResult bacnetSendObjectListRequest(String realTimeId, BacnetDiscoveryObjectRequestBean request) throws ApiException {
        // Like the device request, except that the realtime id also travels in the path, encoded.
        return send("POST", "/v1/bacnet/object-list/" + encode(realTimeId), request, type(ProcessResult.class));
    }

    @Override
    public Map<String, Object> bacnetWhoIsUpdate() throws ApiException {
        // The answer is read as a plain map from names to JSON values, with no model class.
        return send("GET", "/v1/bacnet/who-is", null, mapType());
    }

    @Override
    public String bacnetSendWhoIs(String address) throws ApiException {
        // The address goes as a query parameter, and the request has no body.
        return send("POST", "/v1/bacnet/who-is", null, type(String.class), param("address", address));
    }

    @Override
    public void zigbeeCancelDiscovery() throws ApiException {
        // A null type skips reading the answer, but a non-2xx status still throws.
        send("DELETE", "/v1/zigbee/who-is", null, null);
    }

    @Override
    public ProcessResult zigbeeSendDeviceObjectListRequest(String address) throws ApiException {
        return send("POST", "/v1/zigbee/object-list", null, type(ProcessResult.class), param("address", address));
    }

    @Override
    public void zigbeeCancelObjectListRequest() throws ApiException {
        send("DELETE", "/v1/zigbee/object-list", null, null);
    }

    @Override
    public ProcessResult zigbeeGetObjectListUpdate() throws ApiException {
        return send("GET", "/v1/zigbee/object-list", null, type(ProcessResult.class));
    }

    @Override
    public String zigbeeSendWhoIs(SerialPort request) throws ApiException {
        return send("POST", "/v1/zigbee/who-is", request, type(String.class));
    }

    @Override
    public Map<String, Object> zigbeeWhoIsUpdate() throws ApiException {
        return send("GET", "/v1/zigbee/who-is", null, mapType());
    }

    @Override
    public String modbusIpScan(ModbusIpRequestBean request) throws ApiException {
        return send("POST", "/v1/modbus/scan/ip", request, type(String.class));
    }

    @Override
    public Map<String, Object> modbusScanUpdate() throws ApiException {
        // Both modbusIpScan and modbusSerialScan are followed by this same GET; the path names no
        // scan kind.
        return send("GET", "/v1/modbus/scan", null, mapType());
    }

    @Override
    public String modbusSerialScan(ModbusSerialRequestBean request) throws ApiException {
        return send("POST", "/v1/modbus/scan/serial", request, type(String.class));
    }

    private JavaType type(Class<?> cls) {
        return mapper.constructType(cls);
    }

    /**
     * Builds List<cls> so that each element of the JSON array is read as cls rather than as a
     * generic map.
     */
    private JavaType listOf(Class<?> cls) {
        return mapper.getTypeFactory().constructCollectionType(List.class, cls);
    }

    private JavaType mapType() {
        // Keys are read as strings and values keep Jackson's plain types: maps, lists, strings,
        // numbers and booleans.
        return mapper.getTypeFactory().constructMapType(Map.class, String.class, Object.class);
    }

    /**
     * A query parameter, or null for a null value, which leaves the parameter out. Dates go in
     * ISO-8601 UTC.
     */
    private Pair param(String name, Object value) {
        // Dates become text in UTC with milliseconds; the epoch instant gives
        // 1970-01-01T00:00:00.000Z.
        if (value instanceof Date) {
            // A new formatter is made on each call, so no formatter state is shared between calls.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            value = format.format((Date) value);
        }
        // Other values use toString, so Boolean.FALSE gives false and 10 gives 10; a null value
        // returns null, which send then skips.
        return value == null ? null : new Pair(name, value.toString());
    }

    private String encode(String value) {
        try {
            // URLEncoder uses form encoding and turns spaces into '+'; swapping those for %20
            // keeps path segments correct, so 'Boiler room' becomes Boiler%20room. A '+' in the
            // input is already %2B before the replace, so it survives.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform is required to support UTF-8, so this branch does not run in
            // practice.
            throw new IllegalStateException(e);
        }
    }

    private <T> T send(String method, String path, Object body, JavaType type, Pair... params) throws ApiException {
        // Collects only the non-null pairs, because param returns null for each absent value.
        List<Pair> query = new ArrayList<>();
        for (Pair pair : params) {
            if (pair != null) {
                query.add(pair);
            }
        }
        // A fresh mutable header map, because invoke may add the Cookie header to it.
        return invoke(method, path, query, new HashMap<String, String>(), body, type);
    }

    /**
     * Sends one request and reads its JSON answer into type (nothing when type is null). The
     * session cookie that an answer sets is kept for the later requests.
     */
    private <T> T invoke(String method, String path, List<Pair> query, Map<String, String> headers, Object body,
                         JavaType type) throws ApiException {
        // Adds the Cookie header before anything is sent; this auth leaves the query list
        // untouched.
        auth.applyToParams(query, headers);
        StringBuilder url = new StringBuilder(basePath).append(path);
        // The first parameter starts with '?' and the rest with '&'; with limit 10 and the other
        // flags null, the latest-values URL ends in /latest?limit=10.
        for (int i = 0; i < query.size(); i++) {
            url.append(i == 0 ? '?' : '&').append(encode(query.get(i).getName())).append('=')
                    .append(encode(query.get(i).getValue()));
        }
        try {
            if (debugging) {
                // Logs the method and the full URL, query string included.
                LOG.info("{} {}", method, url);
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setRequestMethod(method);
            connection.setRequestProperty("Accept", "application/json");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                // Output must be enabled before getOutputStream is called, and Content-Type is set
                // only when a body is written.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                // Closing the stream through try-with-resources finishes the body before the
                // status is read.
                try (OutputStream out = connection.getOutputStream()) {
                    mapper.writeValue(out, body);
                }
            }
            // Sends the request if it has not been sent yet and blocks until the status line
            // arrives.
            int status = connection.getResponseCode();
            // For statuses of 400 and up the body is on the error stream, which may be null; read
            // turns a null stream into an empty string.
            String answer = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
            if (debugging) {
                LOG.info("{} {}", status, answer);
            }
            // Any status outside 200-299 throws with its code and body, so a 404 becomes an
            // ApiException with code 404.
            if (status / 100 != 2) {
                throw new ApiException(status, answer);
            }
            // Only a 2xx answer gets this far, so a failed call never changes the session.
            String cookie = connection.getHeaderField("Set-Cookie");
            if (cookie != null) {
                // Keeps only the name=value part before the first ';' and drops the attributes:
                // 'SID=abc; Path=/' is stored as 'SID=abc'.
                auth.setCookie(cookie.split(";", 2)[0]);
            }
            // A null type or an empty body, such as a 204 answer, returns null instead of parsing.
            return type == null || answer.isEmpty() ? null : mapper.<T>readValue(answer, type);
        } catch (IOException e) {
            // Connection failures and JSON parse failures both land here, and the wrapped
            // exception has code 0.
            throw new ApiException(e);
        }
    }

    private String read(InputStream in) throws IOException {
        // A null error stream reads as an empty answer.
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try (InputStream input = in) {
            // read returns -1 at the end of the stream, which ends the loop; with a 4096-byte
            // buffer it does not return 0 before then.
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        // Bytes are decoded as UTF-8 only after the whole stream is read, so a character split
        // across two reads stays whole.
        return new String(out.toByteArray(), "UTF-8");
    }
}
