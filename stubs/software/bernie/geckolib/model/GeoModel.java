// Stand-in for GeckoLib's GeoModel.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;
import software.bernie.geckolib.animatable.processing.AnimationState;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public abstract class GeoModel<T> {
    private final AnimationProcessor processor = new AnimationProcessor();

    public abstract class_2960 getModelResource(GeoRenderState renderState);
    public abstract class_2960 getTextureResource(GeoRenderState renderState);
    public abstract class_2960 getAnimationResource(T animatable);
    public void setCustomAnimations(AnimationState<T> animationState) {}
    public AnimationProcessor getAnimationProcessor() { return processor; }

    public static class AnimationProcessor {
        public BakedGeoModel model;

        public GeoBone getBone(String name) { return model.getBone(name).orElse(null); }
    }
}
