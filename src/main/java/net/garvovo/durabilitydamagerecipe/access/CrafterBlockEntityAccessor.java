/*
 * Lets other code read and set the owner UUID kept on a crafter block entity.
 */
package net.garvovo.durabilitydamagerecipe.access;

import java.util.UUID;

public interface CrafterBlockEntityAccessor {
    void durabilityDamageRecipe$setUUID(UUID uuid);
    UUID durabilityDamageRecipe$getUUID();
}
