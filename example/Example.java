// The example host: plays the game's part for one run of the mod. It starts the mod as Fabric does, loads a data
// pack's recipes, and puts one grid into a crafter and then into a crafting table (see the README).
import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_1734;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_8566;
import net.minecraft.class_8886;
import net.minecraft.class_8887;

public class Example {
    /**
     * Arguments: the data pack folder, then the 3x3 grid row by row: an item id, id@damage, or - for an empty slot.
     */
    public static void main(String[] args) throws IOException {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        class_3218 world = new class_3218();
        world.method_64577().load(Path.of(args[0]));
        class_1657 player = new class_1657(world, new class_2338(0, 64, 0));

        class_2338 pos = new class_2338(0, 64, 1);
        class_8886 crafterBlock = new class_8886();
        crafterBlock.place(world, pos, player);
        class_8887 crafter = (class_8887) world.method_8321(pos);
        fill(crafter.method_11282(), args);
        crafterBlock.trigger(world, pos);
        System.out.println("Crafter ejected: " + world.ejected);
        System.out.println("Crafter grid left: " + crafter.method_11282());
        System.out.println("Crafter sounds: " + world.sounds + ", world events: " + world.events);
        System.out.println("Crafter owner's messages: " + player.chat);

        world.sounds.clear();
        class_8566 grid = new class_8566(3, 3);
        fill(grid.stacks, args);
        class_1734 resultSlot = new class_1734(player, grid);
        System.out.println("Crafting table result: " + resultSlot.getStack());
        if (!resultSlot.getStack().method_7960()) {
            System.out.println("Crafting table, player may take it: " + resultSlot.method_7674(player) + ", action bar: " + player.actionBar);
            System.out.println("Crafting table, player took: " + resultSlot.take());
            System.out.println("Crafting table grid after taking: " + grid.stacks);
            System.out.println("Crafting table sounds: " + world.sounds);
        }
    }

    private static void fill(List<class_1799> slots, String[] args) {
        for (int i = 1; i < args.length && i <= slots.size(); i++) {
            if (!args[i].equals("-")) {
                String[] item = args[i].split("@");
                class_1799 stack = new class_1799(class_1802.byId(item[0]), 1);
                stack.method_7974(item.length > 1 ? Integer.parseInt(item[1]) : 0);
                slots.set(i - 1, stack);
            }
        }
    }
}
