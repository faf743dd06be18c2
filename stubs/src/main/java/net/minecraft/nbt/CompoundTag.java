// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private record Value(Object value) implements Tag { }
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128347_(String key, double v) { values.put(key, v); }
    public void m_128350_(String key, float v) { values.put(key, v); }
    public void m_128359_(String key, String v) { values.put(key, v); }
    public void m_128379_(String key, boolean v) { values.put(key, v); }
    public void putInt(String key, int v) { values.put(key, v); }
    public Tag m_128365_(String key, Tag tag) { return (Tag) values.put(key, tag); }
    /**
     * A plain value comes back in a new wrapper on each call, while the game hands back the stored
     * tag itself.
     */
    public Tag m_128423_(String key) { Object v = values.get(key); return v == null || v instanceof Tag ? (Tag) v : new Value(v); }
    public boolean m_128441_(String key) { return values.containsKey(key); }
    public float m_128457_(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0; }
    public double m_128459_(String key) { return values.get(key) instanceof Number n ? n.doubleValue() : 0; }
    public int getInt(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag c ? c.copy() : v));
        return copy;
    }
}
