/*
 * Declares the typed view fields and the MainViewModel slot for the fragment_personale_setting
 * layout, plus static entry points that inflate or bind that layout. The inflate overloads that
 * take no component pass DataBindingUtil.getDefaultComponent, and all of them reach
 * inflateInternal with the same layout id. A concrete subclass supplies setViewmodel and passes
 * the located views into the constructor.
 */
package com.veldedex.tcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.tcomm.MainViewModel;
import com.veldedex.tcomm.R;

public abstract class FragmentPersonaleSettingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout editAccountLayout;
    @NonNull
    public final LinearLayout editAgentLayout;
    @NonNull
    public final LinearLayout editNameLayout;
    @NonNull
    public final LinearLayout editPasswordLayout;
    @NonNull
    public final TextView logoutBtn;
    @NonNull
    public final ViewTitleBinding titleView;

    @Bindable
    protected MainViewModel mViewmodel;

    protected FragmentPersonaleSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout editAccountLayout, LinearLayout editAgentLayout, LinearLayout editNameLayout,
        LinearLayout editPasswordLayout, TextView logoutBtn, ViewTitleBinding titleView) {
        // _localFieldCount is the number of observable sources the subclass tracks. The view
        // arguments arrive already located and are stored unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.editAccountLayout = editAccountLayout;
        this.editAgentLayout = editAgentLayout;
        this.editNameLayout = editNameLayout;
        this.editPasswordLayout = editPasswordLayout;
        this.logoutBtn = logoutBtn;
        this.titleView = titleView;
    }

    public abstract void setViewmodel(@Nullable MainViewModel viewmodel);

    @Nullable
    public MainViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentPersonaleSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPersonaleSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPersonaleSettingBinding>inflateInternal(inflater, R.layout.fragment_personale_setting, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPersonaleSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPersonaleSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false inflates the layout detached, so the caller must
        // add the root view itself.
        return ViewDataBinding.<FragmentPersonaleSettingBinding>inflateInternal(inflater, R.layout.fragment_personale_setting, null, false, component);
    }

    public static FragmentPersonaleSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPersonaleSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_personale_setting, the layout id
        // passed along here.
        return (FragmentPersonaleSettingBinding)bind(component, view, R.layout.fragment_personale_setting);
    }
}
