/*
 * Checks that the iterator steps evenly from start to end, returns separate locations, leaves
 * start untouched and throws once spent.
 */
package ru.velrira.mapi.utils;

import static org.junit.Assert.*;

import java.util.NoSuchElementException;

import org.bukkit.Location;
import org.junit.Test;

public class LocationIteratorTest
{
    @Test
    public void walksFromStartToEndByPeriod()
    {
        Location start = new Location(null, 0, 0, 0);
        LocationIterator points = new LocationIterator(start, new Location(null, 10, 0, 0), 3);
        Location first = points.next();
        assertEquals(20 / 3.0, points.next().getX(), 1e-9);
        assertEquals(10, points.next().getX(), 1e-9);
        assertEquals(10 / 3.0, first.getX(), 1e-9);
        assertFalse(points.hasNext());
        assertEquals(0, start.getX(), 1e-9);
        try
        {
            points.next();
            fail();
        }
        catch (NoSuchElementException expected)
        {
        }
        // A distance of 10 with period 3 gives three points 10/3 apart; a distance of 2, shorter
        // than the period, gives none.
        assertFalse(new LocationIterator(new Location(null, 0, 0, 0), new Location(null, 2, 0, 0), 3).hasNext());
    }
}
