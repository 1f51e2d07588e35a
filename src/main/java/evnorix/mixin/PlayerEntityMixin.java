/*
 * Runs at the start of each player tick, server side only, and ties max health and a random effect
 * to having a WardenHeartItem anywhere in the inventory. With the item, a max-health value below
 * 60 is raised to 60 and health is filled to 60 in the same step. Each tick also has a 0.1% chance
 * to apply the effect. Without the item, any value above 20 is reset to 20 and health is clamped
 * to 20, whatever raised it.
 */
package evnorix.mixin;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import evnorix.item.WardenHeartItem;

@Mixin(class_1657.class)
public class PlayerEntityMixin {

    @Inject(method = "tick", at = @At("HEAD"))
    private void warden_heart$onPlayerTick(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;

        // Client copies are skipped, so attribute and health changes happen only on the server.
        if (player.method_37908().field_9236) return; // Skip on client

        boolean hasWardenHeart = false;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_7909() instanceof WardenHeartItem) {
                hasWardenHeart = true;
                break;
            }
        }

        if (hasWardenHeart) {
            // Max health: raise to 60
            class_1324 healthAttribute = player.method_5996(class_5134.field_23716);
            if (healthAttribute != null) {
                double currentMaxHealth = healthAttribute.method_6194();
                // Health is filled only on the tick the value is raised, so later damage is not
                // healed back each tick.
                if (currentMaxHealth < 60.0) { // 30 hearts = 60 health points
                    healthAttribute.method_6192(60.0);
                    if (player.method_6032() < 60.0f) {
                        player.method_6033(60.0f);
                    }
                }
            }

            // Strength buff: small random chance each tick
            if (player.method_59922().method_43057() < 0.001f) {
                // Apply strength effect
                player.method_6092(new class_1293(
                        class_1294.field_5910,
                        40, // 2 seconds
                        2, // level (0-indexed, 2 = Strength III)
                        false,
                        false,
                        true
                ));
            }
        } else {
            // Remove max health boost if item not present
            class_1324 healthAttribute = player.method_5996(class_5134.field_23716);
            // A value of 20 or lower is left alone; e.g. 60 with health 45 drops to 20 with health
            // 20.
            if (healthAttribute != null && healthAttribute.method_6194() > 20.0) {
                healthAttribute.method_6192(20.0);
                if (player.method_6032() > 20.0f) {
                    player.method_6033(20.0f);
                }
            }
        }
    }
}
