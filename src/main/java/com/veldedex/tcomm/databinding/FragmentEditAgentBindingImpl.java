/*
 * Implements the edit-agent binding by tying the agent field and verification container to the
 * view model's login user. Setting the view model or a change in its login-user LiveData marks
 * dirty bits, and the library then runs executeBindings. executeBindings reads the user's agent
 * e-mail and writes it into the agent field. When that e-mail is an empty string, the field is
 * enabled in the main text gray and the verification container is shown. Otherwise the field is
 * disabled in light gray and the container is gone. Dirty flags are guarded by synchronized on
 * this, so setters on other threads and the binding pass do not lose updates.
 */
package com.veldedex.tcomm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.veldedex.tcomm.MainViewModel;
import com.veldedex.tcomm.R;
import com.veldedex.tcomm.model.User;

@SuppressWarnings("unchecked")
public class FragmentEditAgentBindingImpl extends FragmentEditAgentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slots 3 to 7 are found by id, while slots
        // 0 to 2 (root, agent field, verification layout) are the views the layout marks with
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.edit_agent_layout, 4);
        sViewsWithIds.put(R.id.verification_code_et, 5);
        sViewsWithIds.put(R.id.verification_code_iv, 6);
        sViewsWithIds.put(R.id.verification_code_change_tv, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentEditAgentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots, one per indexed view, before the private
        // constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEditAgentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only the login-user LiveData is
        // observed, at local field 0. The included title view is wrapped only when slot 3 is
        // present.
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            , (LinearLayout) bindings[4]
            , bindings[3] != null ? ViewTitleBinding.bind((View) bindings[3]) : null
            , (TextView) bindings[7]
            , (TextInputEditText) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[2]
            );
        // Clears the binding tags on the three tagged views once they are mapped, leaving only the
        // root tag set by setRootTag.
        this.agentEt.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.verificationLayout.setTag(null);
        setRootTag(root);
        // Forces the first binding pass so the views reflect the view model, or its absence, from
        // the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; together with 0x1 (login user changed) and 0x2
                // (view model set) it forms the 0x7 mask tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the all-ones start value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable id this binding accepts; any other id leaves state unchanged
        // and returns false so the caller knows it was not handled.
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
            // Marks the view-model bit so the next pass re-reads the LiveData; requestRebind then
            // schedules that pass instead of running it immediately.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's property 1 before the rebind runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...)
                // in executeBindings; no other local field exists.
                return onChangeViewmodelLoginUser((LiveData<User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLoginUser(LiveData<User> ViewmodelLoginUser, int fieldId) {
        // fieldId 0 signals a change of the whole LiveData value; returning true tells the library
        // to schedule a rebind, and the 0x1 bit makes the next pass re-read the user.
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
            // Flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String agentEmail = null;
        LiveData<User> viewmodelLoginUser1 = null;
        boolean agentEmailIsEmpty = false;
        MainViewModel viewmodel = mViewmodel;
        int verificationLayoutVisibility = 0;
        User viewmodelLoginUserGetValue = null;
        int agentEtTextColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewmodel != null) {
                    viewmodelLoginUser1 = viewmodel.getLoginUser();
                }
                // Re-registers local field 0 on every pass so the observed LiveData follows the
                // current view model; with a null view model, null is passed.
                updateLiveDataRegistration(0, viewmodelLoginUser1);

                if (viewmodelLoginUser1 != null) {
                    viewmodelLoginUserGetValue = viewmodelLoginUser1.getValue();
                }

                if (viewmodelLoginUserGetValue != null) {
                    agentEmail = viewmodelLoginUserGetValue.getAgentEmail();
                }
                // a missing agent e-mail is not treated as empty
                agentEmailIsEmpty = (agentEmail != null) ? agentEmail.isEmpty() : false;
            // These branch bits go only into the local copy and are discarded with it, so they
            // never reach mDirtyFlags.
            if((dirtyFlags & 0x7L) != 0) {
                if(agentEmailIsEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // Example: agentEmail "" gives VISIBLE, an enabled field and main_text_gray; a
                // non-empty e-mail, a null user or a null view model gives GONE, a disabled field
                // and light_gray.
                verificationLayoutVisibility = ((agentEmailIsEmpty) ? (View.VISIBLE) : (View.GONE));
                // Colors are resolved through agentEt's context.
                agentEtTextColor = ((agentEmailIsEmpty) ? (getColorFromResource(agentEt, R.color.main_text_gray)) : (getColorFromResource(agentEt, R.color.light_gray)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.agentEt, agentEmail);
            // Editability is tied to the container's visibility, so the agent field can be edited
            // exactly when verification is shown.
            this.agentEt.setEnabled(verificationLayoutVisibility==View.VISIBLE);
            this.agentEt.setTextColor(agentEtTextColor);
            this.verificationLayout.setVisibility(verificationLayoutVisibility);
        }
    }
    /**
     * Starts with every bit set, so the field initializer runs after the superclass constructor;
     * the constructor's invalidateAll then narrows it to 0x4 before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
