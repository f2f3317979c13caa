/*
 * Wrapping row of hot search words, each a bordered tappable TextView, with an optional cap on the
 * number of lines. The two setHotWords overloads take plain strings or Hotword items, which may be
 * highlighted. Both clear the old items, hide the layout when given nothing and skip null entries.
 * A tap opens SearchResultActivity with the stored refer name and then notifies the keyword
 * listener. onMeasure trims children beyond maxLines and measures again.
 */
package com.bratanor.dudu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.bratanor.dudu.R;
import com.bratanor.dudu.bean.Hotword;
import com.bratanor.dudu.ui.search.SearchActivity;
import com.bratanor.dudu.ui.search.SearchResultActivity;
import com.bratanor.uilib.bean.StatisticRefer;
import com.bratanor.uilib.util.CommonUtil;

import java.util.List;

public class HotWordsGridLayout extends FlexboxLayout {
    private View.OnClickListener onItemClickListener;
    /**
     * Integer.MAX_VALUE, zero or a negative value all mean no cap, because onMeasure returns early
     * for each of them.
     */
    private int maxLines = Integer.MAX_VALUE;
    private int margin;
    private String mReferName;

    public HotWordsGridLayout(Context context) {
        this(context, null);
    }

    public HotWordsGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotWordsGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFlexDirection(FlexDirection.ROW);
        setFlexWrap(FlexWrap.WRAP);
        setJustifyContent(JustifyContent.FLEX_START);
        // With this 5 dp unit, each item gets 5 dp above and below and 10 dp on its right.
        margin = CommonUtil.dip2px(getContext(), 5);
    }

    public void setHotWords(String[] items, String referName, SearchActivity.OnSearchKeywordChangeListener keywordChangeListener) {
        removeAllViews();
        // The old views are already removed at this point, so an empty call both clears and hides
        // the layout.
        if (items == null || items.length == 0) {
            setVisibility(GONE);
            return;
        }
        // Click handlers read this field at tap time, not when the item is built.
        mReferName = referName;
        setVisibility(VISIBLE);
        for (String item : items) {
            if (item != null) {
                addView(generateItemView(item, false, keywordChangeListener));
            }
        }
    }

    public void setHotWords(Hotword[] items, String referName, SearchActivity.OnSearchKeywordChangeListener keywordChangeListener) {
        removeAllViews();
        if (items == null || items.length == 0) {
            setVisibility(GONE);
            return;
        }
        mReferName = referName;
        setVisibility(VISIBLE);
        for (Hotword item : items) {
            if (item != null) {
                addView(generateItemView(item.getWord(), item.isHighlight(), keywordChangeListener));
            }
        }
    }

    private View generateItemView(String text, boolean highlight, SearchActivity.OnSearchKeywordChangeListener keywordChangeListener) {
        TextView item = new TextView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, margin, margin * 2, margin);
        item.setLayoutParams(layoutParams);
        item.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_13sp));
        item.setTextColor(highlight ? getResources().getColor(R.color.color_f44336) : getResources().getColor(R.color.text_primary));
        item.setBackgroundResource(R.drawable.stroke_round);
        item.setText(text);
        item.setTag(text);
        item.setOnClickListener(v -> {
            // The result screen is started before the listener hears the keyword.
            SearchResultActivity.start(v.getContext(), text, new StatisticRefer.Builder().referId(mReferName).build());
            if (keywordChangeListener != null) {
                keywordChangeListener.keywordChange(text);
            }
        });
        return item;
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Takes effect on the next measure pass; nothing here requests one.
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (maxLines <= 0 || maxLines == Integer.MAX_VALUE) {
            return;
        }
        List<FlexLine> flexLines = getFlexLines();
        // Example: maxLines 2 with lines of 4, 3 and 2 items gives items = 7, so the last 2
        // children are removed. Removed views stay gone until setHotWords rebuilds the list.
        if (flexLines.size() > maxLines) {
            List<FlexLine> showLines = flexLines.subList(0, maxLines);
            int items = 0;
            for (FlexLine showLine : showLines) {
                items += showLine.getItemCount();
            }
            int childCount = getChildCount();
            removeViews(items, childCount - items);
            // The nested measure runs onMeasure again. The line count no longer exceeds maxLines,
            // so that second pass stops, and the unspecified height lets the layout shrink to the
            // kept lines.
            measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }
}
