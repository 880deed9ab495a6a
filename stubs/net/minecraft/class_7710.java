// Stand-in for Minecraft's CraftingRecipeCategory.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Arrays;

public enum class_7710 {
    BUILDING("building"),
    REDSTONE("redstone"),
    EQUIPMENT("equipment"),
    field_40251("misc");

    /**
     * Unknown ids throw; the game's codec gives an error result.
     */
    public static final Codec<class_7710> field_40252 = Codec.STRING.xmap(id -> Arrays.stream(values())
            .filter(category -> category.id.equals(id)).findFirst()
            .orElseThrow(() -> new IllegalArgumentException("Unknown category " + id)), category -> category.id);

    private final String id;

    class_7710(String id) {
        this.id = id;
    }
}
