// Plain stand-in for Sodium Dynamic Lights (Minecraft 1.20.1), not the library itself.
package toni.sodiumdynamiclights;

/** How often lights update: never, every so many milliseconds, or every frame. */
public enum DynamicLightsMode {
    OFF(-1), SLOW(500), FAST(250), REALTIME(0);
    private final int delay;
    DynamicLightsMode(int delay) { this.delay = delay; }
    public boolean isEnabled() { return this != OFF; }
    public boolean hasDelay() { return delay > 0; }
    public int getDelay() { return delay; }
}
