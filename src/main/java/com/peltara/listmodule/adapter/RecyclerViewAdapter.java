/*
 * Drives a paged RecyclerView list. Rows of type T come from an Rx request made for each page
 * index, and the adapter lays them out as optional headers, the data rows, one status row
 * (loading, error, empty or end) and optional footers. Binding a loading row starts the request
 * for nextPage. Its result goes through the subscriber into setResultList, which replaces or
 * extends the rows and advances nextPage. A failure goes to setError and shows an error row whose
 * retry turns it back into a loading row. getItemCount, getItemViewType and onBindViewHolder must
 * describe the same layout.
 */
package com.peltara.listmodule.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.peltara.listmodule.entity.ResultList;
import com.peltara.listmodule.view.LoadingItemView;
import com.peltara.listmodule.viewholder.BaseViewHolder;
import com.peltara.listmodule.viewholder.ErrorViewHolder;
import com.peltara.listmodule.viewholder.LoadingViewHolder;
import com.peltara.listmodule.viewholder.PageErrorViewHolder;
import com.peltara.listmodule.viewholder.PageLoadingViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Subclasses supply request, onCreateItemViewHolder and onBindItemViewHolder, and may override the
 * header, footer and status-row hooks; the final RecyclerView methods depend on each other and
 * must be changed together.
 */
@SuppressWarnings({"WeakerAccess", "unused", "SameParameterValue"})
public abstract class RecyclerViewAdapter<T> extends BaseRecyclerViewAdapter {
    // Header and footer view types keep their kind in the top byte and the row offset in the low
    // 24 bits; for example header 2 becomes 0xF0000002, and clearing the masked byte recovers 2.
    public static final int HEADER_FOOTER_TYPE_MASK = 0xFF000000;
    public static final int HEADER_TYPE = 0xF0000000;
    public static final int FOOTER_TYPE = 0x0F000000;
    // Added to every subclass item type, so data rows differ from the small status ids below;
    // small subclass types keep a zero top byte and are never read as headers or footers.
    public static final int ITEM_ID = 0x00F00000;

    // Rows are added without duplicates by appendNewItems and exposed read-only through getList.
    private final ArrayList<T> list = new ArrayList<>();

    // 最新发现的列表项错误(例如下一页加载失败)
    public static final int ERROR_ITEM_ID = 1;
    // 第一页加载失败
    public static final int ERROR_PAGE_ID = 2;
    // 空页面
    public static final int EMPTY_ID = 3;
    // 加载中项
    public static final int LOADING_ITEM_ID = 4;
    // 第一页加载中
    public static final int LOADING_PAGE_ID = 5;
    // 列表底部提示
    public static final int END_ITEM_ID = 6;

    // Set by reset so that the next page-zero result replaces the rows even when they equal the
    // current ones.
    private boolean forceRefresh = false;
    private boolean isError;
    private boolean isEnd;
    // 错误信息
    private String errorMsg;
    // Page index passed to request; zero means the next result replaces the list rather than
    // extending it.
    private int nextPage;

    // When set, the empty row still takes its position but is bound with zero height.
    private boolean disableEmptyViewHolder;
    // When set, first-page loading uses the row-level loading view instead of the full-page one.
    private boolean disablePageLoading;

    private String emptyMsg;


    protected void setEmptyMsg(String emptyMsg) {
        this.emptyMsg = emptyMsg;
    }

