// Stand-in for GeckoLib's AnimatableInstanceCache.
package software.bernie.geckolib.animatable.instance;

import software.bernie.geckolib.animatable.GeoReplacedEntity;
import software.bernie.geckolib.animatable.manager.AnimatableManager.ControllerRegistrar;

public class AnimatableInstanceCache {
    public final ControllerRegistrar controllers = new ControllerRegistrar();

    /**
     * Registers controllers at once, where GeckoLib waits until a manager is first made.
     */
    public AnimatableInstanceCache(GeoReplacedEntity animatable) { animatable.registerControllers(controllers); }
}
