// Stand-in for Minecraft's Item.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 {
    private final class_1793 settings;

    public class_1792(class_1793 settings) { this.settings = settings; }

    public String method_7876() { return "item." + settings.key.value().namespace() + "." + settings.key.value().path(); }
    public String toString() { return settings.key.value().toString(); }
    /**
     * This stub always gives false, whereas the game shows a glint on enchanted stacks.
     */
    public boolean method_7886(class_1799 stack) { return false; }
    public void method_67187(class_1799 stack, class_9635 context, class_10712 display, Consumer<class_2561> lines, class_1836 type) { }
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5812; }
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) { }

    public record class_1793(int maxCount, class_5321<class_1792> key) {
        public class_1793() { this(64, null); }
        public class_1793 method_7889(int maxCount) { return new class_1793(maxCount, key); }
        public class_1793 method_63686(class_5321<class_1792> key) { return new class_1793(maxCount, key); }
    }

    public interface class_9635 { }
}
