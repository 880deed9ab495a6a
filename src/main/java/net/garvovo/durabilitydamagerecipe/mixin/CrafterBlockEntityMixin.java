/*
 * Adds an owner UUID to the crafter block entity and saves it as a string under "ownerUUID". It
 * parses the string back on load and exposes the value through the accessor methods that
 * CrafterBlockMixin calls.
 */
package net.garvovo.durabilitydamagerecipe.mixin;

import java.util.UUID;

import net.garvovo.durabilitydamagerecipe.access.CrafterBlockEntityAccessor;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_8887;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_8887.class)
public class CrafterBlockEntityMixin implements CrafterBlockEntityAccessor {

    /**
     * Stays null until placement sets it or a load assigns it.
     */
    @Unique UUID ownerUUID;

    @Unique
    public void setOwnerUUID(UUID uuid) {
        this.ownerUUID = uuid;
    }
    @Unique
    public UUID getOwnerUUID() {
        return this.ownerUUID;
    }

    /**
     * Runs after the block entity's own save code and adds one string entry to the same view.
     */
    @Inject(at = @At("TAIL"), method = "method_11007")
    private void writeUpdatedView(class_11372 writeView, CallbackInfo ci) {
        // Crafters not placed by an entity have no owner yet
        if (ownerUUID != null) {
            writeView.method_71469("ownerUUID", ownerUUID.toString());
        }
    }

    @Inject(at = @At("TAIL"), method = "method_11014")
    private void readUpdatedView(class_11368 readView, CallbackInfo ci) {
        // When the key is missing, the fallback string is parsed instead, so after any load the
        // field is non-null and gets written on the next save.
        ownerUUID = UUID.fromString(readView.method_71428("ownerUUID", "00000000-0000-0000-0000-000000000000"));
    }

    @Override
    public void durabilityDamageRecipe$setUUID(UUID uuid) {
        setOwnerUUID(uuid);
    }

    @Override
    public UUID durabilityDamageRecipe$getUUID() {
        return getOwnerUUID();
    }
}
