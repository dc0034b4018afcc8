package it.storelink.mango.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN: BACnet, Zigbee and Modbus discovery of the stand-in server (StandInServer). The field
 * devices can't be had here, so they are simulated from the site file's "bacnet", "zigbee" and
 * "modbus" entries. Discovery finishes at once: each update answers the finished result, kept by
 * its path until the next request or a cancel.
 */
class DeviceDiscovery {

    private final JsonNode site;

    private final Map<String, ObjectNode> results = new ConcurrentHashMap<>();

    DeviceDiscovery(JsonNode site) {
        this.site = site;
    }

    Object handle(StandInServer.Request r) {
        String area = r.segment(0);
        String key = area + "/" + r.segment(1);
        JsonNode devices = site.path(area).path("devices");
        if ("bacnet/local-device-configs".equals(key)) {
            return site.path("bacnet").path("localDevices");
        }
        if ("GET".equals(r.method)) {
            return results.get(key);
        }
        if ("DELETE".equals(r.method)) {
            ObjectNode cancelled = results.remove(key);
            return cancelled == null ? null : cancelled.get("id");
        }
        switch (key) {
            case "bacnet/who-is":
                JsonNode local = find(site.path("bacnet").path("localDevices"), "address", r.query.get("address"), 400);
                return finish(key, null, "devices", select(devices, "localDevice", local.path("id"))).get("id");
            case "bacnet/device-object-list":
                JsonNode device = find(devices, "instanceNumber", r.body.path("deviceId").asText(), 404);
                return finish("bacnet/object-list", null, "objects", device.path("objects"));
            case "bacnet/object-list":
                JsonNode objects = find(devices, "instanceNumber", r.body.path("deviceId").asText(), 404).path("objects");
                return finish(key, r.segment(2), "objects", select(objects, "instanceNumber", r.body.path("objectId")));
            case "zigbee/who-is":
                return finish(key, null, "devices", select(devices, "port", r.body.path("port"))).get("id");
            case "zigbee/object-list":
                return finish(key, null, "objects", find(devices, "address", r.query.get("address"), 404).path("objects"));
            case "modbus/scan":
                ArrayNode found = StandInServer.JSON.createArrayNode();
                for (JsonNode slave : site.path("modbus").path("slaves")) {
                    if ("ip".equals(r.segment(2)) ? inRange(slave, r.body) : slave.path("serialPort").equals(r.body.path("port"))) {
                        found.add(slave);
                    }
                }
                return finish(key, null, "slaves", found).get("id");
            default:
                throw new StandInServer.Status(404, "No such path");
        }
    }

    /**
     * Keeps the finished result of a request under its key, with the given id or a new one.
     */
    private ObjectNode finish(String key, String id, String field, JsonNode found) {
        ObjectNode result = StandInServer.JSON.createObjectNode();
        result.put("id", id == null ? UUID.randomUUID().toString() : id);
        result.put("finished", true);
        result.set(field, found);
        results.put(key, result);
        return result;
    }

    private static JsonNode find(JsonNode entries, String field, String value, int status) {
        for (JsonNode entry : entries) {
            if (entry.path(field).asText().equals(value)) {
                return entry;
            }
        }
        throw new StandInServer.Status(status, "No " + field + " " + value);
    }

    private static ArrayNode select(JsonNode entries, String field, JsonNode value) {
        ArrayNode selected = StandInServer.JSON.createArrayNode();
        for (JsonNode entry : entries) {
            if (entry.path(field).asText().equals(value.asText())) {
                selected.add(entry);
            }
        }
        return selected;
    }

    private static boolean inRange(JsonNode slave, JsonNode request) {
        return slave.path("port").asInt() == request.path("port").asInt()
                && ip(request.path("startIp").asText()) <= ip(slave.path("host").asText())
                && ip(slave.path("host").asText()) <= ip(request.path("endIp").asText());
    }

    private static long ip(String address) {
        long value = 0;
        for (String part : address.split("\\.")) {
            value = value * 256 + Integer.parseInt(part);
        }
        return value;
    }
}
