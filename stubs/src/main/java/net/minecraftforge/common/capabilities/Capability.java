// Plain stand-in for Forge 47 (Minecraft 1.20.1), not Forge itself.
package net.minecraftforge.common.capabilities;

/** Capabilities are compared by identity. */
public class Capability<T> {
    private final String name;
    public Capability(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
