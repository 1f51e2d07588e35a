// Stand-in for Minecraft's EntityAttributeInstance.
package net.minecraft;

public class class_1324 {
    private double base = 20;
    /**
     * This stub keeps only a base value, with no modifiers applied.
     */
    public double method_6194() { return base; }
    public void method_6192(double base) { this.base = base; }
}
