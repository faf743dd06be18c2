/*
 * Runs a rideable, animated vehicle mob whose fuel, gear, steering, wheel motion, headlight and
 * attachment flags live in synced entity data. Player clicks go through m_7111_. In the m_36341_
 * branch the held item selects a repair, a crate or barrel install, hoe removal or the inventory
 * screen; otherwise the clicker is seated by passenger count and the crate rule. Each tick runs
 * fuel consumption, the shift procedure and any refueling, while m_7023_ turns actual horizontal
 * velocity into wheel speed and rotation. Two GeckoLib controllers read that wheel speed and the
 * animationprocedure field, and m_7380_ and m_7378_ persist inventories, flags and fuel.
 */
package com.lanlenix.entity;

import com.lanlenix.entity.dynamic.VehicleDynamicLights;
import com.lanlenix.init.LanlenixModEntities;
import com.lanlenix.init.LanlenixModItems;
import com.lanlenix.item.BarrelItem;
import com.lanlenix.item.CrateItem;
import com.lanlenix.procedures.FuelBucketOilUseProcedure;
import com.lanlenix.procedures.FuelGenerationProcedure;
import com.lanlenix.procedures.FuelOilConsumptionProcedure;
import com.lanlenix.procedures.Lanlenix2SolidBoundingBoxConditionProcedure;
import com.lanlenix.procedures.SdkfzdeathProcedure;
import com.lanlenix.procedures.ShiftEntityTickUpdateProcedure;
import com.lanlenix.world.inventory.CrateInventoryMenu;
import com.lanlenix.world.inventory.InventoryGuiMenu;

import io.netty.buffer.Unpooled;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;
import net.minecraftforge.items.wrapper.EntityArmorInvWrapper;
import net.minecraftforge.items.wrapper.EntityHandsInvWrapper;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

import toni.sodiumdynamiclights.SodiumDynamicLights;

/**
 * Passenger order from m_20197_ doubles as the seat layout: index 0 is the front seat, and indexes
 * 1 and 2 are the two rear seats placed by m_19956_.
 */
