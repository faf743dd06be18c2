// Plain stand-in for GeckoLib 4 (Minecraft 1.20.1), not GeckoLib itself.
package software.bernie.geckolib.model;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract ResourceLocation getModelResource(T animatable);
    public abstract ResourceLocation getTextureResource(T animatable);
    public abstract ResourceLocation getAnimationResource(T animatable);

    private final Map<List<ResourceLocation>, Map<String, Double>> baked = new HashMap<>();

    /**
     * Loads the model, texture and animation files once, as a resource reload bakes them; they must
     * exist. Gives each animation's length in ticks.
     */
    public Map<String, Double> resolve(T animatable) {
        ResourceLocation animations = getAnimationResource(animatable);
        return baked.computeIfAbsent(Arrays.asList(getModelResource(animatable), getTextureResource(animatable), animations), files -> {
            Minecraft mc = Minecraft.m_91087_();
            JsonParser.parseString(new String(mc.readResource(files.get(0)))).getAsJsonObject();
            mc.readResource(files.get(1));
            Map<String, Double> lengths = new HashMap<>();
            if (animations != null)
                JsonParser.parseString(new String(mc.readResource(animations))).getAsJsonObject().getAsJsonObject("animations").entrySet().forEach(e -> {
                    JsonObject a = e.getValue().getAsJsonObject();
                    // Without animation_length the length is 0 here, where GeckoLib works it out
                    // from the keyframes.
                    lengths.put(e.getKey(), a.has("animation_length") ? a.get("animation_length").getAsDouble() * 20 : 0);
                });
            return lengths;
        });
    }
}
