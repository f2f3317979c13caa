/*
 * A compound view that wraps an EditText, a search button and a clear button inflated from
 * view_search_bar. The search button, the Enter key and the IME search action all call search(),
 * which sends the typed text to OnSearchListener or, when the field is empty, the stored hint. The
 * constructor only reads the XML flags; onFinishInflate looks up the children and applies the
 * flags once those children exist. While a bar-click listener is set, the bar takes every touch
 * itself and behaves as one clickable area.
 */
package com.bratanor.dudu.ui.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bratanor.dudu.R;
import com.bratanor.dudu.base.application.MainApplication;

public class SearchBar extends ConstraintLayout {
    private OnSearchListener onSearchListener;
    private EditText searchEditText;
    private TextView searchButton;
    /**
     * These three flags default to true when the attribute is absent; setCursorVisible and
     * setEnableSearchButton apply them in onFinishInflate.
     */
    private boolean enableSearchButton;
    private boolean enableClearButton;
    private boolean cursorVisible;
    /**
     * Set only through setSearchHint. The config hint that onFinishInflate puts on the EditText is
     * not stored here, so until setSearchHint runs, an empty search does nothing.
     */
    private String searchHint;

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TypedArray is recycled as soon as the flags are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchBar, defStyleAttr, 0);
        enableClearButton = typedArray.getBoolean(R.styleable.SearchBar_enableClearButton, true);
        enableSearchButton = typedArray.getBoolean(R.styleable.SearchBar_enableSearchButton, true);
        cursorVisible = typedArray.getBoolean(R.styleable.SearchBar_searchCursorVisible, true);
        typedArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.view_search_bar, this, true);
    }

    /**
     * Three cases: empty text with a stored hint sends the hint; non-empty text sends the text;
     * empty text with no hint, or no listener, does nothing.
     */
    public void search() {
        String keyWord = searchEditText.getText().toString();
        if (TextUtils.isEmpty(keyWord) && searchHint != null && onSearchListener != null) {
            onSearchListener.onSearch(searchHint);
        } else if (!TextUtils.isEmpty(keyWord) && onSearchListener != null) {
            onSearchListener.onSearch(keyWord);
        }
    }

    /**
     * Used to run a search from code: the text is shown first, then handled as if it had been
     * typed.
     */
    public void search(String searchText) {
        setSearchText(searchText);
        search();
    }

    public void setSearchText(String searchText) {
        searchEditText.setText(searchText);
        // Moves the cursor to the end of the new text; skipped for null or empty text, where there
        // is no length to use.
        if (!TextUtils.isEmpty(searchText)) {
            searchEditText.setSelection(searchText.length());
        }
    }

    public void setOnSearchListener(OnSearchListener searchListener) {
        onSearchListener = searchListener;
    }

    public void setCursorVisible(boolean visible) {
        cursorVisible = visible;
        searchEditText.setCursorVisible(visible);
    }

    public void setEnableSearchButton(boolean enableSearchButton) {
        this.enableSearchButton = enableSearchButton;
        searchButton.setVisibility(enableSearchButton ? VISIBLE : GONE);
    }

    /**
     * Null is ignored, so the previous hint stays both on screen and in searchHint.
     */
    public void setSearchHint(@Nullable String hintStr) {
        if (hintStr != null) {
            searchHint = hintStr;
            searchEditText.setHint(hintStr);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        searchButton = findViewById(R.id.search_tv);
        searchButton.setOnClickListener(v -> search());
        searchEditText = findViewById(R.id.search_et);
        // Returns false so the key event is not consumed and the EditText still handles it.
        searchEditText.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                search();
            }
            return false;
        });
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            final boolean handled;
            // Only the search action counts as handled; other IME actions keep their default
            // behaviour.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                handled = true;
            } else {
                handled = false;
            }
            return handled;
        });
        // With the clear button disabled it is hidden and gets no listener.
        if (enableClearButton) {
            findViewById(R.id.clear).setOnClickListener(v -> searchEditText.setText(""));
        } else {
            findViewById(R.id.clear).setVisibility(View.GONE);
        }
        // The flags read in the constructor take effect here, because the child views are only
        // found in this method.
        setCursorVisible(cursorVisible);
        setEnableSearchButton(enableSearchButton);
        setOnClickListener(v -> {
                    if (onSearchBarClickListener != null) {
                        onSearchBarClickListener.onClick(v);
                    }
                }
        );

        // Overrides the layout's hint with the config's search word; searchHint is left unchanged.
        if (MainApplication.instance().configService().config() != null) {
            searchEditText.setHint(MainApplication.instance().configService().config().getSearchWord());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true while a bar-click listener is set routes all touches to the bar itself,
        // so the EditText never takes focus and the listener set in onFinishInflate fires for a
        // tap anywhere on the bar.
        return onSearchBarClickListener != null || super.onInterceptTouchEvent(ev);
    }


    private View.OnClickListener onSearchBarClickListener;

    public void setOnSearchBarClickListener(@Nullable View.OnClickListener l) {
        this.onSearchBarClickListener = l;
    }

    final public EditText getSearchEditText() {
        return searchEditText;
    }

    interface OnSearchListener {
        void onSearch(String searchText);
    }
}
