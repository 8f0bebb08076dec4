package net.fabricmc.api;

/** Stand-in for Fabric Loader's client entrypoint (served by no reachable registry). */
public interface ClientModInitializer {
    void onInitializeClient();
}
