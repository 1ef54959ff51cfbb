package GeoData;

import net.fabricmc.loader.impl.launch.knot.KnotClient;
import org.junit.platform.launcher.*;

// Loads the tests through the game's class loader, where the mixins apply.
public class KnotSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        Thread.currentThread().setContextClassLoader(KnotClient.loader());
    }
}
