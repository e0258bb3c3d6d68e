package com.selvanor.doctor;

import android.app.Application;

import com.selvanor.doctor.ui.rongyun.CustomizeMessage;
import com.selvanor.doctor.ui.rongyun.CustomizeMessageItemProvider;
import com.selvanor.doctor.ui.rongyun.MyExtensionModule;
import com.veni.tools.util.ToastTool;

import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;

/**
 * The application: hands its context to the toast helper and registers the IM message types and
 * plugins at start.
 */
public class ApplicationRMedal extends Application {
    private static ApplicationRMedal instance;

    public static ApplicationRMedal getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is null until this line runs; AppTools reads preferences through getInstance(),
        // so nothing may use it before onCreate.
        instance = this;
        ToastTool.init(this);
        RongIM.init(this);
        // Registered after RongIM.init; the template registered next renders messages of this
        // type.
        RongIM.registerMessageType(CustomizeMessage.class);
        RongIM.registerMessageTemplate(new CustomizeMessageItemProvider());
        RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
    }
}
