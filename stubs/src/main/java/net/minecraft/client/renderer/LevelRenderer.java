// Plain stand-in for Minecraft 1.20.1 (client), not the game.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

/** Records the sections it is asked to rebuild. */
public class LevelRenderer {
    public final List<Long> rebuiltSections = new ArrayList<>();
    public void rebuildSection(long sectionPos) { rebuiltSections.add(sectionPos); }
}
