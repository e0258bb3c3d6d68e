package com.selvanor.doctor.ui.rongyun;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;
import io.rong.sight.SightPlugin;

import java.util.List;

public class MyExtensionModule extends DefaultExtensionModule {

    /**
     * 重写插件模块
     *
     * @param conversationType 会话类型
     * @return 默认插件列表，末尾追加图片与小视频插件
     */
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // Starts from the default plugins for this conversation type, then adds to them.
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);

        // The returned iterator is discarded, so this call has no effect.
        pluginModules.listIterator();

        //往会话界面的展示栏添加插件
        pluginModules.add(new ImagePlugin());
        // Image and short-video plugins are appended after the defaults, so they show last.
        pluginModules.add(new SightPlugin());

        return pluginModules;
    }

}