public class Lanlenix2Entity extends PathfinderMob implements GeoEntity {
    /**
     * SHOOT and the keys below are registered against this class, so each must get a default in
     * m_8097_ before it is read or written.
     */
    public static final EntityDataAccessor<Boolean> SHOOT = 
        SynchedEntityData.m_135353_(Lanlenix2Entity.class, EntityDataSerializers.f_135035_);
    /**
     * Synced animation name read by getSyncedAnimation and written by setAnimation; it is separate
     * from the local animationprocedure field that the controllers check.
     */
    public static final EntityDataAccessor<String> ANIMATION = 
        SynchedEntityData.m_135353_(Lanlenix2Entity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> TEXTURE = 
        SynchedEntityData.m_135353_(Lanlenix2Entity.class, EntityDataSerializers.f_135030_);
    /**
     * Stored fuel, kept between 0 and getMaxFuel by setFuel and saved under "VehicleFuel".
     */
    public static final EntityDataAccessor<Float> FUEL = 
        SynchedEntityData.m_135353_(Lanlenix2Entity.class, EntityDataSerializers.f_135029_);
    /**
     * Gear value. m_7023_ sets it to 0 when there are no passengers, and m_20351_ does so when the
     * first remaining passenger is not a Player.
     */
    public static final EntityDataAccessor<Integer> VEHICLE_GEAR = 
        SynchedEntityData.m_135353_(Lanlenix2Entity.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Float> STEERING_ANGLE = 
        SynchedEntityData.m_135353_(Lanlenix2Entity.class, EntityDataSerializers.f_135029_);
    /**
     * Wheel speed in the range 0 to 1, written by m_7023_ from actual horizontal velocity and read
     * by movementPredicate to pick and pace the animation.
     */
    public static final EntityDataAccessor<Float> WHEEL_SPEED = 
        SynchedEntityData.m_135353_(Lanlenix2Entity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> CLIMB_ANGLE = 
	SynchedEntityData.m_135353_(Lanlenix2Entity.class, EntityDataSerializers.f_135029_);
    /**
     * Headlight switch, false by default, exposed through isHeadlightOn and setHeadlightOn.
     */
    public static final EntityDataAccessor<Boolean> HEADLIGHT_ON = 
	SynchedEntityData.m_135353_(Lanlenix2Entity.class, EntityDataSerializers.f_135035_);
    /**
     * Dynamic light source bound to this vehicle; m_6075_ ticks it and passes it to
     * SodiumDynamicLights only when m_9236_().f_46443_ holds.
     */
    private final VehicleDynamicLights dynamicLights = new VehicleDynamicLights(this);
    /**
     * Accumulated wheel angle. m_7023_ adds wheelSpeed * 4 on each moving call without wrapping,
     * and the value is saved as "WheelRotation".
     */
    public static final EntityDataAccessor<Float> WHEEL_ROTATION = 
	SynchedEntityData.m_135353_(Lanlenix2Entity.class, EntityDataSerializers.f_135029_);
    /**
     * Attachment flags. HAS_BARREL doubles the fuel cap in getMaxFuel, while HAS_CRATE closes the
     * rear seats to new riders, shifts seat 1 in m_19956_ and gates openCrateInventory.
     */
    private static final EntityDataAccessor<Boolean> HAS_CRATE = SynchedEntityData.m_135353_(Lanlenix2Entity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> HAS_BARREL = SynchedEntityData.m_135353_(Lanlenix2Entity.class, EntityDataSerializers.f_135035_);
    /**
     * Item tag the held stack must carry for updateRefueling to keep adding fuel.
     */
    public static final TagKey<Item> FUEL_TAG = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("forge:vehicle/fuel/lava"));
    private static final boolean MOB_DRIVER_ALLOWED = false;

    /**
     * GeckoLib state for this instance, returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private boolean swinging;
    private boolean lastloop;
    private long lastSwing;
    /**
     * Refueling session state, set by beginRefueling and cleared together by stopRefueling;
     * updateRefueling reads the player and hand only while isRefueling is true.
     */
    private Player refuelingPlayer = null;
    private InteractionHand refuelingHand = null;
    private boolean isRefueling = false; 
    /**
     * Headlight position in the vehicle's own frame before yaw rotation. These are plain fields,
     * not synced, so setHeadlightOffset only affects the instance on the side where it is called.
     */
    private double headlightOffsetX;
    private double headlightOffsetY;
    private double headlightOffsetZ;

    /**
     * Name of a one-shot animation for the procedure controller. The value "empty" means none is
     * queued and lets movementPredicate drive the model.
     */
    public String animationprocedure = "empty";

    /**
     * Plain speed field; m_20351_ zeroes it when the vehicle loses its player driver.
     */
    public float currentSpeed = 0.0F;
    /**
     * Base fuel cap; getMaxFuel returns twice this, 128, while a barrel is installed.
     */
    public static final float MAX_FUEL = 64.0F;
    
    /**
     * Constructor taking Forge's spawn message; it ignores the message and delegates with the
     * registered entity type.
     */
    public Lanlenix2Entity(PlayMessages.SpawnEntity packet, Level world) {
        this(LanlenixModEntities.LANLENIX_2.get(), world);
    }

    /**
     * Sets a few inherited fields and the default headlight offset of 1.4 up and 3.6 along the
     * local z axis, which setHeadlightOffset can change later.
     */
    public Lanlenix2Entity(EntityType<Lanlenix2Entity> type, Level world) {
	super(type, world);
        this.f_21364_ = 0;
        m_21557_(false);
        this.m_274367_(1.5f);
        this.m_21530_();
        this.headlightOffsetX = 0.0;
        this.headlightOffsetY = 1.4;
        this.headlightOffsetZ = 3.6;
    }

    /**
     * Gives every synced key declared above its starting value. Reading or writing a key that
     * never got a default here fails in SynchedEntityData, so any new key needs a line in this
     * method.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SHOOT, false);
        this.f_19804_.m_135372_(ANIMATION, "undefined");
        this.f_19804_.m_135372_(TEXTURE, "lanlenix2");
        this.f_19804_.m_135372_(FUEL, 0.0F);
        this.f_19804_.m_135372_(VEHICLE_GEAR, 0);  
        this.f_19804_.m_135372_(STEERING_ANGLE, 0.0F); 
        this.f_19804_.m_135372_(WHEEL_SPEED, 0.0F);   
        this.f_19804_.m_135372_(WHEEL_ROTATION, 0.0F);
        this.f_19804_.m_135372_(CLIMB_ANGLE, 0.0F);
        this.f_19804_.m_135372_(HEADLIGHT_ON, false);
        this.f_19804_.m_135372_(HAS_CRATE, false);
        this.f_19804_.m_135372_(HAS_BARREL, false);
    }
    
    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    /**
     * Gives 64 without a barrel and 128 with one; setFuel and updateRefueling both use this as the
     * cap.
     */
    public float getMaxFuel() {
        return hasBarrel() ? MAX_FUEL * 2.0F : MAX_FUEL; 
    }

    /**
     * Clamps to the cap in force at the moment of the call, so callers change the barrel flag
     * first. For example, 150 becomes 128 with a barrel and 64 without, and a negative value
     * becomes 0.
     */
    public void setFuel(float fuel) {
        float maximoSeguro = getMaxFuel();  
        this.f_19804_.m_135381_(FUEL, Mth.m_14036_(fuel, 0.0F, maximoSeguro));
    }

    public float getFuel() {
        return this.f_19804_.m_135370_(FUEL);
    }

    public boolean isHeadlightOn() {
        return this.f_19804_.m_135370_(HEADLIGHT_ON);
    }
    
    public void setHeadlightOn(boolean on) {
        this.f_19804_.m_135381_(HEADLIGHT_ON, on);
    }

    public int getVehicleGear() {
	return this.f_19804_.m_135370_(VEHICLE_GEAR);
    }

    public void setVehicleGear(int gear) {
	this.f_19804_.m_135381_(VEHICLE_GEAR, gear);
    }

    public float getSteeringAngle() {
	return this.f_19804_.m_135370_(STEERING_ANGLE);
    }

    public void setSteeringAngle(float angle) {
	this.f_19804_.m_135381_(STEERING_ANGLE, angle);
    }

    public float getWheelSpeed() {
	return this.f_19804_.m_135370_(WHEEL_SPEED);
    }

    public void setWheelSpeed(float speed) {
	this.f_19804_.m_135381_(WHEEL_SPEED, speed);
    }

    public float getWheelRotation() { 
        return this.f_19804_.m_135370_(WHEEL_ROTATION); 
    }

    public void setWheelRotation(float rotation) { 
        this.f_19804_.m_135381_(WHEEL_ROTATION, rotation); 
    }

    public void setClimbAngle(float angle) {
        this.f_19804_.m_135381_(CLIMB_ANGLE, angle);
    }

    public float getClimbAngle() {
        return this.f_19804_.m_135370_(CLIMB_ANGLE);
    }

    /**
     * Changes only the local offsets read by getHeadlightWorldPos, where x and z are rotated by
     * yaw and y is added as is.
     */
    public void setHeadlightOffset(double x, double y, double z) {
        this.headlightOffsetX = x;
        this.headlightOffsetY = y;
        this.headlightOffsetZ = z;
    }
    
    /**
     * Accessors for the synced attachment flags. Setting a flag neither moves items nor adjusts
     * fuel, so m_7111_ does those steps itself.
     */
    public boolean hasBarrel() { return this.f_19804_.m_135370_(HAS_BARREL); }
    public void setBarrel(boolean value) { this.f_19804_.m_135381_(HAS_BARREL, value); }
    public boolean hasCrate() { return this.f_19804_.m_135370_(HAS_CRATE); }
    public void setCrate(boolean value) { this.f_19804_.m_135381_(HAS_CRATE, value); }

    /**
     * Answers true for every entity passed in.
     */
    @Override
    public boolean m_7337_(Entity entity) {
	return true;
    }

    /**
     * Delegates the decision to a procedure given the level and the current position, so the
     * answer can change as the vehicle moves.
     */
    @Override
    public boolean m_5829_() {
        return Lanlenix2SolidBoundingBoxConditionProcedure.execute(m_9236_(), m_20185_(), m_20186_(), m_20189_());
    }

    /**
     * Uses Forge's NetworkHooks spawning packet rather than the parent's packet.
     */
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    /**
     * Returns false for any distance to the nearest player.
     */
    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    /**
     * Raises the parent's value by 0.2.
     */
    @Override
    public double m_6048_() {
        return super.m_6048_() + 0.2;
    }

    /**
     * Ignores the block and plays the mod's engine sound at volume 0.15 and pitch 1.
     */
    @Override
    public void m_7355_(BlockPos pos, BlockState blockIn) {
        this.m_5496_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("lanlenix:engine")), 0.15f, 1);
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.attack_iron_door"));
    }

    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
    }

