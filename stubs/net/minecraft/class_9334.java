// Stand-in for Minecraft's DataComponentTypes.
package net.minecraft;

public interface class_9334 {
    class_9331<class_9279> field_49628 = new class_9331<>();
}
