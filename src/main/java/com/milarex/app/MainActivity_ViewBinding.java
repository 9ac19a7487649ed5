/*
 * Binds MainActivity's tab group and four radio buttons from the inflated view, failing if any is
 * missing or of the wrong type, and unbind clears them. These ids fix the tab mapping: one is
 * home, three calendar, two welfare, four my.
 */
package com.milarex.app;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding
        implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        target.group = Utils.findRequiredViewAsType(source, R.id.tab_group, "field 'group'", RadioGroup.class);
        target.home = Utils.findRequiredViewAsType(source, R.id.one, "field 'home'", RadioButton.class);
        target.calendar = Utils.findRequiredViewAsType(source, R.id.three, "field 'calendar'", RadioButton.class);
        target.welfare = Utils.findRequiredViewAsType(source, R.id.two, "field 'welfare'", RadioButton.class);
        target.my = Utils.findRequiredViewAsType(source, R.id.four, "field 'my'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.group = null;
        target.home = null;
        target.calendar = null;
        target.welfare = null;
        target.my = null;
    }
}
