// Stand-in for GeckoLib's AnimationController.
package software.bernie.geckolib.animatable.processing;

import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class AnimationController<T> {
    public final String name;
    private final AnimationStateHandler<T> handler;
    public RawAnimation animation;
    public double speed;

    /**
     * transitionTicks is ignored, so nothing blends between animations, unlike GeckoLib.
     */
    public AnimationController(String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public void process(GeoRenderState renderState) {
        speed = 1;
        handler.handle(new AnimationState<>(renderState, this));
    }

    public interface AnimationStateHandler<A> {
        boolean handle(AnimationState<A> state);
    }
}
