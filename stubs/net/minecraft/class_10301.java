// Stand-in for Minecraft's ShapelessCraftingRecipeDisplay.
package net.minecraft;

import java.util.List;

/**
 * Lacks the game record's codecs and serializer.
 */
public record class_10301(List<class_10302> ingredients, class_10302 result, class_10302 craftingStation) implements class_10295 {
}
