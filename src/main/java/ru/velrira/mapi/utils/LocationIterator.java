package ru.velrira.mapi.utils;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Consumer;

import org.bukkit.Location;

public class LocationIterator implements Iterator<Location> {
    private double xDelta, yDelta, zDelta;
    private Location current;
    private int step, max;

    public LocationIterator(Location start, Location end, double period) {
        current = start.clone();
        // Truncated step count, e.g. distance 10 with period 3 gives 3 steps of about 3.33 each,
        // ending exactly at end.
        max = (int)(start.distance(end) / period);
        xDelta = (end.getX() - start.getX()) / max;
        yDelta = (end.getY() - start.getY()) / max;
        zDelta = (end.getZ() - start.getZ()) / max;
    }

    public boolean hasNext() {
        return step < max;
    }

    public Location next() {
        if (!hasNext()) throw new NoSuchElementException();
        step++;
        // add moves current in place; the clone keeps each returned point independent.
        return current.add(xDelta, yDelta, zDelta).clone();
    }

    public void forEachRemaining(Consumer<? super Location> action) {
        throw new UnsupportedOperationException();
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }
}
