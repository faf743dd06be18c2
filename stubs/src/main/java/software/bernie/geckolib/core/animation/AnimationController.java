// Plain stand-in for GeckoLib 4 (Minecraft 1.20.1), not GeckoLib itself.
package software.bernie.geckolib.core.animation;

import java.util.Map;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation animation;
    private boolean resetPending;
    private double speed = 1, time;
    private State state = State.STOPPED;

    /**
     * The transition time is ignored, so animations switch at once and the state is never
     * TRANSITIONING, where GeckoLib blends over that many ticks.
     */
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() { return name; }
    public State getAnimationState() { return state; }
    public double getAnimationSpeed() { return speed; }
    public void setAnimationSpeed(double speed) { this.speed = speed; }
    public void forceAnimationReset() { resetPending = true; }
    public String getCurrentAnimationName() { return animation == null ? null : animation.getAnimationStages().get(0).animationName(); }

    /** A different animation, or one after a forced reset, starts from its beginning. */
    public void setAnimation(RawAnimation next) {
        if (next.equals(animation) && !resetPending) return;
        animation = next;
        resetPending = false;
        time = 0;
        state = State.RUNNING;
    }

    /**
     * One frame: the handler picks the animation, which then plays from the animations of the
     * model's file (lengths in ticks). A play-once animation stops at its end; one the file lacks
     * cannot play.
     */
    public void process(AnimationState<T> animationState, Map<String, Double> lengths, double ticks) {
        if (handler.handle(animationState.withController(this)) == PlayState.STOP || animation == null) {
            animation = null;
            state = State.STOPPED;
            return;
        }
        // Only the first stage plays; GeckoLib runs the stages in order.
        RawAnimation.Stage stage = animation.getAnimationStages().get(0);
        Double length = lengths.get(stage.animationName());
        time += ticks * speed;
        state = length == null || !stage.loop() && time >= length ? State.STOPPED : State.RUNNING;
    }

    public enum State { RUNNING, TRANSITIONING, PAUSED, STOPPED }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
