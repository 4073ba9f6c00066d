/*
 * Binds the name EditText to the view model's name LiveData in both directions. Bits in
 * mDirtyFlags record what changed: a new view model, a LiveData update, or the first-time request
 * to install the text listener. requestRebind leads to executeBindings, which clears the bits
 * under the lock, re-registers the LiveData observer, copies its value into the EditText and, on
 * the first pass, attaches the inverse listener. Edits in the field go back through that listener
 * into name.setValue, which reaches onFieldChange and schedules another rebind.
 */
package com.veldedex.tcomm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.veldedex.tcomm.R;
import com.veldedex.tcomm.ui.profile.personal.name.EditNameViewModel;

public class FragmentEditNameBindingImpl extends FragmentEditNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the bindings array is the root and slot 1 the tagged nameEt, so title_view and
        // edit_name_layout take slots 2 and 3. That is why mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.edit_name_layout, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener nameEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewmodel.name
            String nameEtText = TextViewBindingAdapter.getTextString(nameEt);
            EditNameViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                MutableLiveData<String> viewmodelName = viewmodel.getName();
                if (viewmodelName != null) {
                    viewmodelName.setValue(nameEtText);
                }
            }
        }
    };

    public FragmentEditNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentEditNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers only viewmodel.name, which is observed as local field 0.
        // The include at slot 2 is wrapped as a ViewTitleBinding only when it is present.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (bindings[2] != null) ? com.veldedex.tcomm.databinding.ViewTitleBinding.bind((android.view.View) bindings[2]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that were used to locate these views during mapping.
        this.mboundView0.setTag(null);
        this.nameEt.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set, so the first executeBindings both fills the text and attaches
        // the inverse listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already triggers the full refresh
                // (any bit in 0x7) and also the watcher install.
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
        // Id 1 routes to setViewmodel. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewmodel((com.veldedex.tcomm.ui.profile.personal.name.EditNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.veldedex.tcomm.ui.profile.personal.name.EditNameViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced, so the coming rebind re-reads name from
            // the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the name LiveData registered in executeBindings. Any other id
                // is ignored and returns false.
                return onChangeViewmodelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelName, int fieldId) {
        // A LiveData update reports fieldId 0. Setting bit 0x1 and returning true lets a rebind be
        // scheduled.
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
        // Snapshots and clears the flags under the lock. Changes that arrive during the bind set
        // fresh bits and cause a later rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelNameGetValue = null;
        com.veldedex.tcomm.ui.profile.personal.name.EditNameViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelName = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.name
                    viewmodelName = viewmodel.getName();
                }
                // Re-registering slot 0 on every pass moves the observer to the current LiveData.
                // It removes the observer when viewmodelName is null, for example after
                // setViewmodel(null).
                updateLiveDataRegistration(0, viewmodelName);


                if (viewmodelName != null) {
                    // read viewmodel.name.getValue()
                    viewmodelNameGetValue = viewmodelName.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any dirty bit, and with no view model the text comes from null. The adapter
            // skips the set when the text already matches, which stops the inverse listener's own
            // writes from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEt, viewmodelNameGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a pass that carries bit 0x4, which means the first bind or one after
            // invalidateAll. The three null callbacks leave only the inverse listener active.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEtandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.name
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): android.databinding.inverseBindingListener
    flag mapping end*/
}
