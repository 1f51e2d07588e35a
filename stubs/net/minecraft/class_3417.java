// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public interface class_3417 {
    String field_38831 = "entity.warden.sonic_charge";
    String field_38830 = "entity.warden.sonic_boom";
}
