/*
 * Connects DetailsActivity's annotated fields and click handler to views in its layout and later
 * releases them. The constructor looks up each required view, stores it into the activity, and
 * wraps the phone and commit views in debouncing listeners that forward to onViewClicked. Those
 * two views are kept here only so unbind can detach their listeners. unbind clears everything once
 * and refuses a second call.
 */
package com.selvanor.doctor.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.TitleView;

public class DetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DetailsActivity target;
    private View phoneView;
    private View commitView;

    @UiThread
    public DetailsActivity_ViewBinding(DetailsActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType fails right away if the id is missing or the view has another
        // type, naming the field in the message.
        target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
        view = Utils.findRequiredView(source, R.id.phone, "method 'onViewClicked'");
        phoneView = view;
        // The debouncing wrapper swallows rapid repeat taps, so onViewClicked sees one click per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DetailsActivity target = this.target;
        // target is nulled just below, so any second unbind lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitleView = null;
        target.img = null;
        target.title = null;
        target.price = null;
        target.address = null;
        target.number = null;

        // Listeners are removed because they capture target; leaving them would keep the activity
        // reachable through its views.
        phoneView.setOnClickListener(null);
        phoneView = null;
        commitView.setOnClickListener(null);
        commitView = null;

        // Called last so the base binding releases its own fields after this class's.
        super.unbind();
    }
}
