// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.HashMap;

public class class_1309 extends class_1297 {
    private final class_1324 maxHealth = new class_1324();
    public final HashMap<String, class_1293> effects = new HashMap<>();
    private float health = 20;

    public class_1309(class_1937 world) { super(world); }
    /**
     * This stub returns the max-health instance for any attribute name.
     */
    public class_1324 method_5996(String attribute) { return maxHealth; }
    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, (float) maxHealth.method_6194())); }
    public void method_6092(class_1293 effect) { effects.put(effect.effect(), effect); }

    public boolean method_5805() { return health > 0; }
}
