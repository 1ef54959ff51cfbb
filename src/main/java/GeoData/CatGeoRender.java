/*
 * Renders the vanilla cat through GeckoLib. On each state extraction it copies the cat's pose
 * flags, variant, speed, collar colour and the entity itself into GeckoLib data tickets, and it
 * stores the head angles in GeoCatEntity's static fields for CatGeoModel. preRender then reads
 * those tickets to size kittens, show or hide the collar and medal, and turn the pose by the body
 * yaw. renderRecursively draws the collar bone in the stored collar colour. Instance fields carry
 * values from extraction to the later render calls, so extraction must run first.
 */
package GeoData;

import Interfaces.CatStatesSync;

import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;
import net.minecraft.class_10442;
import net.minecraft.class_1309;
import net.minecraft.class_1451;
import net.minecraft.class_1921;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7833;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoReplacedEntityRenderer;
import software.bernie.geckolib.renderer.base.GeoRenderState;

@Environment(EnvType.CLIENT)
public class CatGeoRender<R extends class_10042 & GeoRenderState> extends GeoReplacedEntityRenderer<GeoCatEntity, class_1451, R> {
    private String variant = "cat";
    private Boolean sitting = false;
    private Boolean sleeping = false;
    private Boolean loafing = false;

    private float fatness = 1;
    private float speed = 0;
    private boolean attacking = false;
    private int color;

    private boolean isTamed = false;
    /**
     * Stays null until the first extraction, and preRender does nothing while it is null.
     */
    private class_1451 catEntity;
    /**
     * Holds the partial tick from the last extraction, which preRender reuses to interpolate body
     * yaw.
     */
    private float delta;
    private boolean biscuits = false;
    /**
     * preRender reads TAMED from this stored state rather than from its own parameter.
     */
    private GeoRenderState geoRenderState;

    public CatGeoRender(class_5617.class_5618 context) {
        // One GeoCatEntity, created here, is passed to GeckoLib as the replacing animatable for
        // the cats this renderer draws.
        super(context,new CatGeoModel(),new GeoCatEntity());

    }


    protected void extractLivingEntityRenderState(class_1309 entity, class_10042 baseRenderState, float partialTick, class_10442 itemModelResolver) {
        // Cast the vanilla Entity and RenderState to process specific data
        class_1451 cat = (class_1451) entity;
        GeoRenderState renderState = (GeoRenderState) baseRenderState;

        // Note: body and headYaw are defined locally here and used immediately
        // Interpolate HEAD Yaw (prevHeadYaw -> headYaw)
        float headYaw = class_3532.method_17821(partialTick, cat.field_6259, cat.field_6241);
        // Interpolate BODY Yaw (prevBodyYaw -> bodyYaw)
        float bodyYaw = class_3532.method_17821(partialTick, cat.field_6220, cat.field_6283);

        // For example, a head yaw of 90 and a body yaw of 60 give 30, which is the turn the model
        // applies to the head bone.
        float netHeadYaw = headYaw - bodyYaw; // Calculate relative Yaw

        // Interpolate PITCH (prevPitch -> pitch)
        float headPitch = class_3532.method_16439(partialTick, cat.field_6004, cat.method_36455());

        // Set head static data
        GeoCatEntity.setHeadRotations(netHeadYaw, headPitch);


        loafing = ((CatStatesSync) cat).enhancedCats$getLoafing();
        renderState.addGeckolibData(GeoCatEntity.LOAFING,loafing);

        fatness = ((CatStatesSync) cat).enhancedCats$getHealth();
        renderState.addGeckolibData(GeoCatEntity.FATNESS,fatness);

        // Sitting state
        sitting = cat.method_6172();
        renderState.addGeckolibData(GeoCatEntity.SITTING,sitting);

        // Sleeping state
        sleeping = cat.method_16086();
        renderState.addGeckolibData(GeoCatEntity.SLEEPING,sleeping);

        // The namespace is stripped; the variant's path names the texture.
        variant = cat.method_47843().method_55840().replaceAll(".*:","");
        renderState.addGeckolibData(GeoCatEntity.VARIANT,variant);

        // Velocity length scaled by 25; 0.1 gives walking speed 2.5.
        speed = ((float) cat.method_18798().method_1033()) * 25;
        renderState.addGeckolibData(GeoCatEntity.SPEED,speed);

        attacking = ((CatStatesSync) cat).ec$isAttacking();
        renderState.addGeckolibData(GeoCatEntity.ATTACKING,attacking);

        // Setting the top byte makes the dye colour fully opaque, so 0x3AB3DA becomes 0xFF3AB3DA.
        // renderRecursively uses this value for the collar.
        color = cat.method_16096().method_16357() | 0xFF000000;
        renderState.addGeckolibData(GeoCatEntity.COLLAR_COLOR,color);

        isTamed = cat.method_6181();
        renderState.addGeckolibData(GeoCatEntity.TAMED,isTamed);

        // The entity itself goes into the state so that preRender can read its yaw and growth
        // timer, and the animation controller can use its random source.
        catEntity = cat;
        renderState.addGeckolibData(GeoCatEntity.CAT, catEntity);

        delta = partialTick;

        biscuits = ((CatStatesSync) cat).ec$Biscuits();
        renderState.addGeckolibData(GeoCatEntity.BISCUITS,biscuits);

        geoRenderState = renderState;

    }

