package com.veldedex.tcomm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.veldedex.tcomm.R;
import com.veldedex.tcomm.ui.login.LoginViewModel;
import com.veldedex.tcomm.util.BindingAdapters;

/**
 * Fills the account and password fields from the saved credentials, shows the captcha row while
 * the view model asks for it, and disables the login button while a login is in process.
 */
@SuppressWarnings("unchecked")
public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 4 hold the tagged views (root, account, password, captcha row, login
        // button); the views below are found by their ids, ten slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verification_code_et, 5);
        sViewsWithIds.put(R.id.verification_code_iv, 6);
        sViewsWithIds.put(R.id.verification_code_change_tv, 7);
        sViewsWithIds.put(R.id.forget_tv, 8);
        sViewsWithIds.put(R.id.register_tv, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The captcha row has no public field; it is shown or hidden by getShouldShowCaptcha().
     */
    @NonNull
    private final LinearLayout mboundView3;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed fields: account (0), inProcess (1), password (2) and shouldShowCaptcha (3).
        super(bindingComponent, root, 4
            , (TextInputEditText) bindings[1]
            , (TextView) bindings[8]
            , (MaterialButton) bindings[4]
            , (TextInputEditText) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextInputEditText) bindings[5]
            , (ImageView) bindings[6]
            );
        // Tags used to find the bound views are cleared once they are captured.
        this.accountEdit.setTag(null);
        this.loginBtn.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.passwordEdit.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass applies all bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
            setViewmodel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Marks the view model dirty so executeBindings re-reads all four LiveData from it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelAccount((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewmodelInProcess((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelPassword((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewmodelShouldShowCaptcha((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelAccount(LiveData<String> ViewmodelAccount, int fieldId) {
        // fieldId 0 means the whole value changed; only that marks the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInProcess(MutableLiveData<Boolean> ViewmodelInProcess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(LiveData<String> ViewmodelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShouldShowCaptcha(LiveData<Boolean> ViewmodelShouldShowCaptcha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so changes arriving mid-bind mark the binding
        // dirty again for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewmodelAccount = null;
        String viewmodelAccountGetValue = null;
        MutableLiveData<Boolean> viewmodelInProcess = null;
        boolean safeUnboxViewmodelInProcessGetValue = false;
        LiveData<String> viewmodelPassword = null;
        String viewmodelPasswordGetValue = null;
        LiveData<Boolean> viewmodelShouldShowCaptcha = null;
        boolean safeUnboxViewmodelShouldShowCaptchaGetValue = false;
        LoginViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Each LiveData is re-read on a full pass, a new view model or its own change.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewmodel != null) {
                        viewmodelAccount = viewmodel.getAccount();
                    }
                    // Observing the account also starts its liveData block, so autoLogin can read
                    // the saved value.
                    updateLiveDataRegistration(0, viewmodelAccount);

                    if (viewmodelAccount != null) {
                        viewmodelAccountGetValue = viewmodelAccount.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewmodel != null) {
                        viewmodelInProcess = viewmodel.getInProcess();
                    }
                    updateLiveDataRegistration(1, viewmodelInProcess);

                    if (viewmodelInProcess != null) {
                        safeUnboxViewmodelInProcessGetValue = ViewDataBinding.safeUnbox(viewmodelInProcess.getValue());
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewmodel != null) {
                        viewmodelPassword = viewmodel.getPassword();
                    }
                    updateLiveDataRegistration(2, viewmodelPassword);

                    if (viewmodelPassword != null) {
                        viewmodelPasswordGetValue = viewmodelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewmodel != null) {
                        viewmodelShouldShowCaptcha = viewmodel.getShouldShowCaptcha();
                    }
                    updateLiveDataRegistration(3, viewmodelShouldShowCaptcha);

                    if (viewmodelShouldShowCaptcha != null) {
                        safeUnboxViewmodelShouldShowCaptchaGetValue = ViewDataBinding.safeUnbox(viewmodelShouldShowCaptcha.getValue());
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // setText leaves the field alone when the text is unchanged.
            TextViewBindingAdapter.setText(this.accountEdit, viewmodelAccountGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A missing value counts as not in process, so the button stays enabled.
            this.loginBtn.setEnabled(!safeUnboxViewmodelInProcessGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.passwordEdit, viewmodelPasswordGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            BindingAdapters.shouldShow(this.mboundView3, safeUnboxViewmodelShouldShowCaptchaGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.account
        flag 1 (0x2L): viewmodel.inProcess
        flag 2 (0x4L): viewmodel.password
        flag 3 (0x8L): viewmodel.shouldShowCaptcha
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