    @Override
    public final int getItemCount() {
        // Example: two headers, five rows, not yet at the end, no error: 2 + 0 footers + 1 loading
        // row + 5 = 8.
        int count = 0;

        if (hasHeaderViewHolder()) {
            count += getHeaderViewCount();
        }

        // Footers are counted only once the last page has arrived, so they never sit above a
        // loading row.
        if (isEnd() && hasFooterViewHolder()) {
            count += getFooterViewCount();
        }

        // An empty finished list shows only the empty row, in place of both the data rows and the
        // status row.
        if (isEmpty()) {
            count += 1;
        } else { // 非空状态
            // At most one status row follows the data: error or loading while pages remain, or the
            // end row when finished and no footers exist.
            if (isError() || !isEnd()) {
                // 列表加载失败、下一页加载中
                count += 1;
            } else if (isEnd() && !isEmpty() && isShowItemEmpty()) {
                // 已加载完所有数据
                count += 1;
            }

            count += list.size();
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        // Checks run in layout order: headers, then footers (only at the end), then data rows,
        // then the single status row.
        if (hasHeaderViewHolder() && isPositionInHeaderRange(position)) {
            return getViewTypeForHeader(position);
        }

        if (isEnd() && hasFooterViewHolder() && isPositionInFooterRange(position)) {
            return getViewTypeForFooter(position);
        }

        // From here on, position is relative to the first data row.
        if (hasHeaderViewHolder()) {
            position -= getHeaderViewCount();
        }

        if (position < list.size()) {
            return ITEM_ID + getViewTypeForItem(position);
        } else if (isEmpty()) {
            return EMPTY_ID;
        } else {
            // The full-page variant is chosen only when nothing else is shown: no headers, no
            // footers and no rows.
            if (isError()) {
                return getHeaderViewCount() == 0
                        && getFooterViewCount() == 0
                        && getList().size() == 0 ? ERROR_PAGE_ID : ERROR_ITEM_ID;
            } else if (!isEnd()) {
                // The full-page loading view also requires disablePageLoading to be false.
                return !disablePageLoading
                        && getHeaderViewCount() == 0
                        && getFooterViewCount() == 0
                        && getList().size() == 0 ?
                        LOADING_PAGE_ID : LOADING_ITEM_ID;
            } else if (isEnd() && !isEmpty() && isShowItemEmpty()) {
                return END_ITEM_ID;
            } else {
                throw new RuntimeException("unknown item view type for position:" + position);
            }
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer types carry the row offset, which is handed to the creation hooks.
        if (isHeaderViewType(viewType)) {
            return createHeaderViewHolder(parent, getPositionForHeaderViewType(viewType));
        }

        if (isFooterViewType(viewType)) {
            return createFooterViewHolder(parent, getPositionForFooterViewType(viewType));
        }

        // For most status rows a subclass hook may return null to get the default holder; the
        // empty row relies on onCreateEmptyViewHolder, whose default builds the holder itself.
        if (viewType == LOADING_ITEM_ID) {
            return new LoadingViewHolder(new LoadingItemView(parent.getContext()));
        } else if (viewType == LOADING_PAGE_ID) {
            BaseViewHolder pageLoadingViewHolder = onCreatePageLoadingViewHolder(parent.getContext(), parent);
            return pageLoadingViewHolder != null ? pageLoadingViewHolder : getDefaultPageLoadingViewHolder(parent.getContext(), parent);
        } else if (viewType == ERROR_ITEM_ID) {
            BaseViewHolder itemErrorViewHolder = onCreateItemErrorViewHolder(parent.getContext(), parent);
            return itemErrorViewHolder != null ? itemErrorViewHolder : getDefaultItemErrorViewHolder(parent.getContext(), parent);
        } else if (viewType == ERROR_PAGE_ID) {
            BaseViewHolder pageErrorViewHolder = onCreatePageErrorViewHolder(parent.getContext(), parent);
            return pageErrorViewHolder != null ? pageErrorViewHolder : getDefaultPageErrorViewHolder(parent.getContext(), parent);
        } else if (viewType == EMPTY_ID) {
            return onCreateEmptyViewHolder(parent.getContext(), parent);
        } else if (viewType == END_ITEM_ID) {
            BaseViewHolder endItemViewHolder = onCreateEndItemViewHolder(parent.getContext(), parent);
            return endItemViewHolder != null ? endItemViewHolder : getDefaultBottomItemViewHolder(parent.getContext(), parent);
        }

        // Any other type is a data row; ITEM_ID is removed so the subclass sees the type it
        // returned from getViewTypeForItem.
        return onCreateItemViewHolder(parent.getContext(), parent, viewType - ITEM_ID);
    }


    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // Header positions are passed unchanged; footer positions are converted to an offset from
        // the first footer.
        if (isPositionInHeaderRange(position)) {
            onBindHeaderViewHolder(holder, position);
            return;
        }

        if (isEnd() && isPositionInFooterRange(position)) {
            onBindFooterViewHolder(holder, getOffsetForFootPosition(position));
            return;
        }


        // Status rows are told apart by recomputing the view type for this position.
        switch (getItemViewType(position)) {
            // The page-loading case has no return, so after its bind hook it continues into the
            // loading-row case and also requests the next page.
            case LOADING_PAGE_ID:
                onBindPageLoadingViewHolder(holder);
            // Requesting from bind means that bringing a loading row into view is what loads the
            // next page; loadNext cancels any request still running.
            case LOADING_ITEM_ID:
                loadNext();
                return;
            case ERROR_PAGE_ID:
                onBindPageErrorViewHolder(holder);
                return;
            case ERROR_ITEM_ID:
                onBindItemErrorViewHolder(holder);
                return;
            case EMPTY_ID:
                onBindEmptyViewHolder(holder);
                return;
            case END_ITEM_ID:
                return;
            default:
                // Data rows receive an index into the list, headers excluded.
                onBindItemViewHolder(holder, position - getHeaderViewCount());
        }
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so a row's id changes when rows are inserted or removed before it.
        return position;
    }

    public int getHeaderCount() {
        return getHeaderViewCount();
    }

    @SuppressWarnings("unchecked")
    protected void setResultList(ResultList<T> resultList) {
        // A null result leaves the rows and flags untouched and starts no request.
        if (resultList == null) {
            return;
        }

        // A non-final page with no rows moves to its next index and requests again at once; on
        // page zero the old rows are cleared first so a refresh does not keep stale data.
        if (resultList.getList() != null
                && resultList.getList().length == 0
                && !resultList.isEnd()) {
            if (nextPage == 0) {
                list.clear();
                notifyDataSetChanged();
            }
            nextPage = resultList.getNextIndex();
            loadNext();
        } else {
            if (nextPage == 0) {
                // Page zero replaces the list, but only when the new array differs, the end flag
                // changed, or a forced refresh is pending; an identical first page sends no change
                // notification. Rows may come and go, so the whole data set is announced.
                if (!Arrays.equals(list.toArray(), resultList.getList()) || isEnd != resultList.isEnd() || isForceRefresh()) {
                    list.clear();
                    appendNewItems(list, resultList.getList());
                    notifyDataSetChanged();
                }

                // The end flag, next index and refresh message are updated even when the rows were
                // unchanged.
                isEnd = resultList.isEnd();
                nextPage = resultList.getNextIndex();
                refreshMsg = resultList.getRefreshMsg();
                // The result's empty message replaces the current one only when it is non-empty,
                // so an earlier message otherwise stays.
                if (!TextUtils.isEmpty(resultList.getEmptyMsg())) {
                    setEmptyMsg(resultList.getEmptyMsg());
                }
            } else {
                // The new rows, the status row and the footers may all change, so the whole data
                // set is announced.
                appendNewItems(list, resultList.getList());
                // When this page is the last, the status row becomes the end row or gives way to
                // the footers on the next layout.
                isEnd = resultList.isEnd();
                nextPage = resultList.getNextIndex();
                notifyDataSetChanged();
            }
        }
    }

    // The view cannot be modified; changes go through insertItem, removeItem, setResultList or
    // reset.
    public List<T> getList() {
        return Collections.unmodifiableList(list);
    }

    // Empty only once the end is known; before that a list without rows shows the loading row.
    protected boolean isEmpty() {
        return isEnd && list.size() == 0;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public boolean isError() {
        return isError;
    }

    // The end row appears only when there are no footers, since footers take that place.
    protected boolean isShowItemEmpty() {
        return !hasFooterViewHolder();
    }

    // Keeps the rows and the end flag; the status row becomes an error row on the next layout.
    public void setError(String errorMsg) {
        isError = true;
        this.errorMsg = errorMsg;
        notifyDataSetChanged();
    }

    public int getNextPage() {
        return nextPage;
    }


    // Clearing the flag turns the error row back into a loading row; binding that row calls
    // loadNext with the unchanged nextPage, so the failed page is requested again.
    protected void retry() {
        isError = false;
        notifyDataSetChanged();
    }

    public boolean isHeaderViewHolder(int position) {
        return getHeaderViewCount() > position;
    }


    // Starts over from page zero. With clearPreDataWhenRefreshing false the old rows stay visible
    // until the first page arrives, and forceRefresh makes that page replace them.
    public void reset(boolean clearPreDataWhenRefreshing) {
        abortIfRequesting();
        errorMsg = null;
        nextPage = 0;
        isError = false;
        forceRefresh = true;
        if (clearPreDataWhenRefreshing) {
            list.clear();
            isEnd = false;
            notifyDataSetChanged();
        }
        // The request starts here directly rather than waiting for a loading row to be bound.
        loadNext();
    }

    public void abortIfRequesting() {
    }

    private void releaseRequest() {
    }

    // Indices outside the list are ignored; the notified position adds the header count.
    public void removeItem(int index) {
        if (index >= 0 && index <= list.size() - 1) {
            list.remove(index);
            notifyItemRemoved(index + getHeaderViewCount());
        }
    }

    // Matches stored rows with equals; when none matches, index stays -1 and removeItem(int) does
    // nothing.
    public void removeItem(T item) {
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            T each = list.get(i);
            if (each.equals(item)) {
                index = i;
                break;
            }
        }
        removeItem(index);
    }

    public void insertItem(T item) {
        insertItem(item, list == null ? 0 : list.size());
    }

    // index must lie within 0..size or ArrayList.add throws; a null item is ignored.
    public void insertItem(T item, int index) {
        if (item != null) {
            list.add(index, item);
            // Appending at the end announces the whole data set; inserting elsewhere notifies one
            // position, offset by the headers.
            if (index == list.size() - 1) {
                notifyDataSetChanged();
            } else {
                notifyItemInserted(getHeaderViewCount() + index);
            }
        }
    }

    // Unsubscribing the previous subscription first drops the results of any earlier request, so
    // only the latest page index reaches setResultList. A null observable leaves a running request
    // in place. The return value is always false.
    protected boolean loadNext() {
        Observable<ResultList<T>> observable = request(nextPage);
        if (observable != null) {
            unsubscribe(subscription);
            subscription = observable.subscribe(getSubscriber());
        }
        return false;
    }

    private void unsubscribe(Subscription subscription) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    private Subscription subscription;

    // A new subscriber serves each request; success and failure both end with onRequestFinished.
    private Subscriber<ResultList<T>> getSubscriber() {
        return new Subscriber<ResultList<T>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The exception message becomes the error row text.
                requestFailed(e.getMessage());
            }

            @Override
            public void onNext(ResultList<T> model) {
                // A result without an array counts as a failure with a fixed message rather than
                // as an empty page.
                if (model.getList() == null) {
                    requestFailed("数据格式错误");
                } else {
                    requestSuccess(model);
                }
            }
        };
    }

    private void requestFailed(String msg) {
        setError(msg);
        onRequestFinished();
    }

    private void requestSuccess(ResultList<T> resultList) {
        // setResultList may already have started the next request, for an empty non-final page,
        // before onRequestFinished runs.
        setResultList(resultList);
        onRequestFinished();
    }

    // Skips items already present by equals, so duplicates across pages or within one array are
    // kept once; for example rows [a, b] plus [b, c] give [a, b, c]. A null array adds nothing.
    private void appendNewItems(ArrayList<T> list, T[] newComingArray) {
        if (newComingArray != null) {
            for (T newItem : newComingArray) {
                if (!list.contains(newItem)) {
                    list.add(newItem);
                }
            }
        }
    }

    // Subclass types should be small non-negative values so that adding ITEM_ID keeps them apart
    // from the status ids and the header and footer bytes.
    public int getViewTypeForItem(@SuppressWarnings("UnusedParameters") int position) {
        return 0;
    }

    protected int getHeaderViewCount() {
        return 0;
    }

    protected BaseViewHolder onCreateHeaderViewHolder(@SuppressWarnings("UnusedParameters") ViewGroup parent,
                                                      @SuppressWarnings("UnusedParameters") int position) {
        return null;
    }

    protected void onBindHeaderViewHolder(@SuppressWarnings("UnusedParameters") BaseViewHolder holder,
                                          @SuppressWarnings("UnusedParameters") int position) {
    }

    // Clearing the top byte yields the offset encoded by getViewTypeForHeader; the footer variant
    // below works the same way.
    private int getPositionForHeaderViewType(int viewType) {
        return (~HEADER_FOOTER_TYPE_MASK) & viewType;
    }

    // Requires at least one header, so a type with this top byte is not taken for a header when
    // none exist.
    boolean isHeaderViewType(int viewType) {
        return hasHeaderViewHolder() && (viewType & HEADER_FOOTER_TYPE_MASK) == HEADER_TYPE;
    }

    private int getViewTypeForHeader(int position) {
        return HEADER_TYPE | position;
    }


    protected boolean isPositionInHeaderRange(int position) {
        return getHeaderViewCount() > position;
    }

    private boolean hasHeaderViewHolder() {
        return getHeaderViewCount() > 0;
    }


    private BaseViewHolder createHeaderViewHolder(ViewGroup parent, int position) {
        BaseViewHolder viewHolder = onCreateHeaderViewHolder(parent, position);
        if (viewHolder == null) {
            throw new RuntimeException("postion = " + position + ":HeaderViewHolder can't be null");
        }
        return viewHolder;
    }

    // Counts the status or empty row. Example: 1 header, 3 rows, 2 footers, finished without
    // error: 6 - 1 - 2 - 3 = 0.
    private int getOtherViewCount() {
        return getItemCount() - getHeaderViewCount() - getFooterViewCount() - list.size();
    }

    protected int getFooterViewCount() {
        return 0;
    }

    // Continuing that example, position 4 gives 4 - 1 - 3 - 0 = 0, the first footer; data
    // positions give negative offsets.
    protected int getOffsetForFootPosition(int position) {
        return position - getHeaderViewCount() - list.size() - getOtherViewCount();
    }

    boolean isFooterViewType(int viewType) {
        return hasFooterViewHolder() && (viewType & HEADER_FOOTER_TYPE_MASK) == FOOTER_TYPE;
    }

    private int getPositionForFooterViewType(int viewType) {
        return (~HEADER_FOOTER_TYPE_MASK) & viewType;
    }


    // A negative offset means the position lies before the footers.
    private int getViewTypeForFooter(int position) {
        int positionOffset = getOffsetForFootPosition(position);
        if (positionOffset < 0) {
            throw new RuntimeException("unknown footer view type for position:" + position);
        }
        return FOOTER_TYPE | positionOffset;
    }


    // Callers in this class pair this with isEnd, since footers are counted only then.
    public boolean isPositionInFooterRange(int position) {
        int positionOffset = getOffsetForFootPosition(position);
        return positionOffset >= 0 && getFooterViewCount() > positionOffset;
    }

    private boolean hasFooterViewHolder() {
        return getFooterViewCount() > 0;
    }

    // Header and footer hooks must return a holder; null throws with the offset in the message.
    private BaseViewHolder createFooterViewHolder(ViewGroup parent, int position) {
        BaseViewHolder viewHolder = onCreateFooterViewHolder(parent, position);
        if (viewHolder == null) {
            throw new RuntimeException("postion = " + position + ":FooterViewHolder can't be null");
        }
        return viewHolder;
    }

    protected BaseViewHolder onCreateFooterViewHolder(@
            SuppressWarnings("UnusedParameters") ViewGroup parent,
                                                      @
                                                              SuppressWarnings("UnusedParameters") int position) {
        return null;
    }

    protected void onBindFooterViewHolder(@SuppressWarnings("UnusedParameters") BaseViewHolder holder,
                                          @SuppressWarnings("UnusedParameters") int position) {
    }

    // Returning null skips the request; the observable delivers a ResultList with the page's rows,
    // end flag and next index.
    protected abstract Observable<ResultList<T>> request(int nextPage);

    // Runs after each success or failure has been applied to the adapter.
    @CallSuper
    protected void onRequestFinished() {

    }

    protected abstract BaseViewHolder onCreateItemViewHolder(Context context, ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(BaseViewHolder holder, int position);

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    protected BaseViewHolder onCreateEmptyViewHolder(Context context, ViewGroup parent) {
        return getDefaultEmptyViewHolder(context, parent);
    }

    // Zero height hides the empty row without changing the item count or positions.
    protected void onBindEmptyViewHolder(BaseViewHolder emptyViewHolder) {
        if (disableEmptyViewHolder) {
            emptyViewHolder.itemView.getLayoutParams().height = 0;
        }
    }

    public void setDisablePageLoading(boolean disablePageLoading) {
        this.disablePageLoading = disablePageLoading;
    }

    public void setDisableEmptyViewHolder(boolean disableEmptyViewHolder) {
        this.disableEmptyViewHolder = disableEmptyViewHolder;
    }

    // The text is emptyMsg at creation time; setEmptyMsg does not pass later values to holders
    // already created.
    private BaseViewHolder getDefaultEmptyViewHolder(Context context, ViewGroup parent) {
        final DefaultEmptyPageViewHolder emptyViewHolder = new DefaultEmptyPageViewHolder(context, parent);
        emptyViewHolder.setEmptyText(emptyMsg);
        return emptyViewHolder;
    }

    private BaseViewHolder getDefaultBottomItemViewHolder(Context context, ViewGroup parent) {
        return new DefaultBottomItemViewHolder(context, parent);
    }

    protected BaseViewHolder onCreatePageLoadingViewHolder(Context context, ViewGroup parent) {
        return null;
    }

    protected BaseViewHolder onCreateEndItemViewHolder(Context context, ViewGroup parent) {
        return null;
    }

    protected void onBindPageLoadingViewHolder(BaseViewHolder viewHolder) {
    }

    private BaseViewHolder getDefaultPageLoadingViewHolder(Context context, ViewGroup parent) {
        return new PageLoadingViewHolder(context, parent);
    }

    protected BaseViewHolder onCreateItemErrorViewHolder(Context context, ViewGroup parent) {
        return null;
    }

    // Only ErrorViewHolder instances get the message and the retry action; other holders have to
    // call retry themselves.
    protected void onBindItemErrorViewHolder(BaseViewHolder viewHolder) {
        if (viewHolder instanceof ErrorViewHolder) {
            ((ErrorViewHolder) viewHolder).setRetry(errorMsg, () -> retry());
        }
    }

    private BaseViewHolder getDefaultItemErrorViewHolder(Context context, ViewGroup parent) {
        return ErrorViewHolder.create(context);
    }

    protected BaseViewHolder onCreatePageErrorViewHolder(Context context, ViewGroup parent) {
        return null;
    }

    // As for row errors, but only the retry action is passed, with no message.
    protected void onBindPageErrorViewHolder(BaseViewHolder viewHolder) {
        if (viewHolder instanceof PageErrorViewHolder) {
            ((PageErrorViewHolder) viewHolder).setRetry(() -> retry());
        }
    }

    private BaseViewHolder getDefaultPageErrorViewHolder(Context context, ViewGroup parent) {
        return new PageErrorViewHolder(context, parent);
    }

    private String refreshMsg;

    // Cancels a running request so that no later result or error reaches the adapter.
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    protected int getListCount() {
        return getList().size();
    }

    // Holds the refresh message from the last page-zero result.
    protected String getRefreshMsg() {
        return refreshMsg;
    }
}
