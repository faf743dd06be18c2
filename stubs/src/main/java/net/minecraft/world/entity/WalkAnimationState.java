// Plain stand-in for Minecraft 1.20.1, not the game.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speed, position;
    public void m_267771_(float speed) { this.speed = speed; }
    public float m_267756_() { return position; }
    public void m_267590_(float position) { this.position = position; }
    /**
     * Unlike the game, keeps no previous speed.
     */
    public void update(float target, float factor) { speed += (target - speed) * factor; position += speed; }
}
