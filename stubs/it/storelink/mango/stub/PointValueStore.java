/*
 * Keeps each data point's values in memory as a list per xid, re-sorted by time after every PUT.
 * The handle method serves several kinds of request: realtime requests return the newest value of
 * one point or of every point, a PUT appends a value and publishes UPDATE (plus CHANGE when its
 * value differs from the previous last entry), and other reads return the values newest first, a
 * from/to time range, its count, first and last, or statistics. The deleted method drops a point's
 * history and publishes TERMINATE.
 */
package it.storelink.mango.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN: the point values and real-time values of the stand-in server (StandInServer), kept in
 * memory per data point xid, oldest first.
 */
class PointValueStore {

    private final StandInServer server;

    private final Map<String, List<ObjectNode>> values = new HashMap<>();

    PointValueStore(StandInServer server) {
        this.server = server;
    }

    Object handle(StandInServer.Request r) {
        if ("realtime".equals(r.segment(0))) {
            if ("by-xid".equals(r.segment(1))) {
                return realTime(point(r.segment(2)));
            }
            List<ObjectNode> all = new ArrayList<>();
            for (ObjectNode point : server.dataPoints.values()) {
                all.add(realTime(point));
            }
            return all;
        }
        String xid = point(r.segment(1)).path("xid").asText();
        List<ObjectNode> history = values.computeIfAbsent(xid, k -> new ArrayList<>());
        if ("PUT".equals(r.method)) {
            ObjectNode value = r.body.deepCopy();
            if (!value.path("time").isNumber()) {
                value.put("time", System.currentTimeMillis());
            }
            JsonNode previous = history.isEmpty() ? null : history.get(history.size() - 1).get("value");
            history.add(value);
            history.sort(Comparator.comparingLong(v -> v.path("time").asLong()));
            PointValueSocket.publish(xid, "UPDATE", value);
            if (!value.path("value").equals(previous)) {
                PointValueSocket.publish(xid, "CHANGE", value);
            }
            return value;
        }
        String what = r.segment(2);
        if ("latest".equals(what)) {
            List<ObjectNode> latest = new ArrayList<>(history);
            Collections.reverse(latest);
            return limit(latest, r.query.get("limit"));
        }
        long from = time(r.query.get("from"), Long.MIN_VALUE);
        long to = time(r.query.get("to"), Long.MAX_VALUE);
        List<ObjectNode> range = new ArrayList<>();
        for (ObjectNode value : history) {
            long time = value.path("time").asLong();
            if (from <= time && time < to) {
                range.add(value);
            }
        }
        if (what == null) {
            return limit(range, r.query.get("limit"));
        }
        if ("count".equals(what)) {
            return range.size();
        }
        List<ObjectNode> firstLast = new ArrayList<>();
        if (!range.isEmpty()) {
            firstLast.add(range.get(0));
            firstLast.add(range.get(range.size() - 1));
        }
        return "first-last".equals(what) ? firstLast : statistics(range, firstLast);
    }

    void deleted(String xid) {
        values.remove(xid);
        PointValueSocket.publish(xid, "TERMINATE", null);
    }

    private ObjectNode point(String xid) {
        ObjectNode point = server.dataPoints.get(xid);
        if (point == null) {
            throw new StandInServer.Status(404, "No data point " + xid);
        }
        return point;
    }

    private ObjectNode realTime(ObjectNode point) {
        ObjectNode realTime = StandInServer.JSON.createObjectNode();
        realTime.set("xid", point.get("xid"));
        realTime.set("name", point.get("name"));
        List<ObjectNode> history = values.get(point.path("xid").asText());
        if (history != null && !history.isEmpty()) {
            ObjectNode latest = history.get(history.size() - 1);
            realTime.set("value", latest.get("value"));
            realTime.set("time", latest.get("time"));
        }
        return realTime;
    }

    private static ObjectNode statistics(List<ObjectNode> range, List<ObjectNode> firstLast) {
        ObjectNode statistics = StandInServer.JSON.createObjectNode();
        statistics.put("count", range.size());
        if (range.isEmpty()) {
            return statistics;
        }
        statistics.set("first", firstLast.get(0));
        statistics.set("last", firstLast.get(1));
        ObjectNode minimum = range.get(0);
        ObjectNode maximum = range.get(0);
        double sum = 0;
        for (ObjectNode value : range) {
            JsonNode number = value.path("value");
            if (!number.isNumber()) {
                return statistics;
            }
            minimum = number.asDouble() < minimum.path("value").asDouble() ? value : minimum;
            maximum = number.asDouble() > maximum.path("value").asDouble() ? value : maximum;
            sum += number.asDouble();
        }
        statistics.set("minimum", minimum);
        statistics.set("maximum", maximum);
        statistics.put("average", sum / range.size());
        return statistics;
    }

    static List<ObjectNode> limit(List<ObjectNode> list, String limit) {
        return limit == null ? list : list.subList(0, Math.min(list.size(), Integer.parseInt(limit)));
    }

    private static long time(String iso, long otherwise) {
        return iso == null ? otherwise : Instant.parse(iso).toEpochMilli();
    }
}
