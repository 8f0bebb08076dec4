package net.minecraft;

/** Stand-in for Minecraft 1.21's client world: one biome and even light throughout. */
public record class_638(int blockLight, int skyLight, long timeOfDay, class_6880<class_1959> biome) {
    public int method_8314(class_1944 type, class_2338 pos) {
        return type == class_1944.field_9282 ? blockLight : skyLight;
    }

    public long method_8532() { return timeOfDay; }
    public class_6880<class_1959> method_23753(class_2338 pos) { return biome; }
}
