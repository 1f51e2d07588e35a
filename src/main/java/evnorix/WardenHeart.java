/*
 * Registers one item when the mod starts and adds it to a creative item group. onInitialize builds
 * an identifier from MOD_ID and the path "evnorix" and turns it into a registry key. It then hands
 * the key, a factory and the settings to registerItem, which puts the key on the settings, lets
 * the factory build the item and registers it. The registered instance is kept in
 * WARDEN_HEART_ITEM so the group listener, which runs later, adds that same object.
 */
package evnorix;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import evnorix.item.WardenHeartItem;

public class WardenHeart implements ModInitializer {
    public static final String MOD_ID = "warden-heart-ejkem5m2";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Null until onInitialize assigns it; the group-entries lambda reads it only when the event
     * fires, so the assignment must come before that.
     */
    public static class_1792 WARDEN_HEART_ITEM;

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Warden Heart Mod!");

        class_2960 itemId = class_2960.method_60655(MOD_ID, "evnorix");
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

        WARDEN_HEART_ITEM = registerItem(
                itemKey,
                settings -> new WardenHeartItem(settings.method_7889(1)),
                new class_1792.class_1793().method_63686(itemKey).method_7889(1)
        );

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
                .register(entries -> entries.method_45421(WARDEN_HEART_ITEM));
    }

    private static <T extends class_1792> T registerItem(
            class_5321<class_1792> key,
            Function<class_1792.class_1793, T> factory,
            class_1792.class_1793 settings
    ) {
        // The key goes onto the settings before the factory runs, because the item constructor
        // receives exactly these settings.
        class_1792.class_1793 idSettings = settings.method_63686(key);
        T item = factory.apply(idSettings);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
