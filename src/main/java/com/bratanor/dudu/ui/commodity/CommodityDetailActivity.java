/*
 * Commodity detail screen: it loads one commodity by its long id through a CommodityViewModel that
 * it shares with the bottom bar fragment, then shows the loading, error and success states. The
 * first success builds the list, the toolbar fading, the tab sync and the bottom bar; later
 * successes only refresh the adapter. A scroll listener fades the toolbar in over one screen width
 * of scrolling. It also keeps the commodity and info tabs in step with whether the description has
 * reached INFO_TOP. The page registers as an account listener on create, reloads when the account
 * changes and unregisters on destroy.
 */
package com.bratanor.dudu.ui.commodity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peltara.servicemodule.account.lisener.IAccountListener;
import com.peltara.servicemodule.account.lisener.IAccountService;
import com.bratanor.dudu.R;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.base.ui.ToolbarActivity;
import com.bratanor.dudu.bean.Commodity;
import com.bratanor.dudu.bean.LiveStatus;
import com.bratanor.dudu.bean.User;
import com.bratanor.dudu.databinding.ActivityCommodityDetailBinding;
import com.bratanor.dudu.model.commodity.CommodityDataSource;
import com.bratanor.dudu.model.commodity.viewmodel.CommodityViewModel;
import com.bratanor.dudu.model.commodity.viewmodel.ViewModelFactory;
import com.bratanor.dudu.utils.ActivityUtils;
import com.bratanor.uilib.bean.StatisticRefer;
import com.bratanor.uilib.util.CommonUtil;
import com.bratanor.uilib.util.statusbar.StatusBarCompat;

public class CommodityDetailActivity extends ToolbarActivity implements IAccountListener<User> {
    /**
     * Results of getState: the header still holds the view, or the description has been reached.
     */
    private static final int STATE_COMMODITY = 1;
    private static final int STATE_INFO = 2;
    /**
     * Maps a toolbar view id to an icon resource, white while the toolbar is mostly transparent
     * and black once it is mostly opaque. SparseIntArray returns 0 for an unlisted id, which
     * setToolbarAlpha treats as no swap.
     */
    private static final SparseIntArray whiteDrawables = new SparseIntArray();
    private static final SparseIntArray blackDrawables = new SparseIntArray();

    /**
     * Created on the first successful load; while it is null, setCommodity knows the page has not
     * been built yet.
     */
    private CommodityAdapter mCommodityAdapter;

    /**
     * Scroll offset at which the description counts as reached: action bar height plus 34 dp plus
     * 48 dp. At 3x density that is the action bar plus 102 + 144 px. It is computed once, when the
     * class loads.
     */
    private static int INFO_TOP = MainApplication.instance().getResources().getDimensionPixelOffset(R.dimen.actionBarSize)
            + CommonUtil.dip2px(MainApplication.instance(), 34) + CommonUtil.dip2px(MainApplication.instance(), 48);
    static {
        whiteDrawables.append(R.id.toolbar_back_ib, R.drawable.icon_navigation_white);
        blackDrawables.append(R.id.toolbar_back_ib, R.drawable.icon_navigation_black);
    }


    private CommodityViewModel mCommodityViewModel;
    private long mCommodityId;

    /**
     * The id goes in as a long extra, which matches the getIntentExtraLong read in
     * onActivityCreate.
     */
    public static void start(Context context, long commodityId, StatisticRefer refer) {
        Intent intent = new Intent(context, CommodityDetailActivity.class);
        intent.putExtra("id", commodityId);
        intent.putExtra("refer", refer);
        context.startActivity(intent);
    }

    @NonNull
    public static CommodityViewModel obtainViewModel(FragmentActivity activity) {
        // Use a Factory to inject dependencies into the ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        // The provider is scoped to the activity, so every call with the same activity, including
        // the bottom bar's, gets one shared instance and therefore one commodityLiveData.
        return ViewModelProviders.of(activity, factory).get(CommodityViewModel.class);
    }


    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        initToolBarView();

        mCommodityId = CommonUtil.getIntentExtraLong(getIntent(), "id");

