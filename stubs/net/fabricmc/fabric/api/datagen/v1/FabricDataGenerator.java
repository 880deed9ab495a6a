// Stand-in for Fabric API's FabricDataGenerator (not served here): handed to data generation entrypoints.
package net.fabricmc.fabric.api.datagen.v1;

public final class FabricDataGenerator {
}
