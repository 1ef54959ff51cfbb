/*
 * Supplies GeckoLib with the cat's model, animation and per-variant texture locations in the
 * enhanced-cats namespace. Each frame it also turns the head bone from the head angles that the
 * renderer last stored in GeoCatEntity's static fields.
 */
package GeoData;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.animatable.processing.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

@Environment(EnvType.CLIENT)
public class CatGeoModel extends GeoModel<GeoCatEntity> {
    public class_2960 getModelResource(GeoRenderState renderState) {
        return class_2960.method_60655("enhanced-cats","entity/cat");
    }

    @Override
    public class_2960 getTextureResource(GeoRenderState renderState) {
        // The VARIANT data picks the texture file. The renderer strips the namespace from this
        // value before storing it.
        return class_2960.method_60655("enhanced-cats","textures/entity/cat/" + renderState.getGeckolibData(GeoCatEntity.VARIANT) + ".png");
    }

    @Override
    public class_2960 getAnimationResource(GeoCatEntity animatable) {
        return class_2960.method_60655("enhanced-cats","entity/cat");
    }

    public void setCustomAnimations(AnimationState<GeoCatEntity> animationState) {
        GeoBone head = this.getAnimationProcessor().getBone("head");
        if (head != null) {
            // This converts degrees to radians. The head then turns by half the angle, negated, so
            // a 60-degree yaw gives about -0.52 radians.
            float yaw = GeoCatEntity.getHeadYaw() * 0.017453292F;
            float pitch = GeoCatEntity.getHeadPitch() * 0.017453292F;

            head.setRotY(-yaw * 0.5F);
            head.setRotX(-pitch * 0.5F);
        }
    }

}
