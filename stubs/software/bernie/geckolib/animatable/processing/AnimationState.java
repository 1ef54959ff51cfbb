// Stand-in for GeckoLib's AnimationState.
package software.bernie.geckolib.animatable.processing;

import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.constant.dataticket.DataTicket;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public record AnimationState<T>(GeoRenderState renderState, AnimationController<T> controller) {
    public static final DataTicket<Boolean> MOVING = DataTicket.create("is_moving", Boolean.class);

    public <D> D getData(DataTicket<D> ticket) { return renderState.getGeckolibData(ticket); }
    public boolean isMoving() { return Boolean.TRUE.equals(getData(MOVING)); }
    public void setControllerSpeed(double speed) { controller.speed = speed; }
    /**
     * Only records the animation and returns true; GeckoLib returns a play state and the
     * controller plays the animation.
     */
    public boolean setAndContinue(RawAnimation animation) { controller.animation = animation; return true; }
}
