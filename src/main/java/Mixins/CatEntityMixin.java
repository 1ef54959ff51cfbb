package Mixins;

import Interfaces.CatStatesSync;
import ServerConfig.ConfigManager;

import net.minecraft.*;

import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Works out the cat states on the server and keeps them in tracked data, which reaches the client.
@Mixin(class_1451.class)
public abstract class CatEntityMixin extends class_1321 implements CatStatesSync {
    @Unique private static final class_2940<Boolean> LOAFING = class_2945.method_12791(class_1451.class, class_2943.field_13323);
    @Unique private static final class_2940<Boolean> BISCUITS = class_2945.method_12791(class_1451.class, class_2943.field_13323);
    @Unique private static final class_2940<Boolean> ATTACKING = class_2945.method_12791(class_1451.class, class_2943.field_13323);
    @Unique private static final class_2940<Integer> TIME_TO_GROW = class_2945.method_12791(class_1451.class, class_2943.field_13327);

    @Shadow public abstract boolean method_16086();

    @Inject(method = "method_5693", at = @At("TAIL"))
    private void enhancedCats$initStates(class_2945.class_9222 builder, CallbackInfo ci) {
        // -1 until the server sets the time to grow; the renderer skips such a frame.
        builder.method_56912(LOAFING, false).method_56912(BISCUITS, false).method_56912(ATTACKING, false).method_56912(TIME_TO_GROW, -1);
    }

    @Inject(method = "method_5958", at = @At("TAIL"))
    private void enhancedCats$tickStates(class_3218 world, CallbackInfo ci) {
        class_2945 tracker = method_5841();
        boolean sitting = method_6172();
        boolean target = method_5968() != null;
        class_243 velocity = method_18798();
        boolean still = velocity.field_1352 == 0 && velocity.field_1350 == 0 && method_24828() && !sitting && !method_16086() && !target;
        tracker.method_12778(TIME_TO_GROW, method_5618());
        tracker.method_12778(ATTACKING, target);
        // Kneading and loafing start by chance and last while the pose holds.
        tracker.method_12778(BISCUITS, sitting && (tracker.method_12789(BISCUITS) || method_59922().method_43057() < ConfigManager.INSTANCE.biscuitsChance));
        tracker.method_12778(LOAFING, still && (tracker.method_12789(LOAFING) || method_59922().method_43057() < ConfigManager.INSTANCE.loafChance));
    }

    public boolean enhancedCats$getLoafing() { return method_5841().method_12789(LOAFING); }
    // The game already syncs health, so it needs no tracked data.
    public float enhancedCats$getHealth() { return method_6032() / method_6063(); }
    public boolean ec$isAttacking() { return method_5841().method_12789(ATTACKING); }
    public boolean ec$Biscuits() { return method_5841().method_12789(BISCUITS); }
    public int enhancedCats$getTimeToGrow() { return method_5841().method_12789(TIME_TO_GROW); }
}
