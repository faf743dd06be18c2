// Plain stand-in for GeckoLib 4 (Minecraft 1.20.1), not GeckoLib itself.
package software.bernie.geckolib.renderer;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

/**
 * Unlike GeckoLib's renderer, this stub draws nothing. Its render only resolves the model and
 * ticks the animation controllers, and it fixes limb swing at zero.
 */
public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    protected final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) { super(context); this.model = model; }
    public GeoModel<T> getGeoModel() { return model; }
    @Override public ResourceLocation m_5478_(T entity) { return model.getTextureResource(entity); }

    /** Resolves the model's files, then runs the entity's animation controllers for one tick. */
    @Override
    public void render(T entity, float partialTick) {
        var lengths = model.resolve(entity);
        AnimationState<T> state = new AnimationState<>(entity, 0, 0, partialTick, entity.m_20184_().m_165924_() > 0.015);
        entity.getAnimatableInstanceCache().<T>getManagerForId(entity.m_19879_()).getAnimationControllers().values()
                .forEach(c -> c.process(state, lengths, 1));
    }
}
