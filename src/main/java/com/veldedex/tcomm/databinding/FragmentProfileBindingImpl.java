/*
 * Implements the profile binding: it maps the layout's nine views into slots, hands six of them to
 * the base class and keeps the root and the two text views private. Bits in mDirtyFlags record
 * what changed: the login user LiveData, the view model, or a full invalidate. Setters and the
 * LiveData observer set these bits under the object's lock and request a rebind. executeBindings
 * later takes and clears them under the same lock, reads the model's login user and writes its
 * name and account into the two texts.
 */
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

import com.veldedex.tcomm.MainViewModel;
import com.veldedex.tcomm.R;
import com.veldedex.tcomm.model.User;

/**
 * Shows the name and account of the view model's logged-in user. The picture is loaded by the
 * fragment itself.
 */
@SuppressWarnings("unchecked")
public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    /**
     * fragment_profile has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 hold the tagged views (root, name, account); the rows below are found by
        // their ids, nine slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_pic_iv, 3);
        sViewsWithIds.put(R.id.personal_setting_layout, 4);
        sViewsWithIds.put(R.id.label_setting_layout, 5);
        sViewsWithIds.put(R.id.message_setting_layout, 6);
        sViewsWithIds.put(R.id.language_setting_layout, 7);
        sViewsWithIds.put(R.id.about_layout, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The name and account texts have no public field; only this binding writes them.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills nine slots: tagged views go to their tag index
        // (0 to 2), and views with ids go to the indices listed in sViewsWithIds (3 to 8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields, which is only the login user LiveData as
        // field 0. The slots go to the base fields in the order sViewsWithIds gives them: about 8,
        // label 5, language 7, message 6, personal 4, picture 3.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tag was only there so mapBindings could find the view, so it is cleared once the
        // view is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, so the data-binding library can later find the
        // binding from the view.
        setRootTag(root);
        // The first rebind runs with flag 0x4 set, so both texts are written even before a view
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed in, because 0x4 alone already passes each
                // 0x7 test in executeBindings.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the same variable id that setViewmodel passes to notifyPropertyChanged. Any other
        // id leaves everything unchanged and returns false.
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
        // The field is written before the flag is set, so the pending rebind reads the new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only local field: the login user LiveData that executeBindings registers.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLoginUser((LiveData<User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLoginUser(LiveData<User> ViewmodelLoginUser, int fieldId) {
        // A LiveData change arrives with fieldId 0 for the whole value. Returning true tells the
        // library the binding is dirty, and a rebind follows.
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
            // Copying and clearing under the lock means a change that arrives while binding runs
            // sets a fresh bit and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<User> viewmodelLoginUser = null;
        User viewmodelLoginUserGetValue = null;
        String userName = null;
        String userAccount = null;
        MainViewModel viewmodel = mViewmodel;

        // 0x7 covers loginUser change, view model change and full rebind.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewmodel != null) {
                    viewmodelLoginUser = viewmodel.getLoginUser();
                }
                // This runs on every pass, even with null: a new model moves the observer to its
                // LiveData, and null drops the old registration.
                updateLiveDataRegistration(0, viewmodelLoginUser);

                if (viewmodelLoginUser != null) {
                    viewmodelLoginUserGetValue = viewmodelLoginUser.getValue();
                }

                // No user leaves both texts empty.
                if (viewmodelLoginUserGetValue != null) {
                    userName = viewmodelLoginUserGetValue.getName();
                    userAccount = viewmodelLoginUserGetValue.getAccount();
                }
        }
        // Same mask as above, so the texts are written on every pass that read the user, including
        // the first pass after invalidateAll.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, userName);
            TextViewBindingAdapter.setText(this.mboundView2, userAccount);
        }
    }
    /**
     * All bits are set at declaration, but the constructor's invalidateAll then replaces them with
     * 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.loginUser
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
