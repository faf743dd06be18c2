// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.entity;

import java.util.Arrays;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);
    private final AttributeSupplier attributes;
    public float f_20902_, f_20900_;
    public int f_20919_, swingTime;
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    public final ItemStack[] handItems = new ItemStack[2], armorItems = new ItemStack[4];

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.getSupplier(type);
        Arrays.fill(handItems, ItemStack.f_41583_);
        Arrays.fill(armorItems, ItemStack.f_41583_);
        m_21153_(m_21233_());
    }

    @Override protected void m_8097_() { f_19804_.m_135372_(DATA_HEALTH, 1.0F); }
    public float m_21233_() { return (float) attributes.getValue(Attributes.f_22276_); }
    public float m_21223_() { return f_19804_.m_135370_(DATA_HEALTH); }
    public void m_21153_(float health) { f_19804_.m_135381_(DATA_HEALTH, Mth.m_14036_(health, 0, m_21233_())); }
    @Override public boolean m_6084_() { return super.m_6084_() && m_21223_() > 0; }
    public MobType m_6336_() { return MobType.f_21640_; }
    public ItemStack m_21120_(InteractionHand hand) { return handItems[hand.ordinal()]; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { handItems[hand.ordinal()] = stack; }
    /**
     * Plays the sound at once, where the game sends an entity event so clients play it with
     * particles.
     */
    public void m_21190_(InteractionHand hand) { m_5496_(sound("entity.item.break"), 0.8F, 1); }
    protected SoundEvent m_7975_(DamageSource source) { return sound("entity.generic.hurt"); }
    protected SoundEvent m_5592_() { return sound("entity.generic.death"); }
    private static SoundEvent sound(String id) { return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(id)); }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // No armor, cooldown after a hit, knockback or Forge hurt events, which the game applies
        // before health drops.
        if (m_9236_().m_5776_() || m_21223_() <= 0) return false;
        m_21153_(m_21223_() - amount);
        m_5496_(m_7975_(source), 1, 1);
        if (m_21223_() <= 0) m_6667_(source);
        return true;
    }

    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        // The game plays this in hurt after a totem check.
        m_5496_(m_5592_(), 1, 1);
        m_5907_();
    }

    /** Drops what the entity holds and wears. */
    protected void m_5907_() {
        for (ItemStack[] stacks : new ItemStack[][] { handItems, armorItems })
            for (int i = 0; i < stacks.length; i++) { m_19983_(stacks[i]); stacks[i] = ItemStack.f_41583_; }
    }

    protected void m_21226_() { if (this instanceof Mob mob) m_9236_().droppedExperience += mob.f_21364_; }

    /**
     * Removes on both sides, where the game removes only on the server.
     */
    protected void m_6153_() { if (++f_20919_ == 20) m_142687_(RemovalReason.KILLED); }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (m_21223_() <= 0) m_6153_();
        m_8107_();
    }

    public void m_8107_() { m_7023_(new Vec3(f_20900_, 0, f_20902_)); }

    /** Moves by the velocity, then applies the game's drag: ground or air. */
    public void m_7023_(Vec3 dir) {
        // The direction is ignored, so input never adds speed as it does in the game.
        move(m_20184_());
        Vec3 v = m_20184_();
        m_20256_(m_20096_() ? new Vec3(v.f_82479_ * 0.546, 0, v.f_82481_ * 0.546)
                : new Vec3(v.f_82479_ * 0.91, (v.f_82480_ - 0.08) * 0.98, v.f_82481_ * 0.91));
    }

    public void m_267651_(boolean includeHeight) {
        double dx = m_20185_() - xo, dy = includeHeight ? m_20186_() - f_19791_ : 0, dz = m_20189_() - zo;
        f_267362_.update(Math.min((float) Math.sqrt(dx * dx + dy * dy + dz * dz) * 4.0F, 1.0F), 0.4F);
    }

    protected void m_21203_() { if (swingTime > 0 && ++swingTime >= 6) swingTime = 0; }

    @Override protected void m_7380_(CompoundTag tag) { tag.m_128350_("Health", m_21223_()); }
    @Override protected void m_7378_(CompoundTag tag) { if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health")); }
}
