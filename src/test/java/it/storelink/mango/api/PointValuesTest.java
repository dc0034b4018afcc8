/*
 * Tests the client's point-value reads after a fresh admin login before each test. It covers
 * range, limit and order of stored values, counts and statistics, defaults when optional arguments
 * are null, real-time latest values, and the point folder hierarchy. Values are written out of
 * time order, so each read shows the server's own sorting rather than insertion order.
 */
package it.storelink.mango.api;

import it.storelink.mango.ApiException;
import it.storelink.mango.model.PointFolderHierarchyModel;
import it.storelink.mango.model.PointValueModel;
import it.storelink.mango.model.RealTimeModel;
import it.storelink.mango.model.StatisticsStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class PointValuesTest extends StandInTestBase {

    /**
     * Base timestamp in epoch milliseconds; test values sit at whole-second offsets from it.
     */
    private static final long T0 = 1_700_000_000_000L;

    @Before
    public void login() throws ApiException {
        api.login("admin", "admin", null);
    }

    /**
     * Writes one NUMERIC value at the given time, passing false as the last argument for every
     * write.
     */
    private void put(String xid, Double value, Long time) throws ApiException {
        PointValueModel pointValue = new PointValueModel();
        pointValue.setValue(value);
        pointValue.setTime(time);
        pointValue.setDataType("NUMERIC");
        api.putPointValue(xid, pointValue, false);
    }

    private static List<Object> values(List<PointValueModel> pointValues) {
        List<Object> values = new ArrayList<>();
        for (PointValueModel pointValue : pointValues) {
            values.add(pointValue.getValue());
        }
        return values;
    }

    @Test
    public void valuesAreReadBackByRangeLimitAndOrder() throws Exception {
        savePoint("DP_VALUES");
        // The stored series ends up as 10 at T0, 20 at T0+1s, 30 at T0+2s and 40 at T0+3s, though
        // written in shuffled order.
        put("DP_VALUES", 30.0, T0 + 2000);
        put("DP_VALUES", 10.0, T0);
        put("DP_VALUES", 40.0, T0 + 3000);
        put("DP_VALUES", 20.0, T0 + 1000);
        Date from = new Date(T0 + 1000);
        Date to = new Date(T0 + 3000);

        // From T0+1s to T0+3s with limit 5 yields only 20 and 30. The range includes its start but
        // excludes its end, so 40 at T0+3s is left out.
        assertEquals(Arrays.asList(20.0, 30.0), values(api.getPointValues("DP_VALUES", false, true, from, to, "value", "", 5)));
        // Limit 1 keeps the earliest value of that range.
        assertEquals(Arrays.asList(20.0), values(api.getPointValues("DP_VALUES", null, null, from, to, null, null, 1)));
        // Latest values come newest first: limit 2 gives 40 and then 30.
        assertEquals(Arrays.asList(40.0, 30.0), values(api.getLatestPointValues("DP_VALUES", 2, false, true, false)));
        // With the end widened to T0+4s, the first value is 20 at the start and the last is 40.
        assertEquals(Arrays.asList(20.0, 40.0), values(api.firstAndLastPointValues("DP_VALUES", false, true, from, new Date(T0 + 4000))));
        // Count uses the same range as the first read, which excludes its end, so it finds 2
        // values.
        assertEquals(Integer.valueOf(2), api.count("DP_VALUES", from, to, null, null, null));

        // T0 to T0+4s covers all four values: average (10+20+30+40)/4 = 25, minimum 10, maximum
        // 40, first at T0 and last at T0+3s.
        StatisticsStream statistics = api.getPointStatistics("DP_VALUES", false, true, new Date(T0), new Date(T0 + 4000));
        assertEquals(Integer.valueOf(4), statistics.getCount());
        assertEquals(10.0, statistics.getMinimum().getValue());
        assertEquals(40.0, statistics.getMaximum().getValue());
        assertEquals(25.0, statistics.getAverage(), 1e-9);
        assertEquals(Long.valueOf(T0), statistics.getFirst().getTime());
        assertEquals(Long.valueOf(T0 + 3000), statistics.getLast().getTime());
        // An unknown xid gives HTTP 404.
        assertStatus(404, () -> api.count("DP_NONE", null, null, null, null, null));
    }

    @Test
    public void nullOptionalArgumentsAreLeftOut() throws Exception {
        savePoint("DP_DEFAULTS");
        put("DP_DEFAULTS", 1.0, null);
        put("DP_DEFAULTS", 2.0, null);
        List<Object> both = Arrays.asList(1.0, 2.0);

        // With every optional argument null, the range read lists both values oldest first and the
        // latest read lists them newest first. The average is (1+2)/2 = 1.5.
        assertEquals(both, values(api.getPointValues("DP_DEFAULTS", null, null, null, null, null, null, null)));
        assertEquals(Arrays.asList(2.0, 1.0), values(api.getLatestPointValues("DP_DEFAULTS", null, null, null, null)));
        assertEquals(both, values(api.firstAndLastPointValues("DP_DEFAULTS", null, null, null, null)));
        assertEquals(Integer.valueOf(2), api.count("DP_DEFAULTS", null, null, null, null, null));
        assertEquals(1.5, api.getPointStatistics("DP_DEFAULTS", null, null, null, null).getAverage(), 1e-9);
        assertTrue(api.getAllDataPoints(null).size() >= 1);
        assertEquals(api.query(), api.getAll(null));
    }

    @Test
    public void realTimeValuesAreTheLatestOfEachPoint() throws Exception {
        savePoint("DP_REALTIME");
        // The value written last carries the earlier time, so the real-time value must be 1.0 at
        // T0+1s, the newest by timestamp, not the last one written.
        put("DP_REALTIME", 1.0, T0 + 1000);
        put("DP_REALTIME", 2.0, T0);

        RealTimeModel realTime = api.get("DP_REALTIME");
        // savePoint names each point after its xid with " name" appended.
        assertEquals("DP_REALTIME name", realTime.getName());
        assertEquals(1.0, realTime.getValue());
        assertEquals(Long.valueOf(T0 + 1000), realTime.getTime());
        assertTrue(api.query().contains(realTime));
        assertTrue(api.getAll(1000).contains(realTime));
        assertStatus(404, () -> api.get("DP_NONE"));
    }

    @Test
    public void hierarchyFoldersAreFoundByIdNameAndPoint() throws Exception {
        // The site data's hierarchy runs Root, Plant, Boiler room, and getPath returns that chain
        // root first.
        PointFolderHierarchyModel root = api.getPointHierarchy();
        assertEquals("Root", root.getName());
        assertEquals("Plant", root.getSubfolders().get(0).getName());
        assertNotNull(root.getSubfolders().get(0).getSubfolders().get(0).getPoints());

        assertEquals("Boiler room", api.getFolderById(2).getName());
        assertEquals(Arrays.asList("DP_LIGHTS"), api.getFolderByName("Office").getPoints());
        assertEquals(Arrays.asList("Root", "Plant", "Boiler room"), api.getPath("DP_PRESSURE"));
        // Unknown folder ids and unknown point xids both give HTTP 404.
        assertStatus(404, () -> api.getFolderById(99));
        assertStatus(404, () -> api.getPath("DP_NONE"));
    }
}
