/*
 * Checks the test listeners: chatting or using an item throws an armor stand wearing a sword along
 * the look direction, which falls and is removed on reaching the ground or after 100 ticks; every
 * achievement is unlocked on join, with no repeat messages on rejoin.
 */
package ru.velrira.mapi.utils.test;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.bukkit.Achievement;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.junit.Test;

import ru.velrira.mapi.ServerTest;

public class TestListenersTest extends ServerTest
{
    private static CraftEntity lastEntity()
    {
        return server.entities.get(server.entities.size() - 1);
    }

    @Test
    public void throwsAKnifeThatFallsToTheGround()
    {
        run("join Alice", "look Alice 0 80 0 45 90", "chat Alice hi", "tick");
        CraftEntity knife = lastEntity();
        // Looking straight down from (0, 80, 0), the knife appears one block higher at y 81 with
        // no velocity yet.
        assertEquals("ArmorStand at (0.00, 81.00, 0.00) yaw 45.0 pitch 90.0, velocity (0.00, 0.00, 0.00), helmet IRON_SWORD, head pose (1.5, 0.9, 0.0), base plate false, visible false", knife.toString());

        run("tick 4");
        assertEquals(75, knife.getLocation().getY(), 1e-9);
        assertEquals(-1.5, knife.getVelocity().getY(), 1e-9);

        run("tick 40");
        // After 40 more ticks it rests at y 64.5 and is gone from the world.
        assertEquals(64.5, knife.getLocation().getY(), 1e-9);
        assertFalse(server.entities.contains(knife));
    }

    @Test
    public void throwsAKnifeFromTheGroundIntoOpenAirForFiveSeconds()
    {
        run("join Bob", "use Bob 3", "tick 2");
        CraftEntity knife = lastEntity();
        assertEquals(65, knife.getLocation().getY(), 1e-9);
        assertEquals(1.5, knife.getLocation().getZ(), 1e-9);
        // The knife from the ground at y 65 lasts through tick 100 and is gone by tick 102.
        run("tick 98");
        assertTrue(server.entities.contains(knife));
        run("tick 2");
        assertFalse(server.entities.contains(knife));
    }

    @Test
    public void unlocksEveryAchievementOnce()
    {
        run("join Carol");
        assertTrue(Arrays.stream(Achievement.values()).allMatch(player("Carol")::hasAchievement));
        assertEquals(Achievement.values().length, got("Carol").stream().filter(got -> got.startsWith("Achievement get")).count());
        run("quit Carol", "join Carol");
        // Rejoining sends no achievement messages again.
        assertFalse(got("Carol").stream().anyMatch(got -> got.startsWith("Achievement get")));
    }
}
