// Plain stand-in for GeckoLib 4 (Minecraft 1.20.1), not GeckoLib itself.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    /**
     * A flag replaces GeckoLib's loop type; no hold or wait stages.
     */
    public record Stage(String animationName, boolean loop) { }
    private final List<Stage> stages = new ArrayList<>();

    public static RawAnimation begin() { return new RawAnimation(); }
    public RawAnimation thenLoop(String name) { stages.add(new Stage(name, true)); return this; }
    public RawAnimation thenPlay(String name) { stages.add(new Stage(name, false)); return this; }
    public List<Stage> getAnimationStages() { return stages; }
    @Override public boolean equals(Object o) { return o instanceof RawAnimation r && r.stages.equals(stages); }
    @Override public int hashCode() { return stages.hashCode(); }
}
