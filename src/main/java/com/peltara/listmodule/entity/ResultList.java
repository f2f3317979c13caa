/*
 * Holds one page of list data plus paging state, built through the nested Builder, which fills a
 * single ResultList instance and returns that same instance from build(). The static mergeList
 * joins several results into one, and subList slices the data into a new result. Both create their
 * result through Builder, so the new result gets only the fields they set; the others keep Java
 * defaults.
 */
package com.peltara.listmodule.entity;

import android.support.annotation.NonNull;

import java.util.Arrays;

/**
 * 分页网络请求结果
 */
public class ResultList<T> {

    private String emptyMsg;
    private int startIndex;//开始索引
    private int nextIndex;//下一页请求索引
    private int endId;//最后一页的id
    private boolean isEnd;//已经最后一页
    private T[] list;//界面数据
    private int count;//合部数据数量
    private String refreshMsg;
    private int total;//数据总数量



    public int getCount() {
        return count;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getNextIndex() {
        return nextIndex;
    }

    public int getEndId() {
        return endId;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public T[] getList() {
        return list;
    }


    public String getEmptyMsg() {
        return emptyMsg;
    }

    public int getTotal() {
        return total;
    }

    public void setIsEnd(boolean end) {
        this.isEnd = end;
    }

    public void setList(T[] list) {
        this.list = list;
    }

    public String getRefreshMsg() {
        return refreshMsg;
    }

    public void setRefreshMsg(String refreshMsg) {
        this.refreshMsg = refreshMsg;
    }

    /**
     * Returns null when the list is empty or the range is invalid. The range check uses count, not
     * the array length. The end index is exclusive and is clamped to count: with count 5,
     * subList(2, 10) copies indices 2 to 4, while subList(2, 4) copies indices 2 and 3. The new
     * result's count is the copied length.
     */
    public ResultList<T> subList(int start, int end) {
        if (start > getCount() - 1 || getCount() == 0 ||
                end < start || start < 0) {
            return null;
        }
        return new Builder<>(end > getCount() - 1 ? Arrays.copyOfRange(getList(), start, getCount()) :
                Arrays.copyOfRange(getList(), start, end)).build();
    }

    /**
     * Folds the results left to right into one builder. The arrays are concatenated in argument
     * order, isEnd is true if any input is ended, and the counts are summed: inputs with counts 3
     * and 2 give count 5.
     */
    @SafeVarargs
    public static <T> ResultList<T> mergeList(ResultList<T>... list) {
        Builder<T> builder = new Builder<>();
        for (ResultList<T> item : list) {
            builder
                    .appendList(item.list)
                    .isEnd(item.isEnd || builder.resultList.isEnd)
                    .count(item.count + builder.resultList.count);
        }
        return builder.build();
    }

    public static final class Builder<T> {

        ResultList<T> resultList = new ResultList<>();

        public Builder() {
            this(null);
        }

        /**
         * A null array gives count 0; otherwise count starts as the array length and can be
         * replaced later through count().
         */
        public Builder(T[] list) {
            resultList.count = list == null ? 0 : list.length;
            resultList.list = list;
        }

        /**
         * The first append stores the caller's array itself, so the result shares it. Each later
         * append allocates a new, longer array.
         */
        public Builder appendList(@NonNull T[] list) {
            if (resultList.list == null) {
                resultList.list = list;
            } else {
                // The copy keeps the first array's element type.
                T[] temp = Arrays.copyOf(resultList.list, resultList.list.length + list.length);
                System.arraycopy(list, 0, temp, resultList.list.length, list.length);
                resultList.list = temp;
            }
            return this;
        }

        public Builder count(int count) {
            resultList.count = count;
            return this;
        }

        public Builder startIndex(int startIndex) {
            resultList.startIndex = startIndex;
            return this;
        }

        public Builder nextIndex(int nextIndex) {
            resultList.nextIndex = nextIndex;
            return this;
        }

        public Builder isEnd(boolean end) {
            resultList.isEnd = end;
            return this;
        }

        public Builder emptyMsg(String msg) {
            resultList.emptyMsg = msg;
            return this;
        }


        public ResultList<T> build() {
            return resultList;
        }
    }
}
