// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.item;

import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private static final Map<ResourceLocation, Set<String>> ITEM_TAGS = new HashMap<>();
    private final Item item;
    private int count, damage;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }

    public boolean m_41619_() { return item == null || count <= 0; }
    public Item m_41720_() { return m_41619_() ? null : item; }
    public int getCount() { return count; }
    public void m_41774_(int amount) { count -= amount; }
    public int getDamageValue() { return damage; }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }

    /** Wears the stack; once it is worn through, it breaks: the callback runs and one item goes. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Unlike the game, this stub lets the Unbreaking enchantment spare no wear, and it wears
        // stacks on client-side levels too.
        if (item == null || item.getMaxDamage() <= 0 || entity instanceof Player p && p.m_150110_().f_35937_) return;
        damage += amount;
        if (damage >= item.getMaxDamage()) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    /** Reads data/<namespace>/tags/items/<path>.json from the classpath. */
    public boolean m_204117_(TagKey<Item> key) {
        if (m_41619_()) return false;
        // Each tag file is read once and cached for the whole run. Entries that name another tag
        // with # never match here, and replace is ignored, unlike the game's datapack tags.
        Set<String> values = ITEM_TAGS.computeIfAbsent(key.location(), l -> {
            Set<String> ids = new HashSet<>();
            try (InputStream in = ItemStack.class.getClassLoader().getResourceAsStream("data/" + l.getNamespace() + "/tags/items/" + l.getPath() + ".json")) {
                if (in != null) JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("values").forEach(v -> ids.add(v.getAsString()));
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            return ids;
        });
        return values.contains(String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
    }

    public ItemStack copy() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public CompoundTag save() {
        CompoundTag t = new CompoundTag();
        t.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
        // Count is written as an int and Damage as its own entry here, where the game writes Count
        // as a byte and keeps Damage inside the tag.
        t.putInt("Count", count);
        t.putInt("Damage", damage);
        if (tag != null) t.m_128365_("tag", tag.copy());
        return t;
    }

    public static ItemStack of(CompoundTag t) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(t.m_128461_("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, t.getInt("Count"));
        stack.damage = t.getInt("Damage");
        if (t.m_128441_("tag")) stack.tag = t.m_128469_("tag").copy();
        return stack;
    }
}
