/*
 * Binds a screen whose root LinearLayout holds five included item layouts: custom service, check
 * version, Taobao auth, clear cache and logout. Five variables drive the items' icons, titles,
 * click listeners and visibility. Each setter stores its value, ORs one bit into a shared dirty
 * mask and requests a rebind. executeBindings later snapshots and clears that mask, recomputes
 * only the values whose bits are set, pushes them into the item bindings and then runs each item's
 * own bindings. Instances come from inflate or bind, and bind rejects a view whose tag does not
 * name this layout.
 */
package com.bratanor.dudu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratanor.dudu.BR;
import com.bratanor.dudu.R;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Dirty bits used throughout are 0x1 for clickHandlers, 0x2 for user, 0x4 for taobaoAccount, 0x8
 * for qq and 0x10 for appVersion; 0x20 means rebind everything and is set only by invalidateAll.
 */
public class FragmentProfileOthersBinding extends android.databinding.ViewDataBinding {

    /**
     * Slot count 6 matches the six binding slots: the root at index 0 plus the five included items
     * at 1 to 5.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // All five includes live inside the view at index 0 and reuse the same item layout, so
        // each slot gets its own FragmentProfileOtherItemBinding instance at the listed index.
        sIncludes.setIncludes(0,
                new String[]{"fragment_profile_other_item", "fragment_profile_other_item",
                        "fragment_profile_other_item", "fragment_profile_other_item",
                        "fragment_profile_other_item"},
                new int[]{1, 2, 3, 4, 5},
                new int[]{R.layout.fragment_profile_other_item, R.layout.fragment_profile_other_item,
                        R.layout.fragment_profile_other_item, R.layout.fragment_profile_other_item,
                        R.layout.fragment_profile_other_item});
        // No views in this layout are mapped by id; every bound view is reached through the
        // include slots or the root.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Slot 2, the check-version row; its secondary title shows the formatted app version.
     */
    @Nullable
    private final com.bratanor.dudu.databinding.FragmentProfileOtherItemBinding checkVersionItem;

    /**
     * Slot 4, the clear-cache row; it only ever receives constant icon and title values plus a
     * listener.
     */
    @Nullable
    private final com.bratanor.dudu.databinding.FragmentProfileOtherItemBinding clearCacheItem;

    /**
     * Slot 1, the custom-service row; its secondary title is built from mQq.
     */
    @Nullable
    private final com.bratanor.dudu.databinding.FragmentProfileOtherItemBinding customServiceItem;

    /**
     * Slot 5, the logout row; its whole root view is shown or hidden depending on whether mUser is
     * null.
     */
    @Nullable
    private final com.bratanor.dudu.databinding.FragmentProfileOtherItemBinding logoutItem;

