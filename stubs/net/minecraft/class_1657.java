// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    public boolean creative, spectator;

    public class_1657(class_1937 world) { super(world); }

    /** As in the game, each inventory stack gets its inventory tick on the server. */
    @Override
    public void tick() {
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (method_37908() instanceof class_3218 world && stack.method_7909() != null) {
                stack.method_7909().method_7888(stack, world, this, null);
            }
        }
    }

    public class_1661 method_31548() { return inventory; }
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? method_6047() : method_6079(); }
    public class_1799 method_6047() { return inventory.method_5438(class_1661.MAIN_HAND); }
    public class_1799 method_6079() { return inventory.method_5438(class_1661.OFF_HAND); }
    /**
     * In this stub messages print to standard output, with action-bar ones marked, instead of
     * going to the player.
     */
    public void method_7353(class_2561 text, boolean overlay) { System.out.println((overlay ? "[action bar] " : "[chat] ") + text.getString()); }
    public boolean method_68878() { return creative; }
    public boolean method_7325() { return spectator; }
}
