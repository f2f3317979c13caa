/*
 * Wraps a load result as one of three states, plus optional data and an optional message. The
 * constructor is private, so instances only come from the success, error and loading factories,
 * and all fields are final.
 */
package com.bratanor.dudu.bean;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class LiveStatus<T> {
    public static final int LOADING = 0;
    public static final int SUCCESS = 1;
    public static final int ERROR = 2;
    public final int status;
    @Nullable
    public final T data;
    @Nullable
    public final String message;

    private LiveStatus(int status, @Nullable T data,
                       @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    /**
     * The message is always null on success. On error the given text is kept, and data may also be
     * kept.
     */
    public static <T> LiveStatus<T> success(@NonNull T data) {
        return new LiveStatus<>(SUCCESS, data, null);
    }

    public static <T> LiveStatus<T> error(String msg, @Nullable T data) {
        return new LiveStatus<>(ERROR, data, msg);
    }

    public static <T> LiveStatus<T> loading(@Nullable T data) {
        return new LiveStatus<>(LOADING, data, null);
    }
}