    /**
     * Slot 3, the Taobao-auth row; both its titles depend on whether mTaobaoAccount has a
     * non-empty nick.
     */
    @Nullable
    private final com.bratanor.dudu.databinding.FragmentProfileOtherItemBinding taobaoAuthItem;
    // variables
    @Nullable
    private com.bratanor.dudu.ui.profile.ProfileOthersFragment.ClickHandlers mClickHandlers;
    /**
     * Read only through its nick field; a null session is treated the same as an empty nick.
     */
    @Nullable
    private com.ali.auth.third.core.model.Session mTaobaoAccount;
    /**
     * Only its nullness matters to this binding; no field of the user is read here.
     */
    @Nullable
    private com.bratanor.dudu.bean.User mUser;
    @Nullable
    private java.lang.String mQq;
    @Nullable
    private java.lang.String mAppVersion;
    // listeners
    private OnClickListenerImpl mCustomServiceClickListenerImpl;
    /**
     * Each listener field is created lazily on the first rebind that has non-null click handlers,
     * then reused on later rebinds by resetting its target.
     */
    private OnClickListenerImpl1 mTaobaoAuthClickListenerImpl1;
    private OnClickListenerImpl2 mCheckVersionClickListenerImpl2;
    private OnClickListenerImpl3 mClearCacheClickListenerImpl3;
    private OnClickListenerImpl4 mLogoutClickListenerImpl4;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Takes a root view already tagged for this layout; the trailing 0 passed to super means no
     * observable fields are tracked, which is why onFieldChange always returns false.
     */
    public FragmentProfileOthersBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tagged view tree and fills a six-slot array in the index order
        // declared by sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.checkVersionItem = (com.bratanor.dudu.databinding.FragmentProfileOtherItemBinding) bindings[2];
        // Registering each item as contained ties it to this binding's lifecycle so that it
        // rebinds along with this one.
        setContainedBinding(this.checkVersionItem);
        this.clearCacheItem = (com.bratanor.dudu.databinding.FragmentProfileOtherItemBinding) bindings[4];
        setContainedBinding(this.clearCacheItem);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag was only needed to locate the view during mapping, so it is cleared
        // afterwards.
        this.mboundView0.setTag(null);
        this.customServiceItem = (com.bratanor.dudu.databinding.FragmentProfileOtherItemBinding) bindings[1];
        setContainedBinding(this.customServiceItem);
        this.logoutItem = (com.bratanor.dudu.databinding.FragmentProfileOtherItemBinding) bindings[5];
        setContainedBinding(this.logoutItem);
        this.taobaoAuthItem = (com.bratanor.dudu.databinding.FragmentProfileOtherItemBinding) bindings[3];
        setContainedBinding(this.taobaoAuthItem);
        // Stores this binding on the root view so it can later be looked up from the view.
        setRootTag(root);
        // Forces the first pass to apply every value, including the constant icons and titles,
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 rather than ORing it discards any individual bits, since the full
            // pass covers them anyway.
            mDirtyFlags = 0x20L;
        }
        // Child items are invalidated too so that their own first pass reapplies everything this
        // binding pushes into them.
        customServiceItem.invalidateAll();
        checkVersionItem.invalidateAll();
        taobaoAuthItem.invalidateAll();
        clearCacheItem.invalidateAll();
        logoutItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own mask first under the lock and then each item in turn, returning true at
        // the first pending change found.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (customServiceItem.hasPendingBindings()) {
            return true;
        }
        if (checkVersionItem.hasPendingBindings()) {
            return true;
        }
        if (taobaoAuthItem.hasPendingBindings()) {
            return true;
        }
        if (clearCacheItem.hasPendingBindings()) {
            return true;
        }
        if (logoutItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare, so a caller can tell an unknown
        // variable from one that was set.
        boolean variableSet = true;
        if (BR.clickHandlers == variableId) {
            setClickHandlers((com.bratanor.dudu.ui.profile.ProfileOthersFragment.ClickHandlers) variable);
        } else if (BR.user == variableId) {
            setUser((com.bratanor.dudu.bean.User) variable);
        } else if (BR.taobaoAccount == variableId) {
            setTaobaoAccount((com.ali.auth.third.core.model.Session) variable);
        } else if (BR.qq == variableId) {
            setQq((java.lang.String) variable);
        } else if (BR.appVersion == variableId) {
            setAppVersion((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 and then requests a rebind; the five listeners are rebuilt on the next pass,
     * and they become null if the handlers are null.
     */
    public void setClickHandlers(@Nullable com.bratanor.dudu.ui.profile.ProfileOthersFragment.ClickHandlers ClickHandlers) {
        this.mClickHandlers = ClickHandlers;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding about the variable change before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.clickHandlers);
        super.requestRebind();
    }

    @Nullable
    public com.bratanor.dudu.ui.profile.ProfileOthersFragment.ClickHandlers getClickHandlers() {
        return mClickHandlers;
    }

    /**
     * Sets bit 0x2, which re-evaluates only the logout row's visibility.
     */
    public void setUser(@Nullable com.bratanor.dudu.bean.User User) {
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Nullable
    public com.bratanor.dudu.bean.User getUser() {
        return mUser;
    }

    /**
     * Sets bit 0x4; the Taobao row's two titles are recomputed from the session's nick on the next
     * pass.
     */
    public void setTaobaoAccount(@Nullable com.ali.auth.third.core.model.Session TaobaoAccount) {
        this.mTaobaoAccount = TaobaoAccount;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.taobaoAccount);
        super.requestRebind();
    }

    @Nullable
    public com.ali.auth.third.core.model.Session getTaobaoAccount() {
        return mTaobaoAccount;
    }

    /**
     * Sets bit 0x8; the value is concatenated without a null check, so a null qq displays as the
     * text null after the prefix.
     */
    public void setQq(@Nullable java.lang.String Qq) {
        this.mQq = Qq;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.qq);
        super.requestRebind();
    }

    @Nullable
    public java.lang.String getQq() {
        return mQq;
    }

    /**
     * Sets bit 0x10; a null version is formatted by String.format as the text null.
     */
    public void setAppVersion(@Nullable java.lang.String AppVersion) {
        this.mAppVersion = AppVersion;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.appVersion);
        super.requestRebind();
    }

    @Nullable
    public java.lang.String getAppVersion() {
        return mAppVersion;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered in the constructor, so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing the mask under the lock means a setter that runs during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean taobaoAccountNickIsEmpty = false;
        // Fields are copied into locals so that the whole pass works on one consistent set of
        // values.
        com.bratanor.dudu.ui.profile.ProfileOthersFragment.ClickHandlers clickHandlers = mClickHandlers;
        int userNotNullVisibleGone = 0;
        com.bratanor.dudu.bean.User user = mUser;
        java.lang.String stringFormatAppVersion = null;
        java.lang.String taobaoAuthPrimaryTitle = null;
        java.lang.String taobaoAuthSecondaryTitle = null;
        com.ali.auth.third.core.model.Session taobaoAccount = mTaobaoAccount;
        java.lang.String taobaoAccountNick = null;
        java.lang.String customServiceSecondaryTitle = null;
        java.lang.String qq = mQq;
        java.lang.String appVersion = mAppVersion;
        android.view.View.OnClickListener clickHandlersCustomServiceAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickHandlersTaobaoAuthAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickHandlersCheckNewVersionAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickHandlersClearCacheAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickHandlersLogoutAndroidViewViewOnClickListener = null;

        // The mask 0x21 fires when the click handlers changed or on a full rebind; if the handlers
        // are null, every listener local stays null and each row's listener is cleared below.
        if ((dirtyFlags & 0x21L) != 0) {
            if (clickHandlers != null) {
                // read clickHandlers::onClickCustomService
                clickHandlersCustomServiceAndroidViewViewOnClickListener = (((mCustomServiceClickListenerImpl == null) ? (mCustomServiceClickListenerImpl = new OnClickListenerImpl()) : mCustomServiceClickListenerImpl).setValue(clickHandlers));
                // read clickHandlers::onClickTaobaoAuth
                clickHandlersTaobaoAuthAndroidViewViewOnClickListener = (((mTaobaoAuthClickListenerImpl1 == null) ? (mTaobaoAuthClickListenerImpl1 = new OnClickListenerImpl1()) : mTaobaoAuthClickListenerImpl1).setValue(clickHandlers));
                // read clickHandlers::onClickCheckNewVersion
                clickHandlersCheckNewVersionAndroidViewViewOnClickListener = (((mCheckVersionClickListenerImpl2 == null) ? (mCheckVersionClickListenerImpl2 = new OnClickListenerImpl2()) : mCheckVersionClickListenerImpl2).setValue(clickHandlers));
                // read clickHandlers::onClickClearCache
                clickHandlersClearCacheAndroidViewViewOnClickListener = (((mClearCacheClickListenerImpl3 == null) ? (mClearCacheClickListenerImpl3 = new OnClickListenerImpl3()) : mClearCacheClickListenerImpl3).setValue(clickHandlers));
                // read clickHandlers::onClickLogout
                clickHandlersLogoutAndroidViewViewOnClickListener = (((mLogoutClickListenerImpl4 == null) ? (mLogoutClickListenerImpl4 = new OnClickListenerImpl4()) : mLogoutClickListenerImpl4).setValue(clickHandlers));
            }
        }
        // The mask 0x22 matches a user change or a full rebind. For example, setUser(null) leaves
        // VISIBLE unused and yields GONE, which hides the logout row at the end of this pass.
        if ((dirtyFlags & 0x22L) != 0) {
            // read user != null
            boolean userNotNull = (user) != (null);
            if ((dirtyFlags & 0x22L) != 0) {
                if (userNotNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // read user != null ? View.VISIBLE : View.GONE
            userNotNullVisibleGone = userNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The mask 0x24 matches a session change or a full rebind. A null session leaves the nick
        // null, and TextUtils.isEmpty treats null the same as an empty string.
        if ((dirtyFlags & 0x24L) != 0) {
            if (taobaoAccount != null) {
                // read taobaoAccount.nick
                taobaoAccountNick = taobaoAccount.nick;
            }
            // read TextUtils.isEmpty(taobaoAccount.nick)
            taobaoAccountNickIsEmpty = android.text.TextUtils.isEmpty(taobaoAccountNick);
            if ((dirtyFlags & 0x24L) != 0) {
                if (taobaoAccountNickIsEmpty) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }

            // read TextUtils.isEmpty(taobaoAccount.nick) ? "未授权" : taobaoAccount.nick
            taobaoAuthSecondaryTitle = taobaoAccountNickIsEmpty ? "未授权" : taobaoAccountNick;
            // read TextUtils.isEmpty(taobaoAccount.nick) ? "淘宝授权" : "解除授权"
            taobaoAuthPrimaryTitle = taobaoAccountNickIsEmpty ? "淘宝授权" : "解除授权";
        }
        // The mask 0x28 matches a qq change or a full rebind. For example, qq "12345" yields "QQ:
        // 12345".
        if ((dirtyFlags & 0x28L) != 0) {
            // read ("QQ: " + qq)
            customServiceSecondaryTitle = ("QQ: ") + (qq);
        }
        // The mask 0x30 matches an appVersion change or a full rebind; the version fills the %s
        // after the fixed prefix.
        if ((dirtyFlags & 0x30L) != 0) {
            // read String.format("当前版本：%s", appVersion)
            stringFormatAppVersion = java.lang.String.format("当前版本：%s", appVersion);
        }
        // Bit 0x20 alone sets the icons and fixed titles, so they are written once per full
        // rebind; the Taobao row gets only an icon here because its primary title depends on the
        // session.
        if ((dirtyFlags & 0x20L) != 0) {
            // Drawables are resolved against the root view's resources each time this block runs.
            this.customServiceItem.setIndicator(getDrawableFromResource(this.getRoot(), R.drawable.icon_profile_custom_service));
            this.customServiceItem.setPrimaryTitle("人工客服");
            this.checkVersionItem.setIndicator(getDrawableFromResource(this.getRoot(), R.drawable.icon_profile_check_version));
            this.checkVersionItem.setPrimaryTitle("检查新版本");
            this.taobaoAuthItem.setIndicator(getDrawableFromResource(this.getRoot(), R.drawable.icon_profile_taobao_auth));
            this.clearCacheItem.setIndicator(getDrawableFromResource(this.getRoot(), R.drawable.icon_profile_clear_cache));
            this.clearCacheItem.setPrimaryTitle("清除缓存");
            this.logoutItem.setIndicator(getDrawableFromResource(this.getRoot(), R.drawable.icon_profile_logout));
            this.logoutItem.setPrimaryTitle("退出登录");
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Item properties are pushed before the executeBindingsOn calls below, so each item
            // applies them within this same pass.
            this.customServiceItem.setSecondaryTitle(customServiceSecondaryTitle);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.customServiceItem.setClickListener(clickHandlersCustomServiceAndroidViewViewOnClickListener);
            this.checkVersionItem.setClickListener(clickHandlersCheckNewVersionAndroidViewViewOnClickListener);
            this.taobaoAuthItem.setClickListener(clickHandlersTaobaoAuthAndroidViewViewOnClickListener);
            this.clearCacheItem.setClickListener(clickHandlersClearCacheAndroidViewViewOnClickListener);
            this.logoutItem.setClickListener(clickHandlersLogoutAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.checkVersionItem.setSecondaryTitle(stringFormatAppVersion);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.taobaoAuthItem.setPrimaryTitle(taobaoAuthPrimaryTitle);
            this.taobaoAuthItem.setSecondaryTitle(taobaoAuthSecondaryTitle);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Visibility is set on the included item's root, hiding the whole logout row rather
            // than any single view inside it.
            this.logoutItem.getRoot().setVisibility(userNotNullVisibleGone);
        }
        // Runs each item's pending bindings immediately after this binding's own values have been
        // set on it, in slot order 1 to 5.
        executeBindingsOn(customServiceItem);
        executeBindingsOn(checkVersionItem);
        executeBindingsOn(taobaoAuthItem);
        executeBindingsOn(clearCacheItem);
        executeBindingsOn(logoutItem);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * A static descriptor of this listener's onClick execution, built once when the class is
         * initialised and reused for every click.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        /**
         * The handlers object that onClick forwards to; executeBindings replaces it on each
         * rebind.
         */
        private com.bratanor.dudu.ui.profile.ProfileOthersFragment.ClickHandlers value;

        static {
            ajc$preClinit();
        }

        /**
         * Builds the static join-point descriptor from the onClick signature, which takes one View
         * argument and returns void.
         */
        private static void ajc$preClinit() {
            Factory factory = new Factory("FragmentProfileOthersBinding.java", OnClickListenerImpl.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.bratanor.dudu.databinding.FragmentProfileOthersBinding$OnClickListenerImpl", "android.view.View",
                            "arg0", "", "void"), 375);
        }

        /**
         * Returns null for null handlers, so a caller that binds the result clears the row's
         * listener instead of installing one with no target.
         */
        public OnClickListenerImpl setValue(com.bratanor.dudu.ui.profile.ProfileOthersFragment.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            try {
                // A join point is created per click, carrying this listener and the clicked view,
                // before the handler runs.
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, arg0);
                try {
                    // Forwards the click to the handler for the custom-service row.
                    value.onClickCustomService(arg0);
                } finally {
                    // click tracking hook
                    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
                }
            } catch (Throwable undeclared$) {
                // Any throwable from the handler or the tracking hook is rethrown unchanged after
                // the hook has run.
                throw rethrow$(undeclared$);
            }
        }

        /**
         * The unchecked generic cast lets a checked exception pass through onClick, which declares
         * none, without being wrapped.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Same pattern as the custom-service listener, but it forwards to the Taobao-auth handler.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        private com.bratanor.dudu.ui.profile.ProfileOthersFragment.ClickHandlers value;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("FragmentProfileOthersBinding.java", OnClickListenerImpl1.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.bratanor.dudu.databinding.FragmentProfileOthersBinding$OnClickListenerImpl1", "android.view.View",
                            "arg0", "", "void"), 386);
        }

        /**
         * Null handlers yield a null listener, exactly as in the first listener class.
         */
        public OnClickListenerImpl1 setValue(com.bratanor.dudu.ui.profile.ProfileOthersFragment.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            try {
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, arg0);
                try {
                    value.onClickTaobaoAuth(arg0);
                } finally {
                    // Runs even when the handler throws, so every click is reported to the
                    // tracking aspect.
                    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
                }
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Same pattern again, forwarding clicks to the check-new-version handler.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        private com.bratanor.dudu.ui.profile.ProfileOthersFragment.ClickHandlers value;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("FragmentProfileOthersBinding.java", OnClickListenerImpl2.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.bratanor.dudu.databinding.FragmentProfileOthersBinding$OnClickListenerImpl2", "android.view.View",
                            "arg0", "", "void"), 397);
        }

        public OnClickListenerImpl2 setValue(com.bratanor.dudu.ui.profile.ProfileOthersFragment.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            try {
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, arg0);
                try {
                    // A non-null value is required here; executeBindings only installs this
                    // listener after checking that the handlers are not null.
                    value.onClickCheckNewVersion(arg0);
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
                }
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Same pattern again, forwarding clicks to the clear-cache handler.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        private com.bratanor.dudu.ui.profile.ProfileOthersFragment.ClickHandlers value;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("FragmentProfileOthersBinding.java", OnClickListenerImpl3.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.bratanor.dudu.databinding.FragmentProfileOthersBinding$OnClickListenerImpl3", "android.view.View",
                            "arg0", "", "void"), 408);
        }

        public OnClickListenerImpl3 setValue(com.bratanor.dudu.ui.profile.ProfileOthersFragment.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            try {
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, arg0);
                try {
                    value.onClickClearCache(arg0);
                } finally {
                    // Reporting happens in finally, after the handler returns or throws.
                    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
                }
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Same pattern again, forwarding clicks to the logout handler.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        private com.bratanor.dudu.ui.profile.ProfileOthersFragment.ClickHandlers value;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("FragmentProfileOthersBinding.java", OnClickListenerImpl4.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.bratanor.dudu.databinding.FragmentProfileOthersBinding$OnClickListenerImpl4", "android.view.View",
                            "arg0", "", "void"), 419);
        }

        public OnClickListenerImpl4 setValue(com.bratanor.dudu.ui.profile.ProfileOthersFragment.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            try {
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, arg0);
                try {
                    value.onClickLogout(arg0);
                } finally {
                    // This logout listener reports its clicks to the same tracking aspect as the
                    // other four rows.
                    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
                }
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    @NonNull
    public static FragmentProfileOthersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component; the parent and attach flag are passed
        // through to the layout inflation.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileOthersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and constructs this binding through the component,
        // optionally attaching the view to the parent.
        return android.databinding.DataBindingUtil.<FragmentProfileOthersBinding>inflate(inflater, R.layout.fragment_profile_others, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentProfileOthersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params from a parent are not applied to the root.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileOthersBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated unattached and then goes through bind, which checks its tag.
        return bind(inflater.inflate(R.layout.fragment_profile_others, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentProfileOthersBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileOthersBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must name this layout's root; any other tag, including null, throws a
        // RuntimeException that includes the tag found.
        if (!"layout/fragment_profile_others_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProfileOthersBinding(bindingComponent, view);
    }

}
