/*
 * Exercises the hide-players toggle in hotbar slot 3 through console commands: using it hides
 * every other player, later joiners too, from the user alone and swaps its look, and a second use
 * undoes this. Other tests check that the toggle cannot be moved, dropped or lost on death while
 * ordinary items can.
 */
package ru.velrira.mapi.hider;

import static org.junit.Assert.*;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

import ru.velrira.mapi.ServerTest;

public class HiderListenerTest extends ServerTest
{
    /**
     * The hide variant is a slime ball, so telling it from a plain slime ball needs its display
     * name, which toString includes.
     */
    private static final String HIDE = "SLIME_BALL \"Скрыть игроков\"", SHOW = "MAGMA_CREAM \"Показать игроков\"";

    @Test
    public void hidesAndShowsEveryone()
    {
        run("join Alice", "join Bob");
        CraftPlayer alice = player("Alice"), bob = player("Bob");
        assertEquals(HIDE, alice.items[3].toString());
        // Clears what Alice received on join so the next check sees only the toggle's effect.
        got(alice);

        run("use Alice 3");
        assertFalse(alice.canSee(bob));
        assertTrue(got(alice).containsAll(java.util.Arrays.asList("ENTITY_DESTROY int[][[" + bob.getEntityId() + "]]", "Игроки скрыты.")));
        assertEquals(SHOW, alice.items[3].toString());

        run("join Carol");
        assertFalse(alice.canSee(player("Carol")));
        assertTrue(bob.canSee(player("Carol")));

        run("use Alice 3");
        assertTrue(alice.canSee(bob) && alice.canSee(player("Carol")));
        assertTrue(got(alice).contains("Игроки показаны."));
        assertEquals(HIDE, alice.items[3].toString());

        // Alice hides, then quits; her old object sees Bob again, so quitting undoes her hiding.
        run("use Alice 3", "quit Alice");
        assertTrue(alice.canSee(bob));
    }

    @Test
    public void ignoresLeftClickAndShowItemWhileNotHiding()
    {
        run("join Alice", "join Bob");
        CraftPlayer alice = player("Alice");
        server.callEvent(new PlayerInteractEvent(alice, Action.LEFT_CLICK_AIR, alice.items[3]));
        assertTrue(alice.canSee(player("Bob")));

        run("use Alice 3");
        // Copies the show item's reference into slot 5 before showing again, so slot 5 can be used
        // while Alice is not hiding.
        alice.items[5] = alice.items[3];
        run("use Alice 3");
        got(alice);
        run("use Alice 5");
        assertTrue(alice.canSee(player("Bob")));
        assertFalse(got(alice).contains("Игроки показаны."));
    }

    @Test
    public void keepsTheItemButNotOrdinaryOnes()
    {
        run("join Alice");
        CraftPlayer alice = player("Alice");
        ItemStack toggle = alice.items[3], ordinary = new ItemStack(Material.SLIME_BALL);
        alice.items[5] = ordinary;

        // Picking up, hotbar-swapping and dropping the toggle are all cancelled: it stays in slot
        // 3, the cursor stays empty and nothing enters the world.
        run("click Alice 3", "click Alice 0 3", "drop Alice 3");
        assertSame(toggle, alice.items[3]);
        assertNull(alice.cursor);
        assertTrue(server.entities.isEmpty());

        run("click Alice 5");
        assertSame(ordinary, alice.cursor);
        run("click Alice 5", "drop Alice 5");
        assertNull(alice.items[5]);

        alice.items[6] = ordinary;
        // Alice dies holding the toggle and a slime ball; only the slime ball reaches the world,
        // making two items with the one dropped earlier.
        run("use Alice 3", "damage Alice 20");
        assertEquals(2, server.entities.size());
        assertTrue(server.entities.get(1).toString().endsWith(", SLIME_BALL"));
        run("respawn Alice");
        assertEquals(SHOW, alice.items[3].toString());
        ItemStack show = alice.items[3];
        run("use Alice 3", "damage Alice 20", "respawn Alice");
        assertEquals(HIDE, alice.items[3].toString());

        alice.items[4] = show;
        alice.items[5] = ordinary;
        HiderListener.clearItem(alice);
        // clearItem empties both variants but leaves the plain slime ball in slot 5.
        assertArrayEquals(new ItemStack[] {null, null, ordinary}, java.util.Arrays.copyOfRange(alice.items, 3, 6));
    }
}
