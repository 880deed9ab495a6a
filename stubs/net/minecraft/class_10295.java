// Stand-in for Minecraft's RecipeDisplay: how the recipe book shows a recipe.
package net.minecraft;

public interface class_10295 {
}
