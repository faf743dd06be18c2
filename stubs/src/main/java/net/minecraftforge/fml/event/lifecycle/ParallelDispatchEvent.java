// Plain stand-in for Forge 47 (Minecraft 1.20.1), not Forge itself.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/**
 * enqueueWork runs the work at once, where Forge runs it after the event.
 */
public class ParallelDispatchEvent extends Event {
    /** Runs the work on the main thread; the stand-in has only that one. */
    public void enqueueWork(Runnable work) { work.run(); }
}