    /**
     * Returns false, taking no damage, for arrows, thrown potions, area effect clouds and the six
     * listed damage types; every other source goes to the parent.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_276093_(DamageTypes.f_268631_))
            return false;

        if (source.m_7640_() instanceof AbstractArrow)
            return false;
        if (source.m_7640_() instanceof ThrownPotion || source.m_7640_() instanceof AreaEffectCloud)
            return false;
        if (source.m_276093_(DamageTypes.f_268585_))
            return false;
        if (source.m_276093_(DamageTypes.f_268722_))
            return false;

        if (source.m_276093_(DamageTypes.f_268450_))
            return false;
        if (source.m_276093_(DamageTypes.f_268714_))
            return false;

        if (source.m_276093_(DamageTypes.f_268526_))
            return false;

        return super.m_6469_(source, amount);
    }

    /**
     * Runs the parent first, then the death procedure with this entity.
     */
    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        SdkfzdeathProcedure.execute(this);
    }

    /**
     * Lets the parent finish spawn setup and then runs the fuel generation procedure, so a vehicle
     * set up this way starts with whatever fuel that procedure gives. The parent's result is
     * returned unchanged.
     */
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason,
            @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) 
    {
        SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
	FuelGenerationProcedure.execute(this);
        return retval;
    }

    /**
     * The 18-slot main inventory, saved as "InventoryCustom" and reached through the combined
     * handler and the m_5907_ drop loop.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(18) {
        @Override
        public int getSlotLimit(int slot) {
            return 64;
        }
    };

    /**
     * Item handler view with the 18 inventory slots first, then the hand slots, then the armor
     * slots, so slot indexes 0 to 17 address the main inventory.
     */
    private final CombinedInvWrapper combined = new CombinedInvWrapper(
            new IItemHandlerModifiable[]{
                inventory,
                new EntityHandsInvWrapper(this),
                new EntityArmorInvWrapper(this)
            }
    );

    /**
     * Exposes the combined handler only while m_6084_ holds and only for a null side; any other
     * request falls through to the parent.
     */
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> capability, @Nullable Direction side) {
        if (this.m_6084_() && capability == ForgeCapabilities.ITEM_HANDLER && side == null) {
            return LazyOptional.of(() -> combined).cast();
        }
        return super.getCapability(capability, side);
    }

    /**
     * After the parent's drop, each non-empty main-inventory stack is dropped unless
     * EnchantmentHelper.m_44924_ flags it.
     */
    @Override
    protected void m_5907_() {
        super.m_5907_();
        for (int i = 0; i < inventory.getSlots(); i++) {
            ItemStack itemstack = inventory.getStackInSlot(i);
            if (!itemstack.m_41619_() && !EnchantmentHelper.m_44924_(itemstack)) 
                m_19983_(itemstack);
        }
    }

    /**
     * Writes the main inventory, texture, wheel angle, both attachment flags, raw fuel and the
     * crate inventory; m_7378_ reads the same keys back.
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128365_("InventoryCustom", inventory.serializeNBT());
        compound.m_128359_("Texture", getTexture());
        compound.m_128350_("WheelRotation", getWheelRotation());
        compound.m_128379_("HasCrate", hasCrate());
        compound.m_128379_("HasBarrel", hasBarrel()); 
        compound.m_128350_("VehicleFuel", getFuel()); 
        compound.m_128365_("CrateInventory", this.crateInventory.serializeNBT());
    }

    /**
     * Each key is optional, so a tag missing one leaves that value as it was.
     */
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        Tag inventoryCustom = compound.m_128423_("InventoryCustom");
        // The pattern check skips a missing or non-compound "InventoryCustom" entry and keeps the
        // current inventory.
        if (inventoryCustom instanceof CompoundTag inventoryTag) {
            inventory.deserializeNBT(inventoryTag);
        }

        if (compound.m_128441_("Texture")) {
            setTexture(compound.m_128461_("Texture"));
        }
        if (compound.m_128441_("WheelRotation")) {
            setWheelRotation(compound.m_128457_("WheelRotation"));
        }
        if (compound.m_128441_("HasCrate")) {setCrate(compound.m_128471_("HasCrate"));}
        // HasBarrel must be restored before VehicleFuel because setFuel clamps against getMaxFuel.
        // A saved 100 with a barrel loads as 100, but read before the flag it would clamp to 64.
        if (compound.m_128441_("HasBarrel")) {setBarrel(compound.m_128471_("HasBarrel"));}
        if (compound.m_128441_("VehicleFuel")) {setFuel(compound.m_128457_("VehicleFuel"));}
        if (compound.m_128441_("CrateInventory")) {this.crateInventory.deserializeNBT(compound.m_128469_("CrateInventory"));}
    }

    /**
     * Handles a player's click. The m_36341_ branch always returns from within itself, while the
     * other path seats riders only when m_5776_ is false and returns PASS otherwise.
     */
    @Override
    public InteractionResult m_7111_(Player sourceentity, Vec3 vec, InteractionHand hand) {
        if (sourceentity.m_36341_()) {
            // The fuel bucket procedure runs on every click in this branch before the held item is
            // examined, so it runs even when a later item branch also acts.
            FuelBucketOilUseProcedure.execute(m_9236_(), this, sourceentity);

            ItemStack currentHandItem = sourceentity.m_21120_(hand);
            // Repair with one Items.f_42416_ adds 20% of max health, capped at the max. With a max
            // of 40, health 30 becomes 38 and health 35 becomes 40.
            if (currentHandItem.m_41720_() == Items.f_42416_) {
                float currentHealth = this.m_21223_();
                float maxHealth = this.m_21233_();

                if (currentHealth < maxHealth) {
                    float healAmount = maxHealth * 0.20f;  
                    float newHealth = Math.min(currentHealth + healAmount, maxHealth);

                    this.m_21153_(newHealth);

                    // The stack shrinks unless the player's f_35937_ ability flag is set; the same
                    // rule applies to crates and barrels below.
                    if (!sourceentity.m_150110_().f_35937_) {
                        currentHandItem.m_41774_(1);
                    }

                    // Sound and message happen only where m_5776_ is false; the heal above has no
                    // such check.
                    if (!m_9236_().m_5776_()) {
                        this.m_9236_().m_5594_(null, this.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_toolsmith")), 
                                                    SoundSource.NEUTRAL, 1.0F, 1.0F);
                        sourceentity.m_5661_(Component.m_237113_("Vehicle is being repaired right now!"), true);
                    }
                } else {
                    if (!m_9236_().m_5776_()) {
                        sourceentity.m_5661_(Component.m_237113_("Vehicle doesn't need to be repaired right now"), true);
                    }
                }

                // m_19078_ is given m_5776_, so each side returns its own result for the same
                // click.
                return InteractionResult.m_19078_(m_9236_().m_5776_());
            }

            ItemStack itemInHand = sourceentity.m_21120_(hand);
	    Item item = itemInHand.m_41720_();
	    if (item == LanlenixModItems.CRATE.get()) {
 		if (!m_9236_().m_5776_()) {
                    boolean hasCrate = this.hasCrate();
                    
                    if (!hasCrate) {
                    	// The rider at index 1 is dismounted before the crate goes on, matching
                    	// the crate rule that m_7310_ and the seating path below apply.
                    	Entity passengerInSeat1 = getPassengerInSeat(1);
                    	if (passengerInSeat1 != null) {
                        	ejectPassengerFromSeat(1);
                        	sourceentity.m_5661_(Component.m_237113_("Passenger kicked from the right seat"), true);
                    	}

		        // The crate item's stored contents are copied into crateInventory before the flag
		        // is set.
		        CrateItem.loadInventoryFromItem(itemInHand, this.getCrateInventory());
		        this.setCrate(true);
		        
		        if (!sourceentity.m_150110_().f_35937_) 
		            itemInHand.m_41774_(1);
		        
		        sourceentity.m_5661_(Component.m_237113_("Crate added!"), true);
		    } else 
		        sourceentity.m_5661_(Component.m_237113_("A crate is already installed! Use a hoe to remove it."), true);
		    
		    // The pickup sound plays whether or not the crate was added.
		    m_9236_().m_5594_(null, m_20183_(), 
		        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.pickup")),
		        SoundSource.NEUTRAL, 0.5f, 1f);
		}
		return InteractionResult.m_19078_(m_9236_().m_5776_());
	    }
	    else if (item == LanlenixModItems.BARREL.get()) {
	        if (!m_9236_().m_5776_()) {
	        	boolean hasBarrel = this.hasBarrel();
	            
	            if (!hasBarrel) {
	                // The barrel's stored fuel is added only after setBarrel(true), so the cap is
	                // already 128. For example, 50 fuel plus a barrel holding 40 gives 90, where
	                // the old cap would have cut it to 64.
	                float fuelExtra = BarrelItem.loadFuelFromItem(itemInHand);
	                this.setBarrel(true);
	                this.setFuel(this.getFuel() + fuelExtra);
	                
	                if (!sourceentity.m_150110_().f_35937_) 
	                    itemInHand.m_41774_(1);
	                
	                sourceentity.m_5661_(Component.m_237113_("Barrel added!"), true);
	            } else {
	                sourceentity.m_5661_(Component.m_237113_("A barrel is already installed!"), true);
	            }
	            
	            m_9236_().m_5594_(null, m_20183_(), 
	                ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.pickup")),
	                SoundSource.NEUTRAL, 0.5f, 1f);
	        }
	        return InteractionResult.m_19078_(m_9236_().m_5776_());
	    }
	    else if (item instanceof HoeItem) {
	        if (!m_9236_().m_5776_()) {
	            boolean hadCrate = this.hasCrate();
	            boolean hadBarrel = this.hasBarrel();

	            // With neither attachment there is nothing to remove, so the click ends with a
	            // message and no sound.
	            if (!hadCrate && !hadBarrel) {
	                sourceentity.m_5661_(Component.m_237113_("No hay objetos para quitar"), true);
	                return InteractionResult.m_19078_(m_9236_().m_5776_());
	            }
	            
	            if (hadCrate) {
	                // The crate's contents are written into a fresh item and then each crate slot
	                // is emptied, so the items exist only in the returned stack.
	                ItemStack cajaConItems = new ItemStack(LanlenixModItems.CRATE.get());
	                CrateItem.saveInventoryToItem(cajaConItems, this.getCrateInventory());
	                
	                for (int i = 0; i < this.getCrateInventory().getSlots(); i++) {
	                    this.getCrateInventory().setStackInSlot(i, ItemStack.f_41583_);
	                }
	                this.setCrate(false);
	                
	                // Players without the f_35937_ flag get the stack; if m_36054_ cannot add it
	                // to their inventory, it drops at the vehicle through m_19983_.
	                if (!sourceentity.m_150110_().f_35937_) {
	                    if (!sourceentity.m_150109_().m_36054_(cajaConItems)) 
	                        this.m_19983_(cajaConItems);
	                }
	            }
	            
	            if (hadBarrel) {
	                ItemStack barrelConFuel = new ItemStack(LanlenixModItems.BARREL.get());
	                // The removed barrel item stores only the fuel above 64. Then, with the flag
	                // cleared, setFuel(getFuel()) re-clamps the vehicle to 64. For example, 100
	                // fuel leaves an item holding 36 and a vehicle holding 64.
	                BarrelItem.saveFuelToItem(barrelConFuel, this.getFuel());
	                
	                this.setBarrel(false);
	                this.setFuel(this.getFuel());
	                
	                if (!sourceentity.m_150110_().f_35937_) {
	                    if (!sourceentity.m_150109_().m_36054_(barrelConFuel)) 
	                        this.m_19983_(barrelConFuel);
	                }
	            }
	            
	            m_9236_().m_5594_(null, m_20183_(), 
	                ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.pickup")),
	                SoundSource.NEUTRAL, 0.5f, 1f);
	                
	            // The message lists whichever attachments were removed, e.g. "Objetos removidos:
	            // Crate Barrel" when both were installed.
	            sourceentity.m_5661_(Component.m_237113_("Objetos removidos: " + 
	                (hadCrate ? "Crate " : "") + (hadBarrel ? "Barrel" : "")), true);
	            
	        }
	        return InteractionResult.m_19078_(m_9236_().m_5776_());
	    }
	    else if (sourceentity instanceof ServerPlayer serverPlayer) { 
                // Any other held item opens the vehicle inventory, but only for a ServerPlayer.
                openInventory(serverPlayer);
            }
	    return InteractionResult.m_19078_(m_9236_().m_5776_());
        }

	// Seating happens only when m_5776_ is false and m_20159_ is false for the clicker.
	if (!m_9236_().m_5776_() && !sourceentity.m_20159_()) { 
	    List<Entity> passengers = this.m_20197_();

	    // With a crate and a rider, seat index 1 is unavailable, so the click is refused.
	    // m_7310_ applies the same rule.
	    if (hasCrate() && passengers.size() >= 1) {
	        sourceentity.m_5661_(Component.m_237113_("The right seat is blocked by a crate!"), true);
	        return InteractionResult.PASS;
	    }

	    if (passengers.isEmpty()) {
	        // The first rider is added with force set to true and becomes index 0, the front seat
	        // at z 0.25.
	        sourceentity.m_7998_(this, true);
	        return InteractionResult.SUCCESS;
	    } 
	    else if (passengers.size() == 1 && !hasCrate()) {
	        // A second rider is taken only without a crate; with a crate and a rider, the earlier
	        // check has already returned PASS.
	        sourceentity.m_20329_(this);
	        return InteractionResult.SUCCESS;
	    }
	    else if (passengers.size() == 2) {
	        // Takes a third rider; m_7310_ refuses a fourth, and the next branch answers the full
	        // case.
	        sourceentity.m_20329_(this);
	        return InteractionResult.SUCCESS;
	    }
	    else if (passengers.size() >= 3) {
	        sourceentity.m_5661_(Component.m_237113_("Vehicle Completely Occupied"), true);
	        return InteractionResult.PASS;
	    }
	}

	// Reached when m_5776_ is true or m_20159_ holds for the clicker.
	return InteractionResult.PASS;
    }

    /**
     * Places each rider by its index in the passenger list; an entity for which m_20363_ is false
     * is skipped.
     */
    @Override
    public void m_19956_(Entity passenger, Entity.MoveFunction moveFunc) {
	if (!this.m_20363_(passenger)) return;

	// Offsets are in the vehicle frame, 0.30 up. Index 0 sits at z 0.25, index 1 at x -0.325 (or
	// +0.325 with a crate) and index 2 at x 0.325, with both rear seats at z -1.10; any other
	// index stays at the center.
	int index = this.m_20197_().indexOf(passenger);
	double x = 0.0;
	double y = 0.30; 
	double z = 0.0;

	if (index == 0) {
	    z = 0.25;
	} else if (index == 1) {
	    if (this.hasCrate()) {
	        x = 0.325;
	    } else {
	        x = -0.325;
	    }
	    z = -1.10;
	} else if (index == 2) {
	    x = 0.325;
	    z = -1.10;
	}	

	// The offset is rotated about the vertical axis by the negated yaw in radians. At yaw 0 it is
	// used unchanged, so the driver sits 0.25 along +z from the entity's position.
	Vec3 rotado = new Vec3(x, y, z).m_82524_((float) Math.toRadians(-m_146908_()));
	moveFunc.m_20372_(passenger, m_20185_() + rotado.f_82479_, m_20186_() + rotado.f_82480_, m_20189_() + rotado.f_82481_);
    }

    /**
     * The list is checked again after removal. When nobody is left, or the new index 0 is not a
     * Player, gear, motion and currentSpeed are reset so the vehicle does not keep moving without
     * a player driver.
     */
    @Override
    public void m_20351_(Entity passenger) {
        super.m_20351_(passenger);
        List<Entity> restantes = this.m_20197_();
        if (restantes.isEmpty() || !(restantes.get(0) instanceof Player)) {
            this.setVehicleGear(0);
            this.m_20256_(Vec3.f_82478_);
            this.currentSpeed = 0.0F;
        }
    }

    /**
     * There are at most 3 passengers. With a crate, no one is taken once a rider is aboard.
     */
    @Override
    public boolean m_7310_(Entity passenger) {
	int currentPassengers = this.m_20197_().size();
	if (currentPassengers >= 3) {
	    return false;
	}
	if (this.hasCrate() && currentPassengers >= 1) {
	    return false;
	}
	return true;
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        // Light updates run only when f_46443_ is true; the steps after them run on every call
        // with no side check.
        if (this.m_9236_().f_46443_) {
            this.dynamicLights.sdl$dynamicLightTick();
            SodiumDynamicLights.updateTracking(dynamicLights);
        }
        FuelOilConsumptionProcedure.execute(this);
        ShiftEntityTickUpdateProcedure.execute(m_9236_(), this);
        updateRefueling(); 
        // m_6210_ is called every tick so the size from m_6972_ is applied again.
        this.m_6210_();
    }

    /**
     * Scales the parent's size by 0.8 for every pose.
     */
    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return super.m_6972_(pose).m_20388_(0.8f);
    }

    /**
     * With no passengers, horizontal motion is cut while vertical motion is kept, wheel values
     * reset, and the parent travel runs with the original input.
     */
    @Override
    public void m_7023_(Vec3 dir) {
	if (m_20197_().isEmpty()) {
	    this.m_20334_(0.0, m_20184_().f_82480_, 0.0);
	    this.setVehicleGear(0);      
	    this.setWheelSpeed(0.0F); 
	    this.f_267362_.m_267771_(0.0f);
	    super.m_7023_(dir);
	    return;
	}

	// With riders, only the vertical part of the input reaches the parent, so horizontal movement
	// comes only from velocity already on the entity.
	super.m_7023_(new Vec3(0, dir.f_82480_, 0));
	double horizontalSpeed = m_20184_().m_165924_();
	// Speeds under 0.05 count as stopped, and doubling with a cap of 1 gives the wheel speed. For
	// example, 0.3 becomes 0.6, 0.7 becomes 1.0 and 0.04 becomes 0, so any nonzero value is at
	// least 0.1.
	if (horizontalSpeed < 0.05) horizontalSpeed = 0.0; 
	float wheelSpeed = (float) Math.min(horizontalSpeed * 2.0, 1.0);
	this.setWheelSpeed(wheelSpeed);
	if (wheelSpeed > 0.001f) {
	    float currentRotation = this.getWheelRotation();
	    // Each moving call adds four times the wheel speed, e.g. 2.4 at speed 0.6, and the angle
	    // keeps growing without being wrapped.
	    currentRotation += (wheelSpeed * 4.0f); 
	    this.setWheelRotation(currentRotation);
	}
	// The same wheel speed drives the inherited f_267362_ speed and position values.
	this.f_267362_.m_267771_(wheelSpeed);
	this.f_267362_.m_267590_(this.f_267362_.m_267756_() + wheelSpeed);
	this.m_267651_(true);
	// On the ground, a downward vertical velocity is set to 0 while horizontal motion is kept.
	if (m_20096_() && m_20184_().f_82480_ < 0) {
	    this.m_20334_(m_20184_().f_82479_, 0.0, m_20184_().f_82481_);
	}
    }

    @Override
    public void m_8107_() {
	super.m_8107_();
	this.m_21203_(); 
    }

    public static void init() {
    }

    /**
     * Starts from Mob.m_21552_ and overrides five attribute values; the builder is returned
     * unbuilt for the caller to finish.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3);
        builder = builder.m_22268_(Attributes.f_22276_, 100);
        builder = builder.m_22268_(Attributes.f_22284_, 20);
        builder = builder.m_22268_(Attributes.f_22281_, 3);
        builder = builder.m_22268_(Attributes.f_22277_, 16);
        return builder;
    }

    /**
     * Runs only while animationprocedure is "empty"; otherwise it stops so the procedure
     * controller has the model.
     */
    private PlayState movementPredicate(AnimationState event) {
        if (this.animationprocedure.equals("empty")) {
            Lanlenix2Entity vehicle = (Lanlenix2Entity) event.getAnimatable();
            float speed = vehicle.getWheelSpeed();
            // Vertical change is m_20186_ minus f_19791_. Climbing needs more than 0.03 of it in
            // either direction and a wheel speed above 0.2.
            double verticalMovement = vehicle.m_20186_() - vehicle.f_19791_;
            boolean climbing = Math.abs(verticalMovement) > 0.03 && speed > 0.2f;

            if (climbing) {
                // Climb playback speed is 0.4 times the wheel speed with a floor of 0.2, so 1.0
                // gives 0.4 and 0.3 gives 0.2.
                float climbAnimationSpeed = Math.max(0.2f, speed * 0.4f);
                event.getController().setAnimationSpeed(climbAnimationSpeed);
                return event.setAndContinue(RawAnimation.begin().thenLoop("animation.lanlenix2.climb"));
            }

            // Wheel speeds of 0.01 or less play idle at 0.3. Because m_7023_ never yields a value
            // between 0 and 0.1, this is in effect the stopped case.
            if (speed <= 0.01f) {
                event.getController().setAnimationSpeed(0.3f);
                return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
            }
            
            // Track playback speed is 0.8 times the wheel speed with a floor of 0.5, so 1.0 gives
            // 0.8 and 0.4 gives 0.5.
            float trackAnimationSpeed = speed * 0.8f;
            trackAnimationSpeed = Math.max(0.5f, trackAnimationSpeed);
            
            event.getController().setAnimationSpeed(trackAnimationSpeed);
            return event.setAndContinue(RawAnimation.begin().thenLoop("animation.lanlenix2.move"));
        }
        return PlayState.STOP;
    }

    /**
     * Name of the procedure animation seen on the previous call, used to spot a new request.
     */
    String prevAnim = "empty";
    /**
     * Starts the queued animation when it is new, or when the controller has stopped with one
     * still queued. A changed name forces a reset so the animation plays from its start.
     */
    private PlayState procedurePredicate(AnimationState event) {
        if ((!this.animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED)
                || (!this.animationprocedure.equals(prevAnim) && !this.animationprocedure.equals("empty"))) {
            if (!this.animationprocedure.equals(prevAnim))
                event.getController().forceAnimationReset();
            event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
            // Once the controller reports STOPPED after the animation was set, the request is
            // cleared to "empty" so movementPredicate takes over on its next call.
            if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
                this.animationprocedure = "empty";
                event.getController().forceAnimationReset();
            }
        } else if (this.animationprocedure.equals("empty")) {
            // With nothing queued, the controller stops and the remembered name is cleared.
            prevAnim = "empty";
            return PlayState.STOP;
        }
        prevAnim = this.animationprocedure;
        return PlayState.CONTINUE;
    }

    /**
     * Counts death ticks, removes the entity on the 20th call, then calls m_21226_.
     */
    @Override
    protected void m_6153_() {
        this.f_20919_++;
        if (this.f_20919_ == 20) {
            this.m_142687_(Entity.RemovalReason.KILLED);
            this.m_21226_();
        }
    }

    /**
     * Reads the synced name; the controllers in this class check animationprocedure, not this
     * value.
     */
    public String getSyncedAnimation() {
        return this.f_19804_.m_135370_(ANIMATION);
    }

    public void setAnimation(String animation) {
        this.f_19804_.m_135381_(ANIMATION, animation);
    }

    /**
     * Places a rider directly with m_6034_ using its own offsets: 0.40 up and rear seats at z
     * -0.65 with no crate shift, unlike m_19956_.
     */
    public void repositionPassenger(Entity passenger) {
        if (!this.m_20363_(passenger)) return;

        int index = this.m_20197_().indexOf(passenger);
        double x = 0.0;
        double y = 0.40;
        double z = 0.0;

        if (index == 0) {
            z = 0.25;
        } else if (index == 1) {
            x = -0.325;
            z = -0.65;
        } else if (index == 2) {
            x = 0.325;
            z = -0.65;
        }

        Vec3 rotado = new Vec3(x, y, z).m_82524_((float) Math.toRadians(-m_146908_()));
        passenger.m_6034_(m_20185_() + rotado.f_82479_, m_20186_() + rotado.f_82480_, m_20189_() + rotado.f_82481_);
    }

    /**
     * Adds two controllers with a 4-tick transition each: "movement" for driving loops and
     * "procedure" for one-shot animations.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        data.add(new AnimationController(this, "movement", 4, this::movementPredicate));
        data.add(new AnimationController(this, "procedure", 4, this::procedurePredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * Opens the vehicle inventory screen. The server menu buffer and the client extra data both
     * carry the player's block position, a 0 byte and this entity's id in that order, so the menu
     * reads the same layout on both sides.
     */
    public void openInventory(ServerPlayer serverPlayer) { 
        NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
            @Override
            public Component m_5446_() {
                return Component.m_237113_("Lanlenix 2");
            }

            @Override
            public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
                FriendlyByteBuf packetBuffer = new FriendlyByteBuf(Unpooled.buffer());
                packetBuffer.m_130064_(serverPlayer.m_20183_());
                packetBuffer.writeByte(0);
                packetBuffer.m_130130_(Lanlenix2Entity.this.m_19879_());
                return new InventoryGuiMenu(id, inventory, packetBuffer);
            }
        }, buf -> {
            buf.m_130064_(serverPlayer.m_20183_());
            buf.writeByte(0);
            buf.m_130130_(this.m_19879_());
        }); 
    }

    /**
     * Only one session runs at a time: while isRefueling is true, later calls are ignored and the
     * first player and hand stay in place.
     */
    public void beginRefueling(Player player, InteractionHand hand) {
        if (this.isRefueling) return; 
        this.refuelingPlayer = player;
        this.refuelingHand = hand;
        this.isRefueling = true;
    }

    /**
     * Called from m_6075_ each tick. The session ends as soon as the player is null or m_6084_
     * fails, m_20270_ exceeds 3.0, the held stack lacks FUEL_TAG, or the fuel is at its cap.
     */
    private void updateRefueling() {
        if (!this.isRefueling) return;
        if (this.refuelingPlayer == null || !this.refuelingPlayer.m_6084_()) {
            stopRefueling();
            return;
        }
        if (this.refuelingPlayer.m_20270_(this) > 3.0) {
            stopRefueling();
            return;
        }
        ItemStack stack = this.refuelingPlayer.m_21120_(this.refuelingHand);
        if (!stack.m_204117_(FUEL_TAG)) {
            stopRefueling();
            return;
        }
        if (this.getFuel() >= this.getMaxFuel()) {
            stopRefueling();
            return;
        }
        // On even f_19797_ values, 0.2 fuel is added up to the cap, and the pour sound plays when
        // the value is also a multiple of 10; over 10 ticks that adds 1.0 fuel.
        if (this.f_19797_ % 2 == 0) {
            float newFuel = Math.min(this.getFuel() + 0.2f, this.getMaxFuel());
            this.setFuel(newFuel);
            if (this.f_19797_ % 10 == 0) { 
                this.m_9236_().m_5594_(null, this.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.bucket.empty")), 
                                            SoundSource.PLAYERS, 0.8f, 1f);
            } 
        }
        // On every multiple of 5, the held stack takes 1 damage through m_41622_. When that
        // empties it, a new Items.f_42446_ stack replaces it and the session ends.
        if (this.f_19797_ % 5 == 0) {
            stack.m_41622_(1, this.refuelingPlayer, player -> player.m_21190_(this.refuelingHand));
            if (stack.m_41619_()) {
                ItemStack bucket = new ItemStack(Items.f_42446_);
                this.refuelingPlayer.m_21008_(this.refuelingHand, bucket);
                stopRefueling();
                return; 
            }
        }
    }

    /**
     * Clears all three fields together so beginRefueling will accept a new session.
     */
    private void stopRefueling() {
        this.refuelingPlayer = null;
        this.refuelingHand = null;
        this.isRefueling = false;
    }

    public VehicleDynamicLights getDynamicLights() {
        return dynamicLights;
    }
    
    /**
     * Rotates the x and z offsets by yaw the same way m_19956_ rotates seats, while y is added
     * unrotated. At yaw 0 the defaults give a point 3.6 along +z and 1.4 up.
     */
    public Vec3 getHeadlightWorldPos() {
        Vec3 offsetRotado = new Vec3(this.headlightOffsetX, 0.0, this.headlightOffsetZ)
            .m_82524_((float) Math.toRadians(-m_146908_()));
        return new Vec3(
            this.m_20185_() + offsetRotado.f_82479_,
            this.m_20186_() + this.headlightOffsetY,
            this.m_20189_() + offsetRotado.f_82481_
        );
    }

    /**
     * Seat index of the passenger, or -1 when it is not in this vehicle's passenger list.
     */
    private int getSeatIndex(Entity passenger) {
	return this.m_20197_().indexOf(passenger);
    }

    /**
     * Returns null for a negative index or one at or beyond the current passenger count.
     */
    @Nullable
    private Entity getPassengerInSeat(int seatIndex) {
	List<Entity> passengers = this.m_20197_();
	if (seatIndex >= 0 && seatIndex < passengers.size()) {
	    return passengers.get(seatIndex);
	}
	return null;
    }

    /**
     * An empty seat does nothing; a dismounted Player is told why.
     */
    private void ejectPassengerFromSeat(int seatIndex) {
	Entity passenger = getPassengerInSeat(seatIndex);
	if (passenger != null) {
	    passenger.m_8127_();
	    if (passenger instanceof Player player) {
		player.m_5661_(Component.m_237113_("You have been ejected because a crate was placed!"), true);
	    }
	}
    }

    /**
     * Separate 18-slot store for the crate's contents, filled from and emptied into the crate item
     * by m_7111_ and saved as "CrateInventory".
     */
    private final ItemStackHandler crateInventory = new ItemStackHandler(18) {
        @Override
        public int getSlotLimit(int slot) {
            return 64;
        }
    };

    /**
     * Returns the live handler, so changes made through it change the vehicle's crate contents.
     */
    public ItemStackHandler getCrateInventory() {
    	return this.crateInventory;
    }

    /**
     * Opens the crate screen only while a crate is installed. The client extra data here is just
     * the entity id written as a plain int, unlike openInventory's layout.
     */
    public void openCrateInventory(ServerPlayer player) {
    	if (this.hasCrate()) {
            NetworkHooks.openScreen(player, new MenuProvider() {
            	@Override
            	public Component m_5446_() {
                    return Component.m_237113_("Crate");
                }

                @Override
                public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player menuPlayer) {
                    return new CrateInventoryMenu(id, playerInventory, Lanlenix2Entity.this);
                }
                
            }, buf -> buf.writeInt(Lanlenix2Entity.this.m_19879_()));
        } 
        else player.m_5661_(Component.m_237113_("No crate installed on this vehicle"), true);
    }
}
