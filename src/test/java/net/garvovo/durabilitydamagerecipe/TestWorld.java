/*
 * Shared fixture for the tests. The static block runs every main entrypoint once, when the class
 * is first initialized, so the mod's registrations exist before any world is made. Each instance
 * builds a fresh world, a player at 0, 64, 0 and the example data pack's recipes. The static
 * helpers build stacks and 3x3 inputs, and match asks this world's recipe manager which crafting
 * recipe an input selects.
 */
package net.garvovo.durabilitydamagerecipe;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_8786;
import net.minecraft.class_9694;

/**
 * The mod started as Fabric starts it, and a server world holding one player and the example data pack's recipes.
 */
public class TestWorld {
    static {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
    }

    public final class_3218 world = new class_3218();
    public final class_1657 player = new class_1657(world, new class_2338(0, 64, 0));

    public TestWorld() {
        try {
            // The path is relative to the working directory; the IOException is rethrown
            // unchecked, so the constructor needs no throws clause.
            world.method_64577().load(Path.of("../example/datapack"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class_1799 stack(String id, int damage) {
        class_1799 stack = new class_1799(class_1802.byId(id), 1);
        stack.method_7974(damage);
        return stack;
    }

    /**
     * The input of a 3x3 grid filled row by row with the given stacks.
     */
    public static class_9694 input(class_1799... stacks) {
        // Slots past the given stacks stay empty; more than nine stacks make set throw
        // IndexOutOfBoundsException.
        List<class_1799> grid = new ArrayList<>(Collections.nCopies(9, class_1799.field_8037));
        for (int i = 0; i < stacks.length; i++) {
            grid.set(i, stacks[i]);
        }
        return class_9694.positioned(3, 3, grid).comp_2795();
    }

    public Optional<class_3955> match(class_9694 input) {
        return world.method_64577().method_8132(class_3956.field_17545, input, world).map(class_8786::comp_1933);
    }
}
