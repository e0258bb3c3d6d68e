// Stand-in for the RongCloud IM SDK: a module that supplies the "+" bar plugins of a conversation.
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public interface IExtensionModule {

    /** The plugins shown in the "+" bar of a conversation of this type. */
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
