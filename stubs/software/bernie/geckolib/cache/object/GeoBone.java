// Stand-in for GeckoLib's GeoBone.
package software.bernie.geckolib.cache.object;

import java.util.*;

public class GeoBone {
    private final String name;
    public final List<GeoBone> children = new ArrayList<>();
    public float rotX, rotY;
    public boolean hidden;

    public GeoBone(String name) { this.name = name; }
    public String getName() { return name; }
    public void setRotX(float rotX) { this.rotX = rotX; }
    public void setRotY(float rotY) { this.rotY = rotY; }
    /**
     * Hides only this bone; GeckoLib also hides children.
     */
    public void setHidden(boolean hidden) { this.hidden = hidden; }
}
