// Stand-in for Minecraft's Item: an id, a max damage (0 when not damageable) and the item left after crafting.
package net.minecraft;

public class class_1792 {
    public final String id;
    public final int maxDamage;
    private final class_1792 recipeRemainder;

    public class_1792(String id, int maxDamage, class_1792 recipeRemainder) {
        this.id = id;
        this.maxDamage = maxDamage;
        this.recipeRemainder = recipeRemainder;
    }

    public class_1799 method_7858() {
        return recipeRemainder == null ? class_1799.field_8037 : new class_1799(recipeRemainder, 1);
    }

    @Override
    public String toString() {
        return "minecraft:" + id;
    }
}
