// Stand-in for the RongCloud IM SDK: the kit's own extension module; here it brings no plugins.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionModule implements IExtensionModule {

    /** A new, empty, mutable list that subclasses add their plugins to. */
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // Empty here; the real module returns the kit's built-in plugins.
        return new ArrayList<>();
    }
}
