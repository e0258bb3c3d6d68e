// Stand-in for the RongCloud IM SDK: the "小视频" plugin; the stand-in records no videos, so it only
// has its title.
package io.rong.sight;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class SightPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        // No icon; the SDK's SightPlugin returns one.
        return null;
    }

    @Override
    public String obtainTitle(Context context) {
        return "小视频";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
