/*
 * Hooks into Fabric's data generation entrypoint, but contributes no providers, so it adds nothing
 * to a datagen run.
 */
package net.garvovo.durabilitydamagerecipe;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class DurabilityDamageRecipeDataGenerator implements DataGeneratorEntrypoint {
	/**
	 * Fabric calls this during data generation; the empty body registers no packs or providers.
	 */
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {

	}
}
