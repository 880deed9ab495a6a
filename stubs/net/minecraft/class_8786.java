// Stand-in for Minecraft's RecipeEntry: a recipe and its id.
package net.minecraft;

public record class_8786<T extends class_3955>(class_2960 id, T comp_1933) {
}
