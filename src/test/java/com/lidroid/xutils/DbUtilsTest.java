/*
 * Runs one xUtils DbUtils database through save, lookup, update and delete. A Trip is saved with
 * its generated key bound back, and three Stops point at it through a foreign-key column. Selector
 * and WhereBuilder queries are then checked against the stored rows.
 */
package com.lidroid.xutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Foreign;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbUtilsTest {

    @Table(name = "Trip")
    public static class Trip {
        /**
         * Left unannotated; the test relies on saveBindingId filling it with the row's generated
         * key.
         */
        private int id;
        @Column(column = "Name")
        String name;
    }

    @Table(name = "Stop")
    public static class Stop {
        private int id;
        @Column(column = "Sku")
        String sku;
        /**
         * Saving a Stop stores its trip's key in TripId, which is why the queries compare TripId
         * with trip.id.
         */
        @Foreign(column = "TripId", foreign = "id")
        Trip trip;
    }

    /**
     * Every call opens a new DbUtils with the same name and version, so two calls reach the same
     * stored rows.
     */
    private static DbUtils db() {
        DbUtils.DaoConfig config = new DbUtils.DaoConfig(RuntimeEnvironment.getApplication());
        config.setDbName("test_db");
        config.setDbVersion(1);
        return DbUtils.create(config);
    }

    @Test
    public void saveFindUpdateDeleteWithWhereClause() throws Exception {
        DbUtils db = db();
        assertNull(db.findAll(Stop.class)); // no table yet

        Trip trip = new Trip();
        trip.name = "north";
        // Besides returning true, the save must write the new key into trip.id, since the Stops
        // below carry it.
        assertTrue(db.saveBindingId(trip));
        assertTrue(trip.id > 0);
        // The apostrophe in "it's" checks that a quote inside a where value still matches its row.
        for (String sku : new String[]{"a", "b", "it's"}) {
            Stop stop = new Stop();
            stop.sku = sku;
            stop.trip = trip;
            db.save(stop);
        }

        // another DbUtils on the same database sees the rows; the int key matches the stored foreign key
        List<Stop> stops = db().findAll(Selector.from(Stop.class).where("TripId", "=", trip.id));
        assertEquals(3, stops.size());
        // Here the key is passed as a String where the earlier query used an int; both must find
        // the rows.
        Stop quoted = db.findFirst(Selector.from(Stop.class).where("TripId", "=", String.valueOf(trip.id)).and("Sku", "=", "it's"));
        assertEquals("it's", quoted.sku);

        quoted.sku = "c";
        db.update(quoted);
        assertEquals("c", ((Stop) db.findFirst(Selector.from(Stop.class).where("id", "=", quoted.id))).sku);

        // Three Stops minus the one with Sku "a" leaves two; the reads after close expect the same
        // DbUtils to answer still.
        db.delete(Stop.class, WhereBuilder.b("TripId", "=", trip.id).and("Sku", "=", "a"));
        db.close();
        stops = db.findAll(Stop.class);
        assertEquals(2, stops.size());
        assertNull(db.findFirst(Selector.from(Stop.class).where("Sku", "=", "a")));
    }
}
