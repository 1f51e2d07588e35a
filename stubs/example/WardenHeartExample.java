// An example host, run by the loader stand-in.
package example;

import evnorix.WardenHeart;
import net.fabricmc.fabric.api.itemgroup.v1.*;
import net.minecraft.*;

/** Shows the mod's item, then plays with it. */
public class WardenHeartExample {
    public static void main(String[] args) {
        class_1792 heart = WardenHeart.WARDEN_HEART_ITEM;
        FabricItemGroupEntries combat = new FabricItemGroupEntries();
        // Calls each registered listener by walking the list, which this Event stub allows;
        // Fabric's Event is not a list and dispatches through invoker().
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).forEach(listener -> listener.modifyEntries(combat));
        System.out.println(heart + " " + class_2561.method_43471(heart.method_7876()).getString() + ", Combat tab: " + combat);
        for (class_1836 type : class_1836.values()) {
            heart.method_67187(null, null, null, line -> System.out.println(type + ": " + line.getString()), type);
        }
        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world);
        class_1309 target = new class_1309(world);
        target.method_5814(0, 1, 8);
        world.method_8649(player);
        world.method_8649(target);
        player.method_31548().method_5447(class_1661.MAIN_HAND, new class_1799(heart));
        world.tick();
        System.out.println("max health base " + player.method_5996(class_5134.field_23716).method_6194() + ", health " + player.method_6032());
        System.out.println("use: " + heart.method_7836(world, player, class_1268.field_5808) + ", target health " + target.method_6032());
        for (int i = 0; i < 60; i++) {
            world.tick();
        }
        System.out.println("target health " + target.method_6032());
    }
}
