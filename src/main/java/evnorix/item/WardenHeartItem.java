/*
 * Implements a held item that charges and then fires a beam, keeping its state in the stack's
 * custom data compound. Using the item on the server writes the current world time under
 * ChargeTime. The per-tick inventory callback reads that time back and shows particles while fewer
 * than CHARGE_DURATION ticks have passed. After that it fires if more than 20 ticks have passed
 * since LastBeam, and it always clears ChargeTime. fireWardenBeam selects living entities close to
 * the view line and cuts their health, skipping players that isTrustedPlayer accepts.
 */
package evnorix.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class WardenHeartItem extends class_1792 {

    // NBT tag keys
    private static final String CHARGE_TIME_KEY = "ChargeTime";
    private static final String LAST_BEAM_KEY = "LastBeam";

    /**
     * Compared against the difference in world time; a use at tick 1000 fires on the first
     * inventory tick at or after 1060.
     */
    private static final int CHARGE_DURATION = 60; // 3 seconds = 60 ticks (20 ticks/sec)
    private static final float BEAM_DAMAGE = 14.0f;
    /**
     * Serves both as the length of the beam line and as the limit on straight-line distance from
     * the start to a target.
     */
    private static final double BEAM_RANGE = 16.0; // blocks

    public WardenHeartItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true; // Always show enchantment glint
    }

    @Override
    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        textConsumer.accept(class_2561.method_43471("item.warden-heart-ejkem5m2.evnorix.tooltip").method_27692(class_124.field_1064));

        // Health and strength effects
        textConsumer.accept(class_2561.method_43471("item.warden-heart-ejkem5m2.evnorix.tooltip.health").method_27692(class_124.field_1061));
        textConsumer.accept(class_2561.method_43471("item.warden-heart-ejkem5m2.evnorix.tooltip.strength").method_27692(class_124.field_1065));

        // Spacer
        textConsumer.accept(class_2561.method_43470(""));

        // Warden Beam info
        textConsumer.accept(class_2561.method_43471("item.warden-heart-ejkem5m2.evnorix.tooltip.beam").method_27692(class_124.field_1079));
        textConsumer.accept(class_2561.method_43471("item.warden-heart-ejkem5m2.evnorix.tooltip.beam_damage").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.warden-heart-ejkem5m2.evnorix.tooltip.beam_range").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.warden-heart-ejkem5m2.evnorix.tooltip.beam_usage").method_27692(class_124.field_1063));

        // Spacer
        textConsumer.accept(class_2561.method_43470(""));

        // Trusted player notice
        textConsumer.accept(class_2561.method_43471("item.warden-heart-ejkem5m2.evnorix.tooltip.trusted").method_27692(class_124.field_1078));

        // These extra lines appear only for advanced tooltips; their texts are literals, not
        // derived from CHARGE_DURATION or the 20-tick check, so they must be changed by hand along
        // with those values.
        if (type.method_8035()) {
            // Spacer
            textConsumer.accept(class_2561.method_43470(""));

            // Advanced tooltip info
            textConsumer.accept(class_2561.method_43470("Beam Charge: 3 seconds").method_27692(class_124.field_1064));
            textConsumer.accept(class_2561.method_43470("Beam Cooldown: 1 second").method_27692(class_124.field_1064));
            textConsumer.accept(class_2561.method_43470("Strength Chance: 10% per second").method_27692(class_124.field_1064));
        }
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Only the server records the charge start; the client returns the same result without
        // touching the stack.
        if (!world.field_9236) {
            // Start charging the warden beam
            class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
            // A second use overwrites ChargeTime with the new time, restarting the 60-tick wait.
            // The compound is written back afterwards so the stack keeps the value.
            nbt.method_10544(CHARGE_TIME_KEY, world.method_8510());
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

            // Send message to player
            user.method_7353(class_2561.method_43470("Warden Beam charging...").method_27692(class_124.field_1064), true);

            // Play charging sound
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_38831, class_3419.field_15248, 1.0f, 1.0f);
        }

        return class_1269.field_5812;
    }

    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {
        // Only players advance a charge; for any other holder the stored ChargeTime stays as it
        // is.
        if (!(entity instanceof class_1657 player)) return;

        // Only allow actions when in mainhand or offhand
        boolean selected = player.method_6047() == stack || player.method_6079() == stack;

        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        // A missing key reads as 0, which the checks below treat as not charging.
        long chargeStartTime = nbt.method_10545(CHARGE_TIME_KEY) ? nbt.method_10537(CHARGE_TIME_KEY).orElse(0L) : 0;

        // selected compares by reference, so a charge advances only while this exact stack object
        // is in either hand; otherwise the last branch drops a pending charge.
        if (selected && chargeStartTime > 0) {
            long elapsed = world.method_8510() - chargeStartTime;

            // ChargeTime is removed whether or not the beam fired, so every shot needs a fresh
            // use.
            if (elapsed >= CHARGE_DURATION) {
                // Fire the warden beam
                long lastBeam = nbt.method_10545(LAST_BEAM_KEY) ? nbt.method_10537(LAST_BEAM_KEY).orElse(0L) : 0;

                // Strictly greater than 20: with LastBeam at 1000, a shot at 1021 passes and one
                // at 1020 does not. A missing LastBeam reads as 0, so the first shot passes at any
                // world time above 20.
                if (world.method_8510() - lastBeam > 20) { // 1 second cooldown
                    fireWardenBeam(world, player, stack);
                    // LastBeam and the ChargeTime removal change the same compound, so the final
                    // write-back below carries both.
                    nbt.method_10544(LAST_BEAM_KEY, world.method_8510());
                    stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
                }

                // Clear charge time
                nbt.method_10551(CHARGE_TIME_KEY);
                stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
            } else {
                // Still charging - show particles
                world.method_65096(class_2398.field_38908,
                        player.method_23317(), player.method_23320(), player.method_23321(),
                        2, 0.5, 0.5, 0.5, 0.1);
            }
        } else if (chargeStartTime > 0) {
            // Player unselected the item, clear charging
            nbt.method_10551(CHARGE_TIME_KEY);
            // Clearing here stops a stale charge from firing as soon as the stack returns to a
            // hand.
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        }
    }

    /**
     * Fires the warden beam in a line from the player's position
     */
    private void fireWardenBeam(class_3218 world, class_1657 player, class_1799 stack) {
        class_243 start = player.method_33571();
        class_243 direction = player.method_5828(1.0f);
        // end is start moved by direction scaled by BEAM_RANGE, the far end of the beam line.
        class_243 end = start.method_1019(direction.method_1021(BEAM_RANGE));

        // The box spans start to end, grown by 1 on every side; it only gives candidates, which
        // the loop below narrows to those near the line.
        class_238 searchBox = new class_238(start, end).method_1014(1.0);

        // The filter excludes the shooter, entities failing method_5805 and trusted players.
        List<class_1309> targets = world.method_8390(class_1309.class, searchBox,
                entity -> entity != player && entity.method_5805() && !isTrustedPlayer(entity));

        // Damage all targets in beam path
        boolean hitTarget = false;
        for (class_1309 target : targets) {
            // Projects the target position onto the line: the dot product gives how far along the
            // direction it lies, and distance is the gap to that point. E.g. start (0,0,0),
            // direction (1,0,0), target (5,1,0): the dot is 5, the point (5,0,0), the distance 1,
            // within 1.5.
            class_243 toTarget = target.method_19538().method_1020(start);
            class_243 projectedPoint = start.method_1019(direction.method_1021(toTarget.method_1026(direction)));
            double distance = target.method_19538().method_1022(projectedPoint);

            // The second test bounds straight-line distance, since the grown box alone admits
            // positions slightly past BEAM_RANGE.
            if (distance <= 1.5 && start.method_1022(target.method_19538()) <= BEAM_RANGE) {
                // Health is set directly and floored at 0.1, so a hit never drops it to zero: 20
                // becomes 6, and 10 becomes 0.1.
                target.method_6033(Math.max(0.1f, target.method_6032() - BEAM_DAMAGE));
                world.method_65096(class_2398.field_38908,
                        target.method_23317(), target.method_23318() + target.method_17682() / 2, target.method_23321(),
                        5, 0.2, 0.2, 0.2, 0.1);
                hitTarget = true;
            }
        }

        // Beam visual effects
        for (int i = 0; i <= BEAM_RANGE; i++) {
            // i runs from 0 to 16 inclusive, placing 17 particles at direction steps 0 through 16
            // along the beam.
            class_243 pos = start.method_1019(direction.method_1021(i));
            world.method_65096(class_2398.field_38002, pos.field_1352, pos.field_1351, pos.field_1350,
                    1, 0.1, 0.1, 0.1, 0.02);
        }

        // Sound
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_38830, class_3419.field_15248, 1.0f, 0.8f);

        // Reports only when at least one target passed both tests.
        if (hitTarget) {
            player.method_7353(class_2561.method_43470("Warden Beam hit target!").method_27692(class_124.field_1079), true);
        }
    }

    /**
     * Checks if an entity is a trusted player (creative or spectator mode)
     */
    private boolean isTrustedPlayer(class_1309 entity) {
        // Entities that are not players are never trusted, so they stay targetable.
        if (entity instanceof class_1657 player) {
            return player.method_68878() || player.method_7325();
        }
        return false;
    }

    /**
     * Checks if player has a Warden Heart in inventory
     */
    public static boolean hasWardenHeart(class_1657 player) {
        // Scans every slot and stops at the first stack holding a WardenHeartItem; the mixin
        // repeats the same loop inline.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_7909() instanceof WardenHeartItem) {
                return true;
            }
        }
        return false;
    }
}
