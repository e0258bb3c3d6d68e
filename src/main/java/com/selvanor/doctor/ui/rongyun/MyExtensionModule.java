package com.selvanor.doctor.ui.rongyun;

import com.selvanor.doctor.tools.AppTools;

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
     * @return 默认插件列表，追加图片与小视频插件，再按角色追加：患者为确认处方，其他为诊断、开处方、完成问诊
     */
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // Starts from the default plugins for this conversation type, then adds to them.
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);

        //往会话界面的展示栏添加插件
        pluginModules.add(new ImagePlugin());
        // Image and short-video plugins are appended after the defaults, before the role's plugins.
        pluginModules.add(new SightPlugin());

        // A patient gets 确认处方 (MyPlugin3); any other role gets 诊断 (MyPlugin), 开处方 (MyPlugin1)
        // and 完成问诊 (MyPlugin2), so they show last.
        if (AppTools.getRole().equals("patient")) {
            pluginModules.add(new MyPlugin3());
        } else {
            pluginModules.add(new MyPlugin());
            pluginModules.add(new MyPlugin1());
            pluginModules.add(new MyPlugin2());
        }

        return pluginModules;
    }

}
