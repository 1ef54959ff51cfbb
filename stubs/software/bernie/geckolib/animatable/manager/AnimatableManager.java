// Stand-in for GeckoLib's AnimatableManager.
package software.bernie.geckolib.animatable.manager;

import java.util.ArrayList;
import software.bernie.geckolib.animatable.processing.AnimationController;

public class AnimatableManager {
    /**
     * A plain list whose add returns a boolean; GeckoLib's registrar returns itself for chaining.
     */
    public static class ControllerRegistrar extends ArrayList<AnimationController<?>> {}
}
