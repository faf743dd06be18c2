/*
 * Makes a Lanlenix2Entity's headlight a light source for Sodium Dynamic Lights, placed at
 * getHeadlightWorldPos() and not at the entity's position. The tick sets luminance from the
 * headlight state. The update step compares luminance and position with the values stored at the
 * last rebuild. When either changed, it schedules rebuilds for the render sections around the
 * light and for those lit last time, then keeps the new set. This state lives in the instance, so
 * each vehicle needs its own.
 */
package com.lanlenix.entity.dynamic;

import com.lanlenix.entity.Lanlenix2Entity;

import it.unimi.dsi.fastutil.longs.LongIterator;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.SectionPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

import toni.sodiumdynamiclights.DynamicLightSource;
import toni.sodiumdynamiclights.DynamicLightsMode;
import toni.sodiumdynamiclights.SodiumDynamicLights;

public class VehicleDynamicLights implements DynamicLightSource {

    private final Lanlenix2Entity vehicle;
    private int luminance = 0;
    /**
     * lastLuminance and prevX/Y/Z hold the values from the last rebuild. The position starts at
     * the origin, so the first update anywhere else counts as movement.
     */
    private int lastLuminance = 0;
    private long lastUpdate = 0;
    private double prevX, prevY, prevZ;
    /**
     * Packed section positions rebuilt at the last update; the set is swapped for a new one, not
     * cleared.
     */
    private LongOpenHashSet trackedLitChunkPos = new LongOpenHashSet();

    public VehicleDynamicLights(Lanlenix2Entity vehicle) {
        this.vehicle = vehicle;
    }

    private Vec3 getLightPos() {
        // Use headlight world position for dynamic lighting
        return vehicle.getHeadlightWorldPos();
    }

    @Override
    public double sdl$getDynamicLightX() {
        return getLightPos().f_82479_;
    }

    @Override
    public double sdl$getDynamicLightY() {
        return getLightPos().f_82480_;
    }

    @Override
    public double sdl$getDynamicLightZ() {
        return getLightPos().f_82481_;
    }

    @Override
    public Level sdl$getDynamicLightLevel() {
        return vehicle.m_9236_();
    }

    @Override
    public void sdl$resetDynamicLight() {
        // With lastLuminance at 0, the next update treats any nonzero luminance as a change and
        // rebuilds.
        lastLuminance = 0;
    }

    @Override
    public int sdl$getLuminance() {
        return luminance;
    }

    @Override
    public void sdl$dynamicLightTick() {
        // Only emit light if headlight is on
        luminance = vehicle.isHeadlightOn() ? 15 : 0;
    }

    @Override
    public boolean sdl$shouldUpdateDynamicLight() {
        DynamicLightsMode mode = SodiumDynamicLights.get().config.getDynamicLightsMode();
        if (!mode.isEnabled())
            return false;
        if (mode.hasDelay()) {
            long currentTime = System.currentTimeMillis();
            // The first call passes because lastUpdate starts at 0. With a delay of 500 and
            // lastUpdate 1000, a call at 1200 returns false, and a call at 1500 passes and stores
            // 1500.
            if (currentTime < this.lastUpdate + mode.getDelay())
                return false;
            this.lastUpdate = currentTime;
        }
        return true;
    }

    @Override
    public boolean sodiumdynamiclights$updateDynamicLight(@NotNull LevelRenderer renderer) {
        if (!this.sdl$shouldUpdateDynamicLight())
            return false;
        Vec3 pos = getLightPos();
        double deltaX = pos.f_82479_ - this.prevX;
        double deltaY = pos.f_82480_ - this.prevY;
        double deltaZ = pos.f_82481_ - this.prevZ;
        int light = this.sdl$getLuminance();
        // A move of more than 0.1 on any axis, or a changed luminance, triggers a rebuild; smaller
        // moves keep the old lighting.
        if (Math.abs(deltaX) > 0.1D
                || Math.abs(deltaY) > 0.1D
                || Math.abs(deltaZ) > 0.1D
                || light != this.lastLuminance) {
            this.prevX = pos.f_82479_;
            this.prevY = pos.f_82480_;
            this.prevZ = pos.f_82481_;
            this.lastLuminance = light;
            LongOpenHashSet newPos = new LongOpenHashSet();
            if (light > 0) {
                // The walk starts at the section the headlight lies in, which may differ from the
                // entity's own chunk.
                BlockPos.MutableBlockPos chunkPos = new BlockPos.MutableBlockPos(
                        SectionPos.m_235865_(pos.f_82479_),
                        SectionPos.m_235865_(pos.f_82480_),
                        SectionPos.m_235865_(pos.f_82481_));
                SodiumDynamicLights.scheduleChunkRebuild(renderer, chunkPos);
                SodiumDynamicLights.updateTrackedChunks(chunkPos, this.trackedLitChunkPos, newPos);
                
                // Walk the neighbouring sections on the side of the section the light sits in
                Direction directionX = (Mth.m_14107_(pos.f_82479_) & 15) >= 8 ? Direction.EAST : Direction.WEST;
                Direction directionY = (Mth.m_14107_(pos.f_82480_) & 15) >= 8 ? Direction.UP : Direction.DOWN;
                Direction directionZ = (Mth.m_14107_(pos.f_82481_) & 15) >= 8 ? Direction.SOUTH : Direction.NORTH;
                
                // From section (0,0,0) with steps dx, dz and dy, the seven moves visit (dx,0,0),
                // (dx,0,dz), (0,0,dz), (0,dy,0), (dx,dy,0), (dx,dy,dz) and (0,dy,dz). With the
                // start, that covers all eight sections of the 2x2x2 block nearest the light.
                for (int i = 0; i < 7; i++) {
                    if (i % 4 == 0) {
                        chunkPos.m_122173_(directionX);
                    } else if (i % 4 == 1) {
                        chunkPos.m_122173_(directionZ);
                    } else if (i % 4 == 2) {
                        chunkPos.m_122173_(directionX.m_122424_());
                    } else {
                        chunkPos.m_122173_(directionZ.m_122424_());
                        chunkPos.m_122173_(directionY);
                    }
                    SodiumDynamicLights.scheduleChunkRebuild(renderer, chunkPos);
                    SodiumDynamicLights.updateTrackedChunks(chunkPos, this.trackedLitChunkPos, newPos);
                }
            }
            // Old sections are rebuilt before the set is replaced, so sections lit last time are
            // redrawn. When luminance is 0, the new set stays empty and only this rebuild runs.
            this.sodiumdynamiclights$scheduleTrackedChunksRebuild(renderer);
            this.trackedLitChunkPos = newPos;
            return true;
        }
        return false;
    }

    @Override
    public void sodiumdynamiclights$scheduleTrackedChunksRebuild(@NotNull LevelRenderer renderer) {
        // Skips unless f_91073_ is the same object as the level this source reports.
        if (Minecraft.m_91087_().f_91073_ != this.vehicle.m_9236_())
            return;
        LongIterator iterator = this.trackedLitChunkPos.iterator();
        while (iterator.hasNext()) {
            long pos = iterator.nextLong();
            SodiumDynamicLights.scheduleChunkRebuild(renderer, pos);
        }
    }
}
