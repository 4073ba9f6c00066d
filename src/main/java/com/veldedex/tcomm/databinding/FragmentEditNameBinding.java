/*
 * Declares the data-binding holder for the edit-name layout. It exposes the root's LinearLayout
 * child, the name EditText and the included title bar binding, and keeps the bound
 * EditNameViewModel in a @Bindable field. Every inflate and bind factory resolves to
 * ViewDataBinding with the fragment_edit_name layout, so the subclass that implements setViewmodel
 * comes from the data binding library. Callers inflate or bind first, then set the view model so
 * the name field is filled and edits flow back into it.
 */
package com.veldedex.tcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.tcomm.R;
import com.veldedex.tcomm.ui.profile.personal.name.EditNameViewModel;

public abstract class FragmentEditNameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout editNameLayout;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final ViewTitleBinding titleView;

  /**
   * Only the subclass's setViewmodel writes this field, and getViewmodel returns it as is. It
   * stays null until a view model is set.
   */
  @Bindable
  protected EditNameViewModel mViewmodel;

  protected FragmentEditNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout editNameLayout, EditText nameEt, ViewTitleBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editNameLayout = editNameLayout;
    this.nameEt = nameEt;
    this.titleView = titleView;
  }

  /**
   * Implementations store the view model, mark it dirty and request a rebind. Passing null makes
   * the next bind give the EditText null text.
   */
  public abstract void setViewmodel(@Nullable EditNameViewModel viewmodel);

  @Nullable
  public EditNameViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null unless one was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root is only added to when attachToRoot is true, though LayoutInflater still takes layout
    // params from it either way.
    return ViewDataBinding.<FragmentEditNameBinding>inflateInternal(inflater, R.layout.fragment_edit_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and the caller must add
    // it to a container.
    return ViewDataBinding.<FragmentEditNameBinding>inflateInternal(inflater, R.layout.fragment_edit_name, null, false, component);
  }

  public static FragmentEditNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the fragment_edit_name layout id. The cast relies on
    // that layout mapping to this binding type.
    return (FragmentEditNameBinding)bind(component, view, R.layout.fragment_edit_name);
  }
}
