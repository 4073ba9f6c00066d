/*
 * Keeps six switches on a message-settings screen in two-way sync with Boolean LiveData on
 * MessageSettingViewModel, and shows or hides two views from a seventh LiveData. A LiveData change
 * sets one bit in mDirtyFlags through onFieldChange, and executeBindings takes a snapshot of those
 * bits, re-reads only the affected values and pushes them to the views. A user toggle goes the
 * other way, through one InverseBindingListener per switch that writes isChecked into the matching
 * MutableLiveData. The push-notify value also enables or disables four other switches.
 * setViewmodel and invalidateAll set broad bits so that every value is re-read.
 */
package com.veldedex.tcomm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.veldedex.tcomm.R;

/**
 * Every view update happens in executeBindings, and every write back to the viewmodel happens in
 * the six listener fields. Both sides reach the viewmodel through mViewmodel, which setViewmodel
 * assigns.
 */
public class FragmentMessageSettingBindingImpl extends FragmentMessageSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so the title view is not bound as an include; the
        // constructor binds it by hand from slot 9.
        sIncludes = null;
        // mapBindings uses this table to put the view with id title_view into bindings[9]. Slots 0
        // to 8 are filled without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * This TextView is shown or hidden by the showIgnoreSetting value in executeBindings.
     */
    @NonNull
    private final TextView mboundView6;
    /**
     * This layout takes the same showIgnoreSetting value as mboundView6, so the two views appear
     * and disappear together.
     */
    @NonNull
    private final LinearLayout mboundView7;
    // listeners
    private InverseBindingListener appPushSwitchCheckedListener = new InverseBindingListener() {
        // Runs when the user toggles appPushSwitch and copies the new checked state into
        // pushAppSwitch. If the viewmodel or its LiveData is null, the toggle is not stored
        // anywhere.
        @Override
        public void onChange() {
            // Inverse of viewmodel.getPushAppSwitch()
            //         is viewmodel.getPushAppSwitch().setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = appPushSwitch.isChecked();
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            com.veldedex.tcomm.ui.profile.message.MessageSettingViewModel viewmodel = mViewmodel;
            // viewmodel.getPushAppSwitch()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelPushAppSwitch = null;
            // viewmodel.getPushAppSwitch() != null
            boolean viewmodelPushAppSwitchJavaLangObjectNull = false;
            // viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPushAppSwitch = viewmodel.getPushAppSwitch();

                viewmodelPushAppSwitchJavaLangObjectNull = (viewmodelPushAppSwitch) != (null);
                if (viewmodelPushAppSwitchJavaLangObjectNull) {




                    // The new value makes the LiveData observer set flag 0x20, and the rebind that
                    // follows calls CompoundButtonBindingAdapter.setChecked with the same value.
                    // That adapter skips setChecked when the state already matches, so the toggle
                    // does not echo back into a loop.
                    viewmodelPushAppSwitch.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the app-push listener, but it copies emailPushSwitch into
     * pushEmailSwitch. The matching rebind runs under flag 0x8.
     */
    private InverseBindingListener emailPushSwitchCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.getPushEmailSwitch()
            //         is viewmodel.getPushEmailSwitch().setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = emailPushSwitch.isChecked();
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            com.veldedex.tcomm.ui.profile.message.MessageSettingViewModel viewmodel = mViewmodel;
            // viewmodel.getPushEmailSwitch()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelPushEmailSwitch = null;
            // viewmodel.getPushEmailSwitch() != null
            boolean viewmodelPushEmailSwitchJavaLangObjectNull = false;
            // viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPushEmailSwitch = viewmodel.getPushEmailSwitch();

                viewmodelPushEmailSwitchJavaLangObjectNull = (viewmodelPushEmailSwitch) != (null);
                if (viewmodelPushEmailSwitchJavaLangObjectNull) {




                    viewmodelPushEmailSwitch.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies generalSwitch into alarmGeneralSwitch. The echoed change comes back under flag 0x1.
     */
    private InverseBindingListener generalSwitchCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.getAlarmGeneralSwitch()
            //         is viewmodel.getAlarmGeneralSwitch().setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = generalSwitch.isChecked();
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            com.veldedex.tcomm.ui.profile.message.MessageSettingViewModel viewmodel = mViewmodel;
            // viewmodel.getAlarmGeneralSwitch()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelAlarmGeneralSwitch = null;
            // viewmodel.getAlarmGeneralSwitch() != null
            boolean viewmodelAlarmGeneralSwitchJavaLangObjectNull = false;
            // viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelAlarmGeneralSwitch = viewmodel.getAlarmGeneralSwitch();

                viewmodelAlarmGeneralSwitchJavaLangObjectNull = (viewmodelAlarmGeneralSwitch) != (null);
                if (viewmodelAlarmGeneralSwitchJavaLangObjectNull) {




                    viewmodelAlarmGeneralSwitch.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies globalSwitch into pushNotifySwitch. The resulting change under flag 0x4 re-checks
     * globalSwitch and also enables or disables four other switches.
     */
    private InverseBindingListener globalSwitchCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.getPushNotifySwitch()
            //         is viewmodel.getPushNotifySwitch().setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = globalSwitch.isChecked();
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            com.veldedex.tcomm.ui.profile.message.MessageSettingViewModel viewmodel = mViewmodel;
            // viewmodel.getPushNotifySwitch()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelPushNotifySwitch = null;
            // viewmodel.getPushNotifySwitch() != null
            boolean viewmodelPushNotifySwitchJavaLangObjectNull = false;
            // viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPushNotifySwitch = viewmodel.getPushNotifySwitch();

                viewmodelPushNotifySwitchJavaLangObjectNull = (viewmodelPushNotifySwitch) != (null);
                if (viewmodelPushNotifySwitchJavaLangObjectNull) {




                    viewmodelPushNotifySwitch.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies ignoreBatteryOptimizationsSwitch into ignoreBatteryOptimizationsSwitch on the
     * viewmodel. The echoed change comes back under flag 0x10.
     */
    private InverseBindingListener ignoreBatteryOptimizationsSwitchCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.getIgnoreBatteryOptimizationsSwitch()
            //         is viewmodel.getIgnoreBatteryOptimizationsSwitch().setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = ignoreBatteryOptimizationsSwitch.isChecked();
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            com.veldedex.tcomm.ui.profile.message.MessageSettingViewModel viewmodel = mViewmodel;
            // viewmodel.getIgnoreBatteryOptimizationsSwitch()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIgnoreBatteryOptimizationsSwitch = null;
            // viewmodel.getIgnoreBatteryOptimizationsSwitch() != null
            boolean viewmodelIgnoreBatteryOptimizationsSwitchJavaLangObjectNull = false;
            // viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelIgnoreBatteryOptimizationsSwitch = viewmodel.getIgnoreBatteryOptimizationsSwitch();

                viewmodelIgnoreBatteryOptimizationsSwitchJavaLangObjectNull = (viewmodelIgnoreBatteryOptimizationsSwitch) != (null);
                if (viewmodelIgnoreBatteryOptimizationsSwitchJavaLangObjectNull) {




                    viewmodelIgnoreBatteryOptimizationsSwitch.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies seriousSwitch into alarmSeriousSwitch. The echoed change comes back under flag 0x40.
     */
    private InverseBindingListener seriousSwitchCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.getAlarmSeriousSwitch()
            //         is viewmodel.getAlarmSeriousSwitch().setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = seriousSwitch.isChecked();
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            com.veldedex.tcomm.ui.profile.message.MessageSettingViewModel viewmodel = mViewmodel;
            // viewmodel.getAlarmSeriousSwitch()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelAlarmSeriousSwitch = null;
            // viewmodel.getAlarmSeriousSwitch() != null
            boolean viewmodelAlarmSeriousSwitchJavaLangObjectNull = false;
            // viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelAlarmSeriousSwitch = viewmodel.getAlarmSeriousSwitch();

                viewmodelAlarmSeriousSwitchJavaLangObjectNull = (viewmodelAlarmSeriousSwitch) != (null);
                if (viewmodelAlarmSeriousSwitchJavaLangObjectNull) {




                    viewmodelAlarmSeriousSwitch.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty flag 
    private long mDirtyFlags = -1L;


    /**
     * Asks mapBindings for 10 slots, indices 0 to 9, which the private constructor then unpacks
     * into typed fields.
     */
    public FragmentMessageSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMessageSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData sources this binding observes, local field ids 0 to 6.
        // The switch slots are not in field order: global is 1, serious 2, general 3, app push 4,
        // email push 5 and ignore-battery 8. titleView is null when slot 9 holds no view.
        super(bindingComponent, root, 7
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (bindings[9] != null) ? com.veldedex.tcomm.databinding.ViewTitleBinding.bind((android.view.View) bindings[9]) : null
            );
        // Each view's tag is cleared once mapBindings has located it, so none of these tags stay
        // on the views.
        this.appPushSwitch.setTag(null);
        this.emailPushSwitch.setTag(null);
        this.generalSwitch.setTag(null);
        this.globalSwitch.setTag(null);
        this.ignoreBatteryOptimizationsSwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.seriousSwitch.setTag(null);
        setRootTag(root);
        // Sets flag 0x100, which every read mask includes. The first executeBindings therefore
        // reads all seven values and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, but nothing is lost, because 0x100 alone selects every read and
        // write block. For example, 0x100 & 0x181 is nonzero, so the general switch is refreshed.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, from a LiveData change or a new viewmodel, means executeBindings
            // has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewmodel variable
        if (1 == variableId) {
            setViewmodel((com.veldedex.tcomm.ui.profile.message.MessageSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.veldedex.tcomm.ui.profile.message.MessageSettingViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x80 is part of every read mask, so the next pass re-reads all seven LiveData and
            // moves each observer to the new viewmodel's objects. It is not part of the 0x100-only
            // listener block, because the listeners read mViewmodel at toggle time anyway.
            mDirtyFlags |= 0x80L;
        }
        // Notifies anyone watching this binding's viewmodel property, id 1, before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelAlarmGeneralSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelShowIgnoreSetting((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelPushNotifySwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelPushEmailSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelIgnoreBatteryOptimizationsSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelPushAppSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelAlarmSeriousSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelAlarmGeneralSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelAlarmGeneralSwitch, int fieldId) {
        // A LiveData change arrives with field id 0. Any other id leaves the flags alone and
        // reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which selects the visibility update for mboundView6 and mboundView7.
     */
    private boolean onChangeViewmodelShowIgnoreSetting(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowIgnoreSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4. Under that bit globalSwitch is re-checked and the enabled state of four switches
     * is refreshed.
     */
    private boolean onChangeViewmodelPushNotifySwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelPushNotifySwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPushEmailSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelPushEmailSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIgnoreBatteryOptimizationsSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIgnoreBatteryOptimizationsSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPushAppSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelPushAppSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAlarmSeriousSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelAlarmSeriousSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel.getAlarmGeneralSwitch()
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelAlarmGeneralSwitch = null;
        // viewmodel.getShowIgnoreSetting()
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowIgnoreSetting = null;
        // viewmodel.getAlarmGeneralSwitch() != null
        boolean viewmodelAlarmGeneralSwitchJavaLangObjectNull = false;
        // viewmodel.getPushNotifySwitch()
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelPushNotifySwitch = null;
        // viewmodel.getPushEmailSwitch()
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelPushEmailSwitch = null;
        // viewmodel.getAlarmSeriousSwitch()
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelAlarmSeriousSwitch = null;
        // viewmodel.getPushAppSwitch()
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelPushAppSwitch = null;
        // viewmodel.getShowIgnoreSetting() != null
        boolean viewmodelShowIgnoreSettingJavaLangObjectNull = false;
        // viewmodel.getIgnoreBatteryOptimizationsSwitch()
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIgnoreBatteryOptimizationsSwitch = null;
        // values read from the live data
        java.lang.Boolean viewmodelAlarmGeneralSwitchGetValue = null;
        java.lang.Boolean viewmodelShowIgnoreSettingGetValue = null;
        java.lang.Boolean viewmodelPushNotifySwitchGetValue = null;
        java.lang.Boolean viewmodelPushEmailSwitchGetValue = null;
        java.lang.Boolean viewmodelIgnoreBatteryOptimizationsSwitchGetValue = null;
        java.lang.Boolean viewmodelPushAppSwitchGetValue = null;
        java.lang.Boolean viewmodelAlarmSeriousSwitchGetValue = null;
        // unboxed values, false when missing
        boolean safeUnboxViewmodelAlarmGeneralSwitchGetValue = false;
        boolean safeUnboxViewmodelShowIgnoreSettingGetValue = false;
        boolean safeUnboxViewmodelPushNotifySwitchGetValue = false;
        boolean safeUnboxViewmodelPushEmailSwitchGetValue = false;
        boolean safeUnboxViewmodelIgnoreBatteryOptimizationsSwitchGetValue = false;
        boolean safeUnboxViewmodelPushAppSwitchGetValue = false;
        boolean safeUnboxViewmodelAlarmSeriousSwitchGetValue = false;
        // viewmodel
        com.veldedex.tcomm.ui.profile.message.MessageSettingViewModel viewmodel = mViewmodel;

        // 0x1ff covers all nine flags. The viewmodel null check is made once here and shared by
        // every read block below.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // read viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
            // 0x181 combines this value's bit 0x1 with 0x80 for a new viewmodel and 0x100 for a
            // full refresh. For example, a change to pushEmailSwitch alone gives 0x8 & 0x181 = 0,
            // so this value is not re-read.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewmodelJavaLangObjectNull) {
                        // read viewmodel.getAlarmGeneralSwitch()
                        viewmodelAlarmGeneralSwitch = viewmodel.getAlarmGeneralSwitch();
                    }
                    // Points observer slot 0 at the current LiveData, or at nothing when the
                    // viewmodel is null. Slot 0 has to match case 0 in onFieldChange.
                    updateLiveDataRegistration(0, viewmodelAlarmGeneralSwitch);


                    // read viewmodel.getAlarmGeneralSwitch() != null
                    viewmodelAlarmGeneralSwitchJavaLangObjectNull = (viewmodelAlarmGeneralSwitch) != (null);
                if (viewmodelAlarmGeneralSwitchJavaLangObjectNull) {
                        // read viewmodel.getAlarmGeneralSwitch().getValue()
                        viewmodelAlarmGeneralSwitchGetValue = viewmodelAlarmGeneralSwitch.getValue();
                }

                    // safeUnbox maps null to false, so a missing viewmodel, a missing LiveData or
                    // an unset value all show as unchecked.
                    safeUnboxViewmodelAlarmGeneralSwitchGetValue = ViewDataBinding.safeUnbox(viewmodelAlarmGeneralSwitchGetValue);
            }
            // 0x182 is bit 0x2 plus the viewmodel and full-refresh bits. It feeds the visibility
            // of the two views.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewmodelJavaLangObjectNull) {
                        // read viewmodel.getShowIgnoreSetting()
                        viewmodelShowIgnoreSetting = viewmodel.getShowIgnoreSetting();
                    }
                    updateLiveDataRegistration(1, viewmodelShowIgnoreSetting);


                    // read viewmodel.getShowIgnoreSetting() != null
                    viewmodelShowIgnoreSettingJavaLangObjectNull = (viewmodelShowIgnoreSetting) != (null);
                if (viewmodelShowIgnoreSettingJavaLangObjectNull) {
                        // read viewmodel.getShowIgnoreSetting().getValue()
                        viewmodelShowIgnoreSettingGetValue = viewmodelShowIgnoreSetting.getValue();
                }

                    safeUnboxViewmodelShowIgnoreSettingGetValue = ViewDataBinding.safeUnbox(viewmodelShowIgnoreSettingGetValue);
            }
            // 0x184 is bit 0x4 plus 0x80 and 0x100. The value read here drives both globalSwitch
            // and the enabled state of four other switches.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewmodelJavaLangObjectNull) {
                        // read viewmodel.getPushNotifySwitch()
                        viewmodelPushNotifySwitch = viewmodel.getPushNotifySwitch();
                    }
                    updateLiveDataRegistration(2, viewmodelPushNotifySwitch);


                    // read viewmodel.getPushNotifySwitch() != null
                    boolean viewmodelPushNotifySwitchJavaLangObjectNull = (viewmodelPushNotifySwitch) != (null);
                if (viewmodelPushNotifySwitchJavaLangObjectNull) {
                        // read viewmodel.getPushNotifySwitch().getValue()
                        viewmodelPushNotifySwitchGetValue = viewmodelPushNotifySwitch.getValue();
                }

                    safeUnboxViewmodelPushNotifySwitchGetValue = ViewDataBinding.safeUnbox(viewmodelPushNotifySwitchGetValue);
            }
            // 0x188 selects the email-push value, registered in observer slot 3.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewmodelJavaLangObjectNull) {
                        // read viewmodel.getPushEmailSwitch()
                        viewmodelPushEmailSwitch = viewmodel.getPushEmailSwitch();
                    }
                    updateLiveDataRegistration(3, viewmodelPushEmailSwitch);


                    // read viewmodel.getPushEmailSwitch() != null
                    boolean viewmodelPushEmailSwitchJavaLangObjectNull = (viewmodelPushEmailSwitch) != (null);
                if (viewmodelPushEmailSwitchJavaLangObjectNull) {
                        // read viewmodel.getPushEmailSwitch().getValue()
                        viewmodelPushEmailSwitchGetValue = viewmodelPushEmailSwitch.getValue();
                }

                    safeUnboxViewmodelPushEmailSwitchGetValue = ViewDataBinding.safeUnbox(viewmodelPushEmailSwitchGetValue);
            }
            // 0x190 selects the ignore-battery value, registered in observer slot 4.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewmodelJavaLangObjectNull) {
                        // read viewmodel.getIgnoreBatteryOptimizationsSwitch()
                        viewmodelIgnoreBatteryOptimizationsSwitch = viewmodel.getIgnoreBatteryOptimizationsSwitch();
                    }
                    updateLiveDataRegistration(4, viewmodelIgnoreBatteryOptimizationsSwitch);


                    // read viewmodel.getIgnoreBatteryOptimizationsSwitch() != null
                    boolean viewmodelIgnoreBatteryOptimizationsSwitchJavaLangObjectNull = (viewmodelIgnoreBatteryOptimizationsSwitch) != (null);
                if (viewmodelIgnoreBatteryOptimizationsSwitchJavaLangObjectNull) {
                        // read viewmodel.getIgnoreBatteryOptimizationsSwitch().getValue()
                        viewmodelIgnoreBatteryOptimizationsSwitchGetValue = viewmodelIgnoreBatteryOptimizationsSwitch.getValue();
                }

                    safeUnboxViewmodelIgnoreBatteryOptimizationsSwitchGetValue = ViewDataBinding.safeUnbox(viewmodelIgnoreBatteryOptimizationsSwitchGetValue);
            }
            // 0x1a0 is 0x20 plus 0x80 and 0x100, for the app-push value in slot 5.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewmodelJavaLangObjectNull) {
                        // read viewmodel.getPushAppSwitch()
                        viewmodelPushAppSwitch = viewmodel.getPushAppSwitch();
                    }
                    updateLiveDataRegistration(5, viewmodelPushAppSwitch);


                    // read viewmodel.getPushAppSwitch() != null
                    boolean viewmodelPushAppSwitchJavaLangObjectNull = (viewmodelPushAppSwitch) != (null);
                if (viewmodelPushAppSwitchJavaLangObjectNull) {
                        // read viewmodel.getPushAppSwitch().getValue()
                        viewmodelPushAppSwitchGetValue = viewmodelPushAppSwitch.getValue();
                }

                    safeUnboxViewmodelPushAppSwitchGetValue = ViewDataBinding.safeUnbox(viewmodelPushAppSwitchGetValue);
            }
            // 0x1c0 is 0x40 plus 0x80 and 0x100, for the serious-alarm value in slot 6.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewmodelJavaLangObjectNull) {
                        // read viewmodel.getAlarmSeriousSwitch()
                        viewmodelAlarmSeriousSwitch = viewmodel.getAlarmSeriousSwitch();
                    }
                    updateLiveDataRegistration(6, viewmodelAlarmSeriousSwitch);


                    // read viewmodel.getAlarmSeriousSwitch() != null
                    boolean viewmodelAlarmSeriousSwitchJavaLangObjectNull = (viewmodelAlarmSeriousSwitch) != (null);
                if (viewmodelAlarmSeriousSwitchJavaLangObjectNull) {
                        // read viewmodel.getAlarmSeriousSwitch().getValue()
                        viewmodelAlarmSeriousSwitchGetValue = viewmodelAlarmSeriousSwitch.getValue();
                }

                    safeUnboxViewmodelAlarmSeriousSwitchGetValue = ViewDataBinding.safeUnbox(viewmodelAlarmSeriousSwitchGetValue);
            }
        }
        // The view writes reuse the read masks, so a view is touched only when its value was just
        // read.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.appPushSwitch, safeUnboxViewmodelPushAppSwitchGetValue);
        }
        // When push-notify is false, the app, email, general and serious switches are disabled but
        // keep their checked state. ignoreBatteryOptimizationsSwitch is not affected.
        if ((dirtyFlags & 0x184L) != 0) {

            this.appPushSwitch.setEnabled(safeUnboxViewmodelPushNotifySwitchGetValue);
            this.emailPushSwitch.setEnabled(safeUnboxViewmodelPushNotifySwitchGetValue);
            this.generalSwitch.setEnabled(safeUnboxViewmodelPushNotifySwitchGetValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.globalSwitch, safeUnboxViewmodelPushNotifySwitchGetValue);
            this.seriousSwitch.setEnabled(safeUnboxViewmodelPushNotifySwitchGetValue);
        }
        // Only the 0x100 bit from invalidateAll attaches the listeners. A viewmodel swap does not
        // reattach them, because they look up mViewmodel each time they fire. The plain
        // OnCheckedChangeListener argument is null.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.appPushSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, appPushSwitchCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.emailPushSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, emailPushSwitchCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.generalSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, generalSwitchCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.globalSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, globalSwitchCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.ignoreBatteryOptimizationsSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, ignoreBatteryOptimizationsSwitchCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.seriousSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, seriousSwitchCheckedListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.emailPushSwitch, safeUnboxViewmodelPushEmailSwitchGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.generalSwitch, safeUnboxViewmodelAlarmGeneralSwitchGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ignoreBatteryOptimizationsSwitch, safeUnboxViewmodelIgnoreBatteryOptimizationsSwitchGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Both views get the same value through the project's BindingAdapters.shouldShow, so
            // they are shown or hidden as a pair.
            com.veldedex.tcomm.util.BindingAdapters.shouldShow(this.mboundView6, safeUnboxViewmodelShowIgnoreSettingGetValue);
            com.veldedex.tcomm.util.BindingAdapters.shouldShow(this.mboundView7, safeUnboxViewmodelShowIgnoreSettingGetValue);
        }
        // 0x1c0 covers only seriousSwitch's checked state. Its enabled state is set in the
        // push-notify block instead.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.seriousSwitch, safeUnboxViewmodelAlarmSeriousSwitchGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.getAlarmGeneralSwitch()
        flag 1 (0x2L): viewmodel.getShowIgnoreSetting()
        flag 2 (0x4L): viewmodel.getPushNotifySwitch()
        flag 3 (0x8L): viewmodel.getPushEmailSwitch()
        flag 4 (0x10L): viewmodel.getIgnoreBatteryOptimizationsSwitch()
        flag 5 (0x20L): viewmodel.getPushAppSwitch()
        flag 6 (0x40L): viewmodel.getAlarmSeriousSwitch()
        flag 7 (0x80L): viewmodel
        flag 8 (0x100L): null
    flag mapping end*/
}
