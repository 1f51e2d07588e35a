// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.HashMap;
import java.util.Optional;

/**
 * This stub's compound holds only long values, whereas the game's holds any NBT element.
 */
public class class_2487 extends HashMap<String, Long> {
    public class_2487 method_10553() { return (class_2487) clone(); }
    public void method_10544(String key, long value) { put(key, value); }
    public boolean method_10545(String key) { return containsKey(key); }
    public Optional<Long> method_10537(String key) { return Optional.ofNullable(get(key)); }
    public void method_10551(String key) { remove(key); }
}
