package com.veldedex.tcomm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.veldedex.tcomm.MainViewModel;
import com.veldedex.tcomm.R;
import com.veldedex.tcomm.model.User;

/**
 * Shows the logged-in user's name, account and agent e-mail in the rows of the personal-settings
 * screen.
 */
@SuppressWarnings("unchecked")
public class FragmentPersonaleSettingBindingImpl extends FragmentPersonaleSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 3 hold the tagged views (root, name, account, agent e-mail); the title and
        // the rows are found by their ids, ten slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.edit_name_layout, 5);
        sViewsWithIds.put(R.id.edit_account_layout, 6);
        sViewsWithIds.put(R.id.edit_password_layout, 7);
        sViewsWithIds.put(R.id.edit_agent_layout, 8);
        sViewsWithIds.put(R.id.logout_btn, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The value texts of the name, account and agent rows have no public field.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public FragmentPersonaleSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPersonaleSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields: the loginUser LiveData at local field 0. titleView
        // is null when slot 4 was not found.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[9]
            , (bindings[4] != null) ? ViewTitleBinding.bind((View) bindings[4]) : null
            );
        // Tags used to find the bound views are cleared once they are captured.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x4 so the first pass applies all bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the viewmodel variable ID; any other ID is reported as not set.
        if (1 == variableId) {
            setViewmodel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable MainViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Marks the view model dirty so executeBindings re-reads loginUser from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the loginUser LiveData registered in executeBindings.
            case 0 :
                return onChangeViewmodelLoginUser((LiveData<User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLoginUser(LiveData<User> ViewmodelLoginUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<User> viewmodelLoginUser = null;
        User viewmodelLoginUserGetValue = null;
        String userName = null;
        String userAccount = null;
        String userAgentEmail = null;
        MainViewModel viewmodel = mViewmodel;

        // 0x7 covers loginUser change, view model change and full rebind.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewmodel != null) {
                    viewmodelLoginUser = viewmodel.getLoginUser();
                }
                updateLiveDataRegistration(0, viewmodelLoginUser);

                if (viewmodelLoginUser != null) {
                    viewmodelLoginUserGetValue = viewmodelLoginUser.getValue();
                }

                // No user leaves the three texts empty.
                if (viewmodelLoginUserGetValue != null) {
                    userName = viewmodelLoginUserGetValue.getName();
                    userAccount = viewmodelLoginUserGetValue.getAccount();
                    userAgentEmail = viewmodelLoginUserGetValue.getAgentEmail();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, userName);
            TextViewBindingAdapter.setText(this.mboundView2, userAccount);
            TextViewBindingAdapter.setText(this.mboundView3, userAgentEmail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.loginUser
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
