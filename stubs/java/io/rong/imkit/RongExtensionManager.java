// Stand-in for the RongCloud IM SDK: keeps the registered extension modules, whose plugins the
// conversation screen shows.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<IExtensionModule> modules = new ArrayList<>();

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    public void registerExtensionModule(IExtensionModule module) {
        modules.add(module);
    }

    public List<IExtensionModule> getExtensionModules() {
        return new ArrayList<>(modules);
    }

    /** Forgets every module (RongIM.init: a fresh start). */
    void clear() {
        modules.clear();
    }
}
