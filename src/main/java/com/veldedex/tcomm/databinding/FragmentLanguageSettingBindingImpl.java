package com.veldedex.tcomm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.veldedex.tcomm.R;
import com.veldedex.tcomm.ui.profile.language.LanguageSettingViewModel;
import com.veldedex.tcomm.util.BindingAdapters;

import java.util.Locale;

/**
 * Shows the selection icon of the row whose language matches the view model's chosen locale.
 */
@SuppressWarnings("unchecked")
public class FragmentLanguageSettingBindingImpl extends FragmentLanguageSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 hold the tagged views (root and the two selection icons); the title and
        // the two rows are found by their ids, six slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.en_layout, 4);
        sViewsWithIds.put(R.id.zh_layout, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentLanguageSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLanguageSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields: the local LiveData at local field 0. titleView is
        // null when slot 3 was not found.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[1]
            , (bindings[3] != null) ? ViewTitleBinding.bind((View) bindings[3]) : null
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[2]
            );
        // Tags used to find the bound views are cleared once they are captured.
        this.enSelectedIv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.zhSelectedIv.setTag(null);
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
            setViewmodel((LanguageSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable LanguageSettingViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Marks the view model dirty so executeBindings re-reads local from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the local LiveData registered in executeBindings.
            case 0 :
                return onChangeViewmodelLocal((LiveData<Locale>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLocal(LiveData<Locale> ViewmodelLocal, int fieldId) {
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
        LiveData<Locale> viewmodelLocal = null;
        Locale viewmodelLocalGetValue = null;
        LanguageSettingViewModel viewmodel = mViewmodel;

        // 0x7 covers a locale change, a new view model and a full rebind.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewmodel != null) {
                    viewmodelLocal = viewmodel.getLocal();
                }
                updateLiveDataRegistration(0, viewmodelLocal);

                if (viewmodelLocal != null) {
                    viewmodelLocalGetValue = viewmodelLocal.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The rows stand for the two entries of languageSet; only the language part is
            // compared, and a null locale hides both icons.
            BindingAdapters.setLocale(this.enSelectedIv, viewmodelLocalGetValue, Locale.US);
            BindingAdapters.setLocale(this.zhSelectedIv, viewmodelLocalGetValue, Locale.SIMPLIFIED_CHINESE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.local
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