    @Override
    public void preRender(R renderState, class_4587 poseStack, BakedGeoModel model, @Nullable class_4597 bufferSource, @Nullable class_4588 buffer, boolean isReRender, int packedLight, int packedOverlay, int renderColor) {
        if (catEntity != null){

            float scale = 1;

            float bodyYaw = class_3532.method_17821(delta,
                    Objects.requireNonNull(renderState.getGeckolibData(GeoCatEntity.CAT)).field_6220,
                    Objects.requireNonNull(renderState.getGeckolibData(GeoCatEntity.CAT)).field_6283);

            if (Objects.requireNonNull(renderState.getGeckolibData(GeoCatEntity.CAT)).method_6109()){

                int t = ((CatStatesSync) Objects.requireNonNull(renderState.getGeckolibData(GeoCatEntity.CAT))).enhancedCats$getTimeToGrow();
                // A timer of -1 leaves preRender at once, so that frame gets no rotation, no
                // scaling and no collar update.
                if (t == -1) return;
                // For example, t = -12000 gives v = 0.5, which is inside the clamp, and then scale
                // = 0.25 + 0.5 × 0.75 = 0.625. The clamp keeps scale between 0.4 and 1.
                float v = 1f - Math.abs(t) / 24000f; // 24000 ticks = 1 MC day

                // Clamp between 0.2 and 1
                v = class_3532.method_15363(v, .2f, 1f);

                scale = class_3532.method_16439(v,0.25f,1);
            }

            // Optional.get throws if the baked model has no bone with this name, so the model must
            // define both a collar bone and a medal bone.
            GeoBone collar = model.getBone("collar").get();
            GeoBone medal = model.getBone("medal").get();
            // Only an explicit false hides them. A missing TAMED value leaves the collar and medal
            // shown.
            if (Boolean.FALSE.equals(geoRenderState.getGeckolibData(GeoCatEntity.TAMED))){
                collar.setHidden(true);
                medal.setHidden(true);
            }
            else {
                collar.setHidden(false);
                medal.setHidden(false);
            }

            poseStack.method_22907(class_7833.field_40716.rotationDegrees(-bodyYaw));
            poseStack.method_22905(scale, scale, scale);

        }

    }

    @Override
    public void renderRecursively(R renderState, class_4587 poseStack, GeoBone bone, class_1921 renderType, class_4597 bufferSource, class_4588 buffer, boolean isReRender, int packedLight, int packedOverlay, int renderColor) {
        // The collar bone gets the colour from the last extraction instead of renderColor, which
        // tints it with the cat's collar dye. Every other bone keeps renderColor.
        if (Objects.equals(bone.getName(),"collar")){

            super.renderRecursively(renderState, poseStack, bone, renderType, bufferSource, buffer, isReRender, packedLight, packedOverlay, color);
        }
        else {
            super.renderRecursively(renderState, poseStack, bone, renderType, bufferSource, buffer, isReRender, packedLight, packedOverlay, renderColor);
        }
    }



}
