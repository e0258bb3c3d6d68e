/*
 * Main screen with three bottom-navigation tabs, each backed by a fragment that is created the
 * first time its tab is chosen and placed in one shared container. On start it connects to RongIM
 * and, after a successful connection, registers a user-info provider; it then builds the tabs and
 * selects the first one. Selecting a tab hides every existing fragment and then adds or shows the
 * fragment whose title matches; selecting the current position again does nothing. Back presses
 * need two taps within two seconds to exit the app.
 */
package com.selvanor.doctor.ui.main;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;

import butterknife.BindView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseActivity;
import com.selvanor.doctor.ui.home.HomeFragment;
import com.selvanor.doctor.ui.hot.HotFragment;
import com.selvanor.doctor.ui.personal.PersonalFragment;
import com.veni.tools.util.ActivityTManager;
import com.veni.tools.util.ToastTool;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity {


    @BindView(R.id.main_bottom_navigation)
    AHBottomNavigation mainBottomNavigation;
    private HomeFragment homeFragment;
    private HotFragment hotFragment;
    private PersonalFragment personalFragment;
    /**
     * Set by the first back press and cleared by a 2000 ms timer; a back press while it is true
     * exits the app.
     */
    private boolean isExit = false;
    /**
     * Starts at -1 so the first selection of position 0 counts as a change and runs SwitchTo.
     */
    private int mainposition = -1;


    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        swipeDragToClose();
        RongIM.connect("YOUR_RONG_IM_TOKEN", new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                // The provider is registered only inside onSuccess, so a failed connection leaves
                // no provider set.
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String s) {
                        // Returns the same display name and avatar for every requested user id,
                        // copying only the id.
                        return new UserInfo(s, "张三", Uri.parse("http://app-host.example/public/uploads/20200925/29fc168659e4d2523a7285bda67d4a99.jpg"));
                    }
                }, true);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                // The toast shows the connection error code.
                ToastTool.info("IM登录失败：" + connectionErrorCode);
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }
        });
        initBottomNavigation();
        // Passing true runs the tab listener, which creates and adds the home fragment.
        mainBottomNavigation.setCurrentItem(0, true);
    }

    private void initBottomNavigation() {
        // Tabs are matched later by their title text, so these three string ids must stay distinct
        // and match the checks in SwitchTo.
        AHBottomNavigationItem itemTabHome = new AHBottomNavigationItem(R.string.homepage, R.mipmap.home, android.R.color.white);
        AHBottomNavigationItem itemTabTrade = new AHBottomNavigationItem(R.string.trade, R.mipmap.message, android.R.color.white);
        AHBottomNavigationItem itemTabMe = new AHBottomNavigationItem(R.string.personal, R.mipmap.me, android.R.color.white);
        mainBottomNavigation.addItem(itemTabHome);
        mainBottomNavigation.addItem(itemTabTrade);
        mainBottomNavigation.addItem(itemTabMe);

        mainBottomNavigation.setDefaultBackgroundColor(ContextCompat.getColor(context, R.color.home_bottom_nav_color));
        mainBottomNavigation.setAccentColor(ContextCompat.getColor(context, R.color.red));
        mainBottomNavigation.setInactiveColor(ContextCompat.getColor(context, R.color.black));
        mainBottomNavigation.setBehaviorTranslationEnabled(false);
        mainBottomNavigation.setForceTint(true);
        mainBottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        mainBottomNavigation.setForceTint(true);
        mainBottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                AHBottomNavigationItem item = mainBottomNavigation.getItem(position);
                // Reselecting the current position skips SwitchTo but still returns true.
                if (mainposition != position) {
                    mainposition = position;
                    SwitchTo(item);
                }
                return true;
            }
        });
    }

    private void SwitchTo(AHBottomNavigationItem item) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out);

        // Hiding every existing fragment first means at most one is visible after the commit.
        hideFragments(transaction);
        String title = item.getTitle(context);
        // Matching is by resolved title, e.g. tapping position 1 gives the trade title, so
        // hotFragment is created on the first tap and only shown after that.
        if (getResString(R.string.homepage).equals(title)) {
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
                transaction.add(R.id.main_framelayout, homeFragment);
            } else {
                transaction.show(homeFragment);

            }
        } else if (getResString(R.string.trade).equals(title)) {
            if (hotFragment == null) {
                hotFragment = new HotFragment();
                transaction.add(R.id.main_framelayout, hotFragment);
            } else {
                transaction.show(hotFragment);

            }
        } else if (getResString(R.string.personal).equals(title)) {
            if (personalFragment == null) {
                personalFragment = new PersonalFragment();

                // Passes data_type "111" to the personal fragment once, when it is created.
                Bundle data = new Bundle();
                data.putString("data_type","111");
                personalFragment.setArguments(data);

                transaction.add(R.id.main_framelayout, personalFragment);

            } else {
                transaction.show(personalFragment);

            }
        }
        // commitAllowingStateLoss lets a tab switch commit even after the state was saved, and
        // that change can then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) transaction.hide(homeFragment);
        if (hotFragment != null) transaction.hide(hotFragment);
        if (personalFragment != null) transaction.hide(personalFragment);
    }

    @Override
    public void onBackPressed() {
        if (!isExit) {
            isExit = true;
            ToastTool.normal("再按一次退出程序");
            // The timer clears isExit after 2000 ms; e.g. presses at 0 s and 1.5 s exit the app,
            // while presses at 0 s and 2.5 s just show the toast twice.
            mRxManager.add(Observable.timer(2000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    isExit = false;
                }
            }));
        } else {
            ActivityTManager.get().AppExit(context, false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
