/*
 * Acts as the GeckoLib animatable that replaces the vanilla cat entity type. It holds the
 * animation cache and one controller that picks a clip from the data tickets the renderer fills.
 * Head yaw and pitch live in static fields, so all cats share them. The renderer writes them
 * during extraction and CatGeoModel reads them when posing the head, so the values are those of
 * the most recently extracted cat.
 */
package GeoData;

import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1299;
import net.minecraft.class_1451;

import software.bernie.geckolib.animatable.GeoReplacedEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animatable.processing.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.constant.dataticket.DataTicket;
import software.bernie.geckolib.util.GeckoLibUtil;

@Environment(EnvType.CLIENT)
public class GeoCatEntity implements GeoReplacedEntity{
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private static float headYaw;
    private static float headPitch;

    // Data tickets pass the cat's state from the renderer to the animation controller.
    public static final DataTicket<String> VARIANT = DataTicket.create("variant", String.class);
    public static final DataTicket<Boolean> SITTING = DataTicket.create("sitting",Boolean.class);
    public static final DataTicket<Boolean> SLEEPING = DataTicket.create("sleeping",Boolean.class);
    public static final DataTicket<Boolean> LOAFING = DataTicket.create("loafing",Boolean.class);
    public static final DataTicket<Float> FATNESS = DataTicket.create("fatness",Float.class);
    public static final DataTicket<Float> SPEED = DataTicket.create("speed",Float.class);
    public static final DataTicket<Boolean> ATTACKING = DataTicket.create("attacking",Boolean.class);
    public static final DataTicket<Integer> COLLAR_COLOR = DataTicket.create("collar_color",Integer.class);
    public static final DataTicket<Boolean> TAMED = DataTicket.create("tamed",Boolean.class);
    public static final DataTicket<Boolean> BISCUITS = DataTicket.create("biscuits",Boolean.class);
    public static final DataTicket<class_1451> CAT = DataTicket.create("cat",class_1451.class);

    @Override
    public class_1299<?> getReplacingEntityType() {
        return class_1299.field_16281;
    }


    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // The 5 is GeckoLib's transition time in ticks. The branches are checked in this order:
        // attacking, then biscuits, then the sleeping, sitting and loafing poses (only while not
        // moving), then walking, and otherwise idle. A null flag counts as false.
        controllerRegistrar.add(new AnimationController<>("main_controller", 5, state -> {
            if (Boolean.TRUE.equals(state.getData(ATTACKING))){
                // The attack loop plays at twice normal speed.
                state.setControllerSpeed(2);
                return state.setAndContinue(RawAnimation.begin().thenLoop("misc.attack_right"));
            }
            else if (Boolean.TRUE.equals(state.getData(BISCUITS))){
                // Each time this branch runs, the speed is drawn from the cat's random source with
                // bounds 1 and 3. requireNonNull throws if the CAT ticket is missing.
                state.setControllerSpeed(Objects.requireNonNull(state.getData(CAT)).method_59922().method_39332(1,3));
                return state.setAndContinue(RawAnimation.begin().thenLoop("misc.biscuits"));
            }
            else{
                state.setControllerSpeed(1);
                // Pose clips play once and hold their last frame, unlike the looping clips.
                if (Boolean.TRUE.equals(state.getData(SLEEPING)) && !state.isMoving()) return state.setAndContinue(RawAnimation.begin().thenPlayAndHold("misc.sleeping"));
                else if (Boolean.TRUE.equals(state.getData(SITTING)) && !state.isMoving()) return state.setAndContinue(RawAnimation.begin().thenPlayAndHold("misc.sitting"));
                else if (Boolean.TRUE.equals(state.getData(LOAFING)) && !state.isMoving()) return state.setAndContinue(RawAnimation.begin().thenPlayAndHold("misc.loafing"));
                else if (state.isMoving() && state.getData(SPEED) != null){
                    // The renderer's scaled speed becomes the playback rate, so a velocity length
                    // of 0.1 gives 2.5. A moving cat with no SPEED value falls through to idle.
                    state.setControllerSpeed(Objects.requireNonNull(state.getData(SPEED)));
                    return state.setAndContinue(RawAnimation.begin().thenLoop("misc.walking"));}
                else return state.setAndContinue(RawAnimation.begin().thenLoop("misc.idle"));
            }
        }));

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * The renderer calls this with the yaw relative to the body and with the pitch, both in
     * degrees, for CatGeoModel to convert.
     */
    public static void setHeadRotations(float yaw, float pitch) {
        headYaw = yaw;
        headPitch = pitch;
    }

    public static float getHeadYaw() {
        return headYaw;
    }

    public static float getHeadPitch() {
        return headPitch;
    }
}
