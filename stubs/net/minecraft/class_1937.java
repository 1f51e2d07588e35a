// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    private final List<class_1297> entities = new ArrayList<>();
    private long time;

    public class_1937(boolean isClient) { field_9236 = isClient; }
    public long method_8510() { return time; }
    public void method_8649(class_1297 entity) { entities.add(entity); }

    public void tick() {
        time++;
        entities.forEach(class_1297::tick);
    }

    /**
     * In this stub sounds only print their name, whereas the game plays them to nearby players.
     */
    public void method_43128(class_1657 except, double x, double y, double z, String sound, class_3419 category, float volume, float pitch) {
        System.out.println("sound " + sound);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.method_5829().method_994(box) && predicate.test(e)).toList();
    }
}
