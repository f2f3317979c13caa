/*
 * Shows either a login area or the signed-in account view depending on whether a User is set, and
 * fills the avatar image and phone text from that User. setUser records the value, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings clears the bits under
 * the object lock and, when either is set, recomputes and applies every bound value. No local
 * fields are registered for observation, so rebinding follows only setUser or invalidateAll.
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
import com.bratanor.dudu.bean.User;

public class FragmentProfileAccountBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 5 and 6, the two placeholder images, are found by resource id and carry no bound
    // expressions.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.avatar_placeholder, 5);
    sViewsWithIds.put(R.id.no_avatar, 6);
  }
  // views
  @NonNull
  public final com.peltara.viewmodule.networkimageview.NetworkImageView avatar;
  @NonNull
  public final com.peltara.viewmodule.networkimageview.NetworkImageView avatarPlaceholder;
  @NonNull
  public final android.support.constraint.ConstraintLayout loginLayout;
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView1;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  public final com.peltara.viewmodule.networkimageview.NetworkImageView noAvatar;
  // variables
  @Nullable
  private com.bratanor.dudu.bean.User mUser;
  // dirty flag
  private long mDirtyFlags = -1L;

  /**
   * Seven slots map onto the view fields, and passing 0 to super registers no observed fields.
   * Views found by binding tag have the tag cleared; the two id-only images keep theirs.
   */
  public FragmentProfileAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.avatar = (com.peltara.viewmodule.networkimageview.NetworkImageView) bindings[2];
    this.avatar.setTag(null);
    this.avatarPlaceholder = (com.peltara.viewmodule.networkimageview.NetworkImageView) bindings[5];
    this.loginLayout = (android.support.constraint.ConstraintLayout) bindings[4];
    this.loginLayout.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.noAvatar = (com.peltara.viewmodule.networkimageview.NetworkImageView) bindings[6];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit; it falls inside the 0x3 mask, so the next pass rebinds
        // everything even when no user was ever set.
        mDirtyFlags = 0x2L;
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
    // Any variable id other than BR.user is ignored and returns false.
    if (BR.user == variableId) {
      setUser((com.bratanor.dudu.bean.User) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Bit 0x1 marks the user; a null user is accepted and switches the screen to the login layout on
   * the next pass.
   */
  public void setUser(@Nullable User user) {
    this.mUser = user;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // BR.user matches the id handled in setVariable.
    notifyPropertyChanged(BR.user);
    super.requestRebind();
  }
  @Nullable
  public User getUser() {
    return mUser;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no fields are observed and there is nothing to route.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int loginLayoutVisibility = 0;
    int mboundView1Visibility = 0;
    java.lang.String userBlurPhone = null;
    java.lang.String userAvatar = null;
    boolean userNull = false;
    boolean userNotNull = false;

    // Taking and zeroing the flags under the lock keeps a concurrent setUser from being wiped; its
    // bit waits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.bratanor.dudu.bean.User user = mUser;
    // Example: with no user set, userNull is true, so loginLayout becomes VISIBLE, the account
    // container GONE, and both strings stay null. With a user the two visibilities swap and both
    // strings come from its getters.
    if ((dirtyFlags & 0x3L) != 0) {
      userNull = (user) == (null);
      userNotNull = (user) != (null);
      if ((dirtyFlags & 0x3L) != 0) {
        if (userNull) {
          // Bits 0x4 through 0x20 only note the branches taken and are not read again here.
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (userNotNull) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }

        // A separate null check keeps the getters from being called on a missing user.
        if (user != null) {
          // read user.blurPhone
          userBlurPhone = user.getBlurPhone();
          // read user.avatar
          userAvatar = user.getAvatar();
        }
      loginLayoutVisibility = userNull ? android.view.View.VISIBLE : android.view.View.GONE;
      mboundView1Visibility = userNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    // All four views are set together whenever 0x1 or 0x2 is set, so a null user also pushes null
    // into the avatar URL and the phone text.
    if ((dirtyFlags & 0x3L) != 0) {

      this.avatar.setImageUrl(userAvatar);
      this.loginLayout.setVisibility(loginLayoutVisibility);
      this.mboundView1.setVisibility(mboundView1Visibility);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userBlurPhone);
    }
  }

  @NonNull
  public static FragmentProfileAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentProfileAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentProfileAccountBinding>inflate(inflater, R.layout.fragment_profile_account, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentProfileAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentProfileAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, then relies on bind for the tag check.
    return bind(inflater.inflate(R.layout.fragment_profile_account, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentProfileAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentProfileAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any view without this exact layout tag, a null tag included, throws RuntimeException.
    if (!"layout/fragment_profile_account_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentProfileAccountBinding(bindingComponent, view);
  }
}
