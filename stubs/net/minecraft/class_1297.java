// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    private final class_1937 world;
    private final class_5819 random = new class_5819();
    private class_243 pos = new class_243(0, 0, 0);

    public class_1297(class_1937 world) { this.world = world; }
    public void tick() { }
    public class_1937 method_37908() { return world; }
    public class_5819 method_59922() { return random; }
    public void method_5814(double x, double y, double z) { pos = new class_243(x, y, z); }
    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }
    public class_243 method_19538() { return pos; }
    /**
     * In this stub every entity has a player's size, 0.6 by 1.8 with eyes at 1.62, whereas the
     * game sizes each type.
     */
    public float method_17682() { return 1.8f; }
    public double method_23320() { return method_33571().field_1351; }
    public class_243 method_33571() { return pos.method_1019(new class_243(0, 1.62, 0)); }
    public class_238 method_5829() { return new class_238(pos.method_1019(new class_243(-0.3, 0, -0.3)), pos.method_1019(new class_243(0.3, method_17682(), 0.3))); }

    /** The stand-in does not turn entities: they look along +z. */
    public class_243 method_5828(float tickDelta) { return new class_243(0, 0, 1); }
}
