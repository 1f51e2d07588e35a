// Stand-in for Minecraft's ParticleTypes.
package net.minecraft;

public interface class_2398 {
    String field_38908 = "sculk_charge_pop";
    String field_38002 = "sonic_boom";
}
