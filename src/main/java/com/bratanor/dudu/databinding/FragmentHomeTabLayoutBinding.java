/*
 * Binds the home tab layout's views to a fixed tab and a selected-state flag, and forwards both
 * into an included fixed-tab binding. Setters store a value, set a bit in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the object lock, updates only
 * the views whose bits are set, then runs the included binding. The included binding is watched as
 * local field 0, so its own changes also mark this binding dirty. Instances come from the static
 * inflate and bind methods, which require the root view to carry this layout's tag.
 */
package com.bratanor.dudu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratanor.dudu.BR;
import com.bratanor.dudu.R;

public class FragmentHomeTabLayoutBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Six binding slots: slot 1, the tab content row, holds the included fixed-tab layout, and
    // that layout's binding lands in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
      new String[] {"home_fixed_tab_view"},
      new int[] {3},
      new int[] {com.bratanor.dudu.R.layout.home_fixed_tab_view});
    // Slots 4 and 5 are views reached by resource id rather than by binding tag, so mapBindings
    // can find them even though no expression is bound to them.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.bratanor.dudu.R.id.curve_indicator, 4);
    sViewsWithIds.put(com.bratanor.dudu.R.id.viewpager, 5);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout container;
  @NonNull
  public final com.bratanor.dudu.widget.CurveIndicatorView curveIndicator;
  @Nullable
  public final com.bratanor.dudu.databinding.HomeFixedTabViewBinding includeFixedTab;
  @NonNull
  public final android.support.design.widget.TabLayout slidingTabs;
  @NonNull
  public final android.widget.LinearLayout tabsContent;
  @NonNull
  public final com.bratanor.dudu.ui.widget.ViewPagerFixed viewpager;
  // variables
  @Nullable
  private com.bratanor.dudu.bean.Tab mFixedTab;
  @Nullable
  private com.bratanor.dudu.bean.Tab mSelectedTab;
  @Nullable
  private boolean mIsFixedTabSelected;
  // dirty flag
  private long mDirtyFlags = -1L;

  /**
   * Passing 1 to super reserves one observed local field, which onFieldChange treats as the
   * included binding (local field 0). Views found by binding tag have that tag cleared after
   * casting, while curveIndicator and viewpager, found by id, are left alone. invalidateAll at the
   * end schedules the first full bind.
   */
  public FragmentHomeTabLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    this.curveIndicator = (com.bratanor.dudu.widget.CurveIndicatorView) bindings[4];
    this.includeFixedTab = (com.bratanor.dudu.databinding.HomeFixedTabViewBinding) bindings[3];
    // Registers the include so its pending state and executions are tied to this binding.
    setContainedBinding(this.includeFixedTab);
    this.slidingTabs = (android.support.design.widget.TabLayout) bindings[2];
    this.slidingTabs.setTag(null);
    this.tabsContent = (android.widget.LinearLayout) bindings[1];
    this.tabsContent.setTag(null);
    this.viewpager = (com.bratanor.dudu.ui.widget.ViewPagerFixed) bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-refresh bit and lies inside both masks tested in executeBindings (0x12
        // and 0x18), so every view update runs on the next pass; the include is also invalidated
        // so it refreshes fully too.
        mDirtyFlags = 0x10L;
    }
    includeFixedTab.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work counts as pending if either this binding or the included fixed-tab binding still has
    // dirty bits.
    if (includeFixedTab.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.fixedTab == variableId) {
      setFixedTab((com.bratanor.dudu.bean.Tab) variable);
    }
    else if (BR.selectedTab == variableId) {
      setSelectedTab((com.bratanor.dudu.bean.Tab) variable);
    }
    else if (BR.isFixedTabSelected == variableId) {
      setIsFixedTabSelected((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Bit 0x2 marks the fixed tab; notifyPropertyChanged informs listeners on this binding before
   * the rebind is queued.
   */
  public void setFixedTab(@Nullable com.bratanor.dudu.bean.Tab FixedTab) {
    this.mFixedTab = FixedTab;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.fixedTab);
    super.requestRebind();
  }
  @Nullable
  public com.bratanor.dudu.bean.Tab getFixedTab() {
    return mFixedTab;
  }

  public void setSelectedTab(@Nullable com.bratanor.dudu.bean.Tab SelectedTab) {
    this.mSelectedTab = SelectedTab;
  }
  @Nullable
  public com.bratanor.dudu.bean.Tab getSelectedTab() {
    return mSelectedTab;
  }

  public void setIsFixedTabSelected(boolean IsFixedTabSelected) {
    this.mIsFixedTabSelected = IsFixedTabSelected;
    synchronized(this) {
        // Bit 0x8 marks the selected flag and is picked up by the 0x18 mask in executeBindings.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.isFixedTabSelected);
    super.requestRebind();
  }
  public boolean getIsFixedTabSelected() {
    return mIsFixedTabSelected;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the included binding, is observed; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeFixedTab((com.bratanor.dudu.databinding.HomeFixedTabViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeFixedTab(com.bratanor.dudu.databinding.HomeFixedTabViewBinding IncludeFixedTab, int fieldId) {
    // Field id 0 from the include sets bit 0x1 and returns true so a rebind follows; other field
    // ids are ignored.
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
    // Copying then zeroing the flags under the lock means a setter running during this pass sets
    // fresh bits for the next pass instead of having them wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.bratanor.dudu.bean.Tab fixedTab = mFixedTab;
    boolean isFixedTabSelected = mIsFixedTabSelected;
    int slidingTabsSelectedTextColor = 0;
    boolean fixedTabNotNull = false;
    int includeFixedTabVisibility = 0;

    // Runs when the fixed tab changed (0x2) or on a full refresh (0x10). For example,
    // setFixedTab(null) leaves flags at 0x2, so the include becomes INVISIBLE rather than GONE and
    // keeps its layout space.
    if ((dirtyFlags & 0x12L) != 0) {
      fixedTabNotNull = ((fixedTab) != (null));
      if ((dirtyFlags & 0x12L) != 0) {
        if (fixedTabNotNull) {
          // Bits 0x80 and 0x100, like 0x20 and 0x40 below, only record which branch was taken;
          // nothing later in this method reads them.
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x80L;
        }
      }


      includeFixedTabVisibility = fixedTabNotNull ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
    }
    if ((dirtyFlags & 0x18L) != 0) {
      if ((dirtyFlags & 0x18L) != 0) {
        if (isFixedTabSelected) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }


      // A true flag picks the tab_text color and false picks tab_text_selected, each resolved
      // through the TabLayout's resources.
      slidingTabsSelectedTextColor = isFixedTabSelected ? getColorFromResource(slidingTabs, R.color.tab_text) : getColorFromResource(slidingTabs, R.color.tab_text_selected);
    }
    if ((dirtyFlags & 0x12L) != 0) {

      // Visibility is applied first, and the include then receives the tab even when it is null.
      this.includeFixedTab.getRoot().setVisibility(includeFixedTabVisibility);
      this.includeFixedTab.setFixedTab(fixedTab);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      this.includeFixedTab.setIsTabSelected(isFixedTabSelected);
      com.bratanor.dudu.utils.DataBindingUtils.setTabSelectedTextColor(this.slidingTabs, slidingTabsSelectedTextColor);
    }
    // Runs on every pass whatever bits are set, so changes pending inside the include, including
    // the 0x1 case, are applied here.
    executeBindingsOn(includeFixedTab);
  }

  @NonNull
  public static FragmentHomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentHomeTabLayoutBinding>inflate(inflater, com.bratanor.dudu.R.layout.fragment_home_tab_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentHomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so no parent layout params apply, then goes through bind and its
    // tag check.
    return bind(inflater.inflate(com.bratanor.dudu.R.layout.fragment_home_tab_layout, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentHomeTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHomeTabLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this exact layout tag; any other view, including one with no tag, throws
    // RuntimeException.
    if (!"layout/fragment_home_tab_layout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentHomeTabLayoutBinding(bindingComponent, view);
  }
}
