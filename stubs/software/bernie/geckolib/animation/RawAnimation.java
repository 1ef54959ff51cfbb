// Stand-in for GeckoLib's RawAnimation.
package software.bernie.geckolib.animation;

import java.util.*;

public final class RawAnimation {
    /**
     * Keyed by name, so a repeated name replaces its stage; GeckoLib keeps a list.
     */
    public final Map<String, String> stages = new LinkedHashMap<>();

    public static RawAnimation begin() { return new RawAnimation(); }
    public RawAnimation thenLoop(String animation) { stages.put(animation, "loop"); return this; }
    public RawAnimation thenPlayAndHold(String animation) { stages.put(animation, "hold"); return this; }
}
