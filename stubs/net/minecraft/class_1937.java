// Stand-in for Minecraft's World: block states, block entities and players, with a record of the sounds played,
// the world events sent and the stacks ejected.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class class_1937 {
    private static final class_7225.class_7874 REGISTRIES = new class_7225.class_7874() {
    };
    public final Map<class_2338, class_2680> states = new HashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final List<class_1657> players = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    public final List<Integer> events = new ArrayList<>();
    public final List<class_1799> ejected = new ArrayList<>();

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public void method_20290(int event, class_2338 pos, int data) {
        events.add(event);
    }

    public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound.comp_3319() + " at " + pos);
    }

    /**
     * Flags are ignored and true is always returned; the game's setBlockState returns false when
     * the position is out of bounds or the state is unchanged.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        states.put(pos, state);
        return true;
    }

    public class_7225.class_7874 method_30349() {
        return REGISTRIES;
    }

    public class_1657 method_18470(UUID uuid) {
        return players.stream().filter(player -> uuid.equals(player.method_5667())).findFirst().orElse(null);
    }
}