        // The item id is set on the refer before init, so the view model receives the refer
        // complete.
        mRefer.setItemId(String.valueOf(mCommodityId));
        mCommodityViewModel = obtainViewModel(this);
        mCommodityViewModel.init(this, mRefer);
        // The observer is attached before start, so it is in place for the states that start
        // posts.
        mCommodityViewModel.commodityLiveData.observe(this, commodityLiveStatus -> {
            switch (commodityLiveStatus.status) {
                case LiveStatus.LOADING:
                    showLoading();
                    break;
                case LiveStatus.SUCCESS:
                    setCommodity(commodityLiveStatus.data);
                    break;
                case LiveStatus.ERROR:
                    showError(commodityLiveStatus.message);
                    break;
            }
        });
        // The retry in showError calls start again, and its result comes back through this same
        // observer.
        mCommodityViewModel.start(mCommodityId);
        // Paired with removeListener in onDestroy.
        accountService().addListener(this);

    }

    @NonNull
    private CommodityBottomBarFragment findOrCreateViewFragment() {
        // Reuses a fragment already in the bottom_bar container, for example after the activity is
        // recreated, so a second copy is not made.
        CommodityBottomBarFragment commodityBottomBarFragment =
                (CommodityBottomBarFragment) getSupportFragmentManager().findFragmentById(
                        R.id.bottom_bar);
        if (commodityBottomBarFragment == null) {
            // Create the fragment
            commodityBottomBarFragment = new CommodityBottomBarFragment();
        }
        return commodityBottomBarFragment;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void showLoading() {
        getPageDisplay().showPageLoadingView();
    }

    private void showError(String errorMsg) {
        getPageDisplay().dismissPageLoadingView();
        // The retry clears the error view and restarts the load for the same id.
        getPageDisplay().showPageErrorView(errorMsg, () -> {
                    getPageDisplay().dismissErrorView();
                    mCommodityViewModel.start(mCommodityId);
                }
        );

    }

    private void setCommodity(Commodity commodity) {
        getPageDisplay().dismissPageLoadingView();

        // Only the first success builds the list, the scroll and tab listeners and the bottom bar;
        // later successes just hand the new commodity to the adapter. If the first load failed,
        // the first successful retry does the building.
        if (mCommodityAdapter == null) {
            mCommodityAdapter = new CommodityAdapter(this, commodity, mRefer);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            binding.recyclerView.setLayoutManager(linearLayoutManager);
            binding.recyclerView.setAdapter(mCommodityAdapter);
            // With no item animator, a refresh redraws rows without change animations.
            binding.recyclerView.setItemAnimator(null);
            // initToolBar and initSelectView both need the layout manager that the recycler now
            // uses.
            initToolBar(mCommodityAdapter, linearLayoutManager);
            initSelectView(linearLayoutManager);
            ActivityUtils.replaceFragmentInActivity(getSupportFragmentManager(), findOrCreateViewFragment(),
                    R.id.bottom_bar);
            binding.swipeRefreshLayout.setOnRefreshListener(this::refreshCommodity);
        } else {
            mCommodityAdapter.refreshCommodity(commodity);
        }
    }


    private void refreshCommodity() {
        // Both outcomes only stop the swipe indicator; this callback leaves the adapter alone.
        mCommodityViewModel.refreshCommodity(mCommodityId, new CommodityDataSource.LoadCommodityCallback() {
            @Override
            public void onCommodityLoaded(Commodity commodity) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onDataNotAvailable(String errorMsg) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    private void initSelectView(LinearLayoutManager linearLayoutManager) {
        binding.commodityRadioBtn.setOnClickListener(view -> linearLayoutManager.scrollToPosition(0));
        // Position 1 is the first description row behind the single header. Offset INFO_TOP puts
        // its top exactly at the threshold getState uses, which is not greater than INFO_TOP, so
        // the info tab stays selected after the jump.
        binding.infoRadioBtn.setOnClickListener(view -> linearLayoutManager.scrollToPositionWithOffset(1,INFO_TOP));
        // Each tab's checked state shows or hides its wave view.
        binding.infoRadioBtn.setOnCheckedChangeListener((compoundButton, b) -> binding.infoWave.setVisibility(b ? View.VISIBLE : View.GONE));
        binding.commodityRadioBtn.setOnCheckedChangeListener((compoundButton, b) -> binding.commodityWave.setVisibility(b ? View.VISIBLE : View.GONE));
        // Starts on the commodity tab, and the listener set just above shows its wave.
        binding.selectRadioGroup.check(R.id.commodity_radio_btn);
    }

    private void initToolBar(CommodityAdapter commodityAdapter, LinearLayoutManager layoutManager) {
        // mutate keeps this alpha change on this toolbar's drawable rather than on shared drawable
        // state; the toolbar starts fully transparent.
        binding.toolbar.getBackground().mutate().setAlpha(0);
        // Full opacity is reached after the header has scrolled up by one screen width.
        final int endOffset = MainApplication.instance().getDisplayMetrics().widthPixels;
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final int firstVisPos = layoutManager.findFirstVisibleItemPosition();
                if (firstVisPos == 0 ) {
                    final View firstVisibleChildView = layoutManager.findViewByPosition(firstVisPos);
                    // How far the header has scrolled above the top of the list, in pixels.
                    final int offset = (-firstVisibleChildView.getTop());
                    int alpha;
                    if (offset <= endOffset) {
                        // Example: on a 1080 px wide screen, an offset of 540 gives alpha 540 *
                        // 255 / 1080 = 127 and a child alpha of 0.5.
                        alpha = offset * 255 / endOffset;
                        setToolbarAlpha(binding.toolbar, alpha);
                        binding.selectRadioGroup.getBackground().mutate().setAlpha(alpha);
                        setChildViewAlpha(binding.selectRadioGroup, (float) offset / endOffset);
                    } else {
                        setToolbarAlpha(binding.toolbar, 255);
                        binding.selectRadioGroup.getBackground().mutate().setAlpha(255);
                        setChildViewAlpha(binding.selectRadioGroup, 1);
                    }
                } else {
                    // Once the header is off screen, the bars stay fully opaque.
                    setToolbarAlpha(binding.toolbar, 255);
                    binding.selectRadioGroup.getBackground().mutate().setAlpha(255);
                    setChildViewAlpha(binding.selectRadioGroup, 1);
                }
                // Both tabs are set on every scroll so that exactly one is checked, and their
                // checked listeners update the waves.
                switch (getState(firstVisPos, commodityAdapter, layoutManager)) {
                    case STATE_INFO:
                        binding.infoRadioBtn.setChecked(true);
                        binding.commodityRadioBtn.setChecked(false);
                        break;
                    default:
                        binding.commodityRadioBtn.setChecked(true);
                        binding.infoRadioBtn.setChecked(false);
                        break;
                }

            }
        });
        getPageDisplay().setCustomUpNavigation(binding.toolbarBackIb);
    }

    private void setToolbarAlpha(Toolbar toolbar, int alpha) {
        if (toolbar != null) {
            toolbar.getBackground().mutate().setAlpha(alpha);
            // The title appears only once the toolbar is at least half opaque, at alpha 128.
            binding.toolbarTitle.setVisibility(alpha < 128 ? View.GONE : View.VISIBLE);
            for (int i = 0;i < toolbar.getChildCount();i++) {
                final View child = toolbar.getChildAt(i);
                if (child instanceof ImageView) {
                    final ImageView imageView = (ImageView) child;
                    // Each icon's backdrop fades in the opposite direction to the toolbar.
                    imageView.getBackground().mutate().setAlpha(255 - alpha);
                    if (alpha < 128) {
                        // Below 128 the white icon fades out: toolbar alpha 0 gives 255, and 100
                        // gives 55.
                        imageView.setImageAlpha(255 - alpha * 2);
                        if (whiteDrawables.get(imageView.getId())!= 0) {
                            imageView.setImageDrawable(ContextCompat.getDrawable(this,whiteDrawables.get(imageView.getId())));
                        }
                    } else {
                        // From 128 the black icon fades back in: 128 gives 0, 200 gives 144, and
                        // 255 gives 254.
                        imageView.setImageAlpha((alpha - 128) * 2);
                        if (blackDrawables.get(imageView.getId())!= 0) {
                            imageView.setImageDrawable(ContextCompat.getDrawable(this,blackDrawables.get(imageView.getId())));
                        }
                    }
                }
            }
        }
    }


    private void setChildViewAlpha(ViewGroup viewGroup, float alpha) {
        for (int i = 0;i < viewGroup.getChildCount();i++) {
            // Only direct children change; the caller sets the group's own background alpha
            // separately.
            viewGroup.getChildAt(i).setAlpha(alpha);
        }
    }

    /**
     * The default is the info state. Example: if the first description row is laid out with its
     * top at 600 px and INFO_TOP is 400 px, the row has not reached the threshold, so the
     * commodity state is returned.
     */
    private int getState(int firstVisPos, CommodityAdapter adapter, LinearLayoutManager linearLayoutManager) {
        int state = STATE_INFO;
        // One header means the description starts at position 1; with no header it starts at 0.
        int infoPos = adapter.getHeaderViewCount();
        View infoView = linearLayoutManager.findViewByPosition(infoPos);
        if (infoView != null) {
            if (infoView.getTop() > INFO_TOP) {
                state = STATE_COMMODITY;
            }
        } else {
            // If that row is not laid out, a first visible position above it means the header
            // still fills the view, so the state is commodity; otherwise the list is past the row
            // and the state is info.
            if (firstVisPos < infoPos) {
                state = STATE_COMMODITY;
            }
        }
        return state;
    }

    private void initToolBarView() {
        // The toolbar grows by the status bar height and its top padding grows by the same amount.
        // It therefore fills the area under the translucent status bar while its contents stay
        // below it.
        getToolbar().getLayoutParams().height += StatusBarCompat.getStatusBarHeight(this);
        getToolbar().setPadding(getToolbar().getPaddingLeft(),
                getToolbar().getPaddingTop() + StatusBarCompat.getStatusBarHeight(this),
                getToolbar().getPaddingRight(),
                getToolbar().getPaddingBottom());
        StatusBarCompat.translucentStatusBar(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_commodity_detail;
    }


    @Override
    protected void onBindActivityView(@NonNull View view) {
        super.onBindActivityView(view);
        binding = DataBindingUtil.bind(view);
    }

    /**
     * Set in onBindActivityView; every view step from setCommodity onward reads the page's views
     * through it.
     */
    ActivityCommodityDetailBinding binding;


    @Override
    public void onAccountChanged(IAccountService<User> sender, User oldUser) {

        // An account change reloads the commodity through the same path as a swipe refresh.
        refreshCommodity();
    }

    @Override
    public void onProfileChanged(IAccountService sender) {

    }

    @Override
    protected void onDestroy() {
        accountService().removeListener(this);
        super.onDestroy();
    }
}
