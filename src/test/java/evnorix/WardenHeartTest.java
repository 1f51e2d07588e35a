/*
 * Drives the mod's item through a server world and checks what it registers, prints and changes.
 * Each test gets a new world with the player added and standard output captured, and the output is
 * restored after the test. The helpers spawn entities on the player's line of sight and put the
 * one heart stack into a single slot, then tick once. They also tick the world after clearing
 * captured output, and they read long values from the stack's custom data, giving -1 when a key is
 * absent.
 */
package evnorix;

import static net.minecraft.class_1661.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.*;

import evnorix.item.WardenHeartItem;
import net.fabricmc.fabric.api.itemgroup.v1.*;
import net.fabricmc.loader.Knot;
import net.minecraft.*;
import org.junit.jupiter.api.*;

/** The mod as the loader stand-in starts it, played in a server world. */
class WardenHeartTest {
    final class_1792 item = WardenHeart.WARDEN_HEART_ITEM;
    final class_1799 heart = new class_1799(item);
    final class_3218 world = new class_3218();
    final class_1657 player = new class_1657(world);
    final ByteArrayOutputStream shown = new ByteArrayOutputStream();
    final PrintStream out = System.out;

    {
        // JUnit makes a new instance for each test by default, so this runs before every test.
        world.method_8649(player);
        System.setOut(new PrintStream(shown));
    }

    @AfterEach
    void showAsBefore() {
        System.setOut(out);
    }

    @Test
    void startRegistersTheItemInTheCombatTab() {
        FabricItemGroupEntries combat = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).forEach(listener -> listener.modifyEntries(combat));
        // Exactly one entry is expected: the item registered under the mod's id with the path
        // evnorix.
        assertEquals(List.of(class_7923.field_41178.get(new class_2960(WardenHeart.MOD_ID, "evnorix"))), combat);
        // Knot adds all main entrypoints before the client ones, so index 1 is the client class
        // when one main entrypoint comes first.
        assertInstanceOf(WardenHeartClient.class, Knot.ENTRYPOINTS.get(1));
    }

    @Test
    void tooltipShowsTextOnEveryLineAndTheItemGlints() {
        // getString returns an untranslated key unchanged, so the item. check below catches
        // missing lang entries.
        List<String> lines = new ArrayList<>(List.of(class_2561.method_43471(item.method_7876()).getString()));
        for (class_1836 type : class_1836.values()) {
            item.method_67187(heart, null, null, line -> lines.add(line.getString()), type);
        }
        assertTrue(lines.stream().noneMatch(line -> line.startsWith("item.")));
        // Index 0 is the name, and BASIC and ADVANCED must each open with the same 10 lines.
        // ADVANCED adds 4 more, so 1 + 10 + 10 + 4 = 25.
        assertEquals(lines.subList(1, 11), lines.subList(11, 21));
        assertEquals(25, lines.size());
        assertTrue(item.method_7886(heart));
    }

    @Test
    void useChargesAndTheBeamFiresSixtyTicksLaterSparingThoseOffTheLineTooFarOrTrusted() {
        class_1309 near = spawn(new class_1309(world), 4, 0);
        class_1309 far = spawn(new class_1309(world), 15, 0);
        class_1657 creative = spawn(new class_1657(world), 6, 0);
        class_1657 spectator = spawn(new class_1657(world), 10, 0);
        List<class_1309> spared = List.of(creative, spectator, spawn(new class_1309(world), 8, 2), spawn(new class_1309(world), 17, 0));
        creative.creative = spectator.spectator = true;
        far.method_6033(10);
        hold(MAIN_HAND);
        assertEquals(class_1269.field_5812, item.method_7836(world, player, class_1268.field_5808));
        assertEquals("[action bar] Warden Beam charging...\nsound entity.warden.sonic_charge\n", shown.toString());
        // hold ticked the world once, so the charge started at world time 1.
        assertEquals(1, data("ChargeTime"));
        ticks(59);
        assertEquals(20, near.method_6032());
        // Time 61 is 60 ticks after the start, and the beam fires then, as LastBeam shows below.
        ticks(1);
        assertTrue(shown.toString().endsWith("[action bar] Warden Beam hit target!\n"));
        // The near target loses 14, while the far one, set to 10, is left at 0.1. The player's 60
        // shows the heart's raised maximum.
        assertEquals(List.of(6f, 0.1f, 60f), List.of(near.method_6032(), far.method_6032(), player.method_6032()));
        spared.forEach(entity -> assertEquals(20, entity.method_6032()));
        assertEquals(List.of(61L, -1L), List.of(data("LastBeam"), data("ChargeTime")));
    }

    @Test
    void chargeIsClearedWhenTheHeartLeavesTheHands() {
        class_1309 target = spawn(new class_1309(world), 8, 0);
        hold(OFF_HAND);
        item.method_7836(world, player, class_1268.field_5810);
        ticks(1);
        assertTrue(shown.toString().contains("particles sculk_charge_pop"));
        // Slot 5 is neither hand. The same stack, with its data, goes back to the off hand after
        // one tick away.
        hold(5);
        hold(OFF_HAND);
        ticks(60);
        assertEquals(-1, data("ChargeTime"));
        assertEquals(20, target.method_6032());
    }

    @Test
    void carryingTheHeartRaisesMaxHealthOnceGivesStrengthNowAndThenAndDroppingItResetsItOnTheServerOnly() {
        player.method_59922().setSeed(1);
        ticks(2000);
        assertTrue(player.effects.isEmpty());
        // Slot 20 is neither hand, so carrying the heart outside the hands counts.
        hold(20);
        assertTrue(WardenHeartItem.hasWardenHeart(player));
        assertEquals(60, player.method_6032());
        ticks(20000);
        assertEquals(new class_1293(class_1294.field_5910, 40, 2, false, false, true), player.effects.get(class_1294.field_5910));
        // Lowering health to 50 and ticking must not refill it, which shows the raise is applied
        // once.
        player.method_6033(50);
        ticks(1);
        assertEquals(50, player.method_6032());
        hold(-1);
        assertFalse(WardenHeartItem.hasWardenHeart(player));
        assertEquals(List.of(20.0, 20f), List.of(player.method_5996(class_5134.field_23716).method_6194(), player.method_6032()));
        // class_1657.tick runs inventory ticks only in a class_3218 world, so here max health
        // stays 20 and the 60 is clamped.
        class_1657 onClient = new class_1657(new class_1937(true));
        onClient.method_31548().method_5447(MAIN_HAND, heart);
        onClient.tick();
        onClient.method_6033(60);
        assertEquals(20, onClient.method_6032());
        item.method_7836(onClient.method_37908(), onClient, class_1268.field_5808);
        assertEquals(-1, data("ChargeTime"));
    }

    /** Adds the entity on the player's line of sight, moved sideways. */
    <T extends class_1309> T spawn(T entity, double distance, double offset) {
        entity.method_5814(offset, player.method_23320(), distance);
        world.method_8649(entity);
        return entity;
    }

    /**
     * A slot out of range, such as -1, empties every slot.
     */
    void hold(int slot) {
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            player.method_31548().method_5447(i, i == slot ? heart : class_1799.field_8037);
        }
        ticks(1);
    }

    void ticks(int count) {
        shown.reset();
        for (int i = 0; i < count; i++) {
            world.tick();
        }
    }

    long data(String key) {
        return heart.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461().method_10537(key).orElse(-1L);
    }
}
