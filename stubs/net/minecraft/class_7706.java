// Stand-in for Minecraft's ItemGroups.
package net.minecraft;

public interface class_7706 {
    class_5321<Object> field_40202 = new class_5321<>(null, new class_2960("minecraft", "combat"));
}
