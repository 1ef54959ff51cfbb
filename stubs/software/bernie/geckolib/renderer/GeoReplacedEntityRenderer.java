// Stand-in for GeckoLib's GeoReplacedEntityRenderer: runs a frame and writes down what it would draw.
package software.bernie.geckolib.renderer;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.util.*;
import net.minecraft.*;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import software.bernie.geckolib.animatable.GeoReplacedEntity;
import software.bernie.geckolib.animatable.processing.*;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class GeoReplacedEntityRenderer<T extends GeoReplacedEntity, E extends class_1297, R extends class_10017 & GeoRenderState> extends class_897<E, R> {
    private final GeoModel<T> model;
    private final T animatable;
    private BakedGeoModel baked;
    private JsonObject animations;

    public GeoReplacedEntityRenderer(class_5617.class_5618 context, GeoModel<T> model, T animatable) {
        this.model = model;
        this.animatable = animatable;
    }

    public R method_62425(E entity, float partialTick) {
        class_10042 state = new class_10042();
        class_243 velocity = entity.method_18798();
        state.addGeckolibData(AnimationState.MOVING, velocity.field_1352 != 0 || velocity.field_1350 != 0);
        extractLivingEntityRenderState((class_1309) entity, state, partialTick, null);
        return (R) state;
    }

    protected void extractLivingEntityRenderState(class_1309 entity, class_10042 renderState, float partialTick, class_10442 itemModelResolver) {}

    /**
     * Loads files from the classpath, not through the game's resource manager as GeckoLib does.
     */
    private JsonObject read(class_2960 id, String file) {
        String path = "/assets/" + id.method_12836() + "/geckolib/" + file.replace("*", id.method_12832());
        return JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream(path))).getAsJsonObject();
    }

    /**
     * Unlike GeckoLib's renderer, this draws no vertices and only builds a text record of the
     * frame in drawn.
     */
    public void method_3936(R renderState, class_4587 poseStack, class_4597 bufferSource, int packedLight) {
        if (baked == null) baked = new BakedGeoModel(read(model.getModelResource(renderState), "models/*.geo.json"));
        if (animations == null) animations = read(model.getAnimationResource(animatable), "animations/*.animation.json").getAsJsonObject("animations");
        drawn = "texture " + model.getTextureResource(renderState) + "\n";
        for (AnimationController<?> controller : animatable.getAnimatableInstanceCache().controllers) {
            controller.process(renderState);
            drawn += controller.name;
            controller.animation.stages.forEach((name, play) -> drawn += " " + name + " " + (animations.has(name) ? play : "missing"));
            drawn += " speed " + controller.speed + "\n";
        }
        model.getAnimationProcessor().model = baked;
        model.setCustomAnimations(new AnimationState<>(renderState, null));
        preRender(renderState, poseStack, baked, bufferSource, null, false, packedLight, 0, -1);
        Matrix4f pose = poseStack.pose;
        drawn += String.format(Locale.ROOT, "pose scale %.3f rotY %.1f\n", pose.getScale(new Vector3f()).y, Math.toDegrees(Math.atan2(pose.m20(), pose.m00())));
        for (GeoBone bone : baked.topLevelBones) renderRecursively(renderState, poseStack, bone, null, bufferSource, null, false, packedLight, 0, -1);
    }

    public void preRender(R renderState, class_4587 poseStack, BakedGeoModel model, class_4597 bufferSource, class_4588 buffer, boolean isReRender, int packedLight, int packedOverlay, int renderColor) {}

    public void renderRecursively(R renderState, class_4587 poseStack, GeoBone bone, class_1921 renderType, class_4597 bufferSource, class_4588 buffer, boolean isReRender, int packedLight, int packedOverlay, int renderColor) {
        if (!bone.hidden) drawn += String.format(Locale.ROOT, "bone %s %08x rotX %.3f rotY %.3f\n", bone.getName(), renderColor, bone.rotX, bone.rotY);
        for (GeoBone child : bone.children) renderRecursively(renderState, poseStack, child, renderType, bufferSource, buffer, isReRender, packedLight, packedOverlay, renderColor);
    }
}
