// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.network.NetworkHooks;

public abstract class Entity {
    private static int nextId = 1;
    private int id = nextId++;
    private final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public int f_19797_, f_19802_;
    public float f_19859_;
    public double f_19791_;
    protected double xo, zo;
    private double x, y, z;
    private float yRot, walkDist, maxUpStep;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean onGround;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private RemovalReason removed;
    private CompoundTag persistentData;
    private EntityDimensions dimensions;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type.dimensions;
        m_8097_();
    }

    protected void m_8097_() { }
    public EntityType<?> getType() { return type; }
    public Level m_9236_() { return level; }
    public int m_19879_() { return id; }
    public void setId(int id) { this.id = id; }
    public Entity m_20202_() { return vehicle; }
    public List<Entity> m_20197_() { return Collections.unmodifiableList(passengers); }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 v) { deltaMovement = v; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public BlockPos m_20183_() { return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z)); }
    public AABB m_20191_() { double w = dimensions.width() / 2; return new AABB(x - w, y, z - w, x + w, y + dimensions.height(), z + w); }
    public float m_146908_() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public boolean m_20096_() { return onGround; }
    public void m_274367_(float step) { maxUpStep = step; }
    public boolean m_6084_() { return removed == null; }
    public boolean isRemoved() { return removed != null; }
    public void m_142687_(RemovalReason reason) { removed = reason; }
    public boolean m_5833_() { return false; }
    public double m_20280_(Entity e) { double dx = x - e.x, dy = y - e.y, dz = z - e.z; return dx * dx + dy * dy + dz * dz; }
    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }
    public Component m_7755_() { return Component.m_237113_(type.toString()); }
    public void m_5997_(double dx, double dy, double dz) { deltaMovement = deltaMovement.m_82549_(new Vec3(dx, dy, dz)); }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public DamageSources m_269291_() { return new DamageSources(); }
    public CompoundTag getPersistentData() { return persistentData == null ? persistentData = new CompoundTag() : persistentData; }
    /**
     * Always empty, where Forge returns any attached capabilities.
     */
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return LazyOptional.empty(); }

    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_()) return null;
        // Spawns even on a client level and sets no pickup delay, where the game returns null on
        // the client and delays pickup.
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }

    public boolean m_20159_() { return vehicle != null; }
    public boolean m_20329_(Entity v) { return m_7998_(v, false); }
    public boolean m_7998_(Entity v, boolean force) {
        // Unlike the game, there is no check against riding oneself or a loop of riders.
        if (v == vehicle || (!force && !v.m_7310_(this))) return false;
        if (vehicle != null) m_8127_();
        vehicle = v;
        v.passengers.add(this);
        return true;
    }
    public void m_8127_() {
        if (vehicle == null) return;
        Entity v = vehicle;
        vehicle = null;
        v.m_20351_(this);
    }
    protected void m_20351_(Entity passenger) { passengers.remove(passenger); }
    protected boolean m_7310_(Entity passenger) { return passengers.isEmpty(); }
    public boolean m_20363_(Entity e) { return passengers.contains(e); }
    public double m_6048_() { return dimensions.height() * 0.75; }
    /**
     * Adds no offset of the rider's own, which the game adds to the height.
     */
    public void m_19956_(Entity passenger, MoveFunction f) { f.m_20372_(passenger, x, y + m_6048_(), z); }

    /**
     * Always uses NEUTRAL at the block position, where the game uses the entity's own category and
     * exact position and skips silent entities.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { level.m_5594_(null, m_20183_(), sound, SoundSource.NEUTRAL, volume, pitch); }
    /** The flat ground of the stand-in has no blocks, so no block step sound. */
    protected void m_7355_(BlockPos pos, BlockState state) { }
    public boolean m_5829_() { return false; }
    public boolean m_7337_(Entity e) { return false; }
    public Packet<ClientGamePacketListener> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); }
    public EntityDimensions m_6972_(Pose pose) { return type.dimensions; }
    public void m_6210_() { dimensions = m_6972_(Pose.STANDING); }
    protected void m_7380_(CompoundTag tag) { }
    protected void m_7378_(CompoundTag tag) { }
    public InteractionResult m_7111_(Player player, Vec3 vec, InteractionHand hand) { return InteractionResult.PASS; }

    /**
     * Does only this bookkeeping, where the game's tick also handles fire, water and portals.
     */
    public void m_6075_() {
        f_19791_ = y;
        xo = x;
        zo = z;
        f_19859_ = yRot;
        f_19797_++;
        if (f_19802_ > 0) f_19802_--;
    }

    /** Moves by the vector over flat ground at y = 0, playing a step each whole block walked. */
    protected void move(Vec3 d) {
        float walked = walkDist;
        m_6034_(x + d.f_82479_, Math.max(0, y + d.f_82480_), z + d.f_82481_);
        onGround = y <= 0;
        walkDist += (float) d.m_165924_();
        if ((int) walkDist > (int) walked) m_7355_(m_20183_(), null);
    }

    /** The host's copy of the server entity onto its client copy. */
    public void syncFrom(Entity server) {
        server.f_19804_.copyTo(f_19804_);
        m_6034_(server.x, server.y, server.z);
        yRot = server.yRot;
        deltaMovement = server.deltaMovement;
        onGround = server.onGround;
        vehicle = server.vehicle == null ? null : level.m_6815_(server.vehicle.id);
        passengers.clear();
        server.passengers.stream().map(p -> level.m_6815_(p.id)).filter(p -> p != null).forEach(passengers::add);
    }

    public enum RemovalReason { KILLED, DISCARDED }

    @FunctionalInterface
    public interface MoveFunction {
        void m_20372_(Entity entity, double x, double y, double z);
    }
}
