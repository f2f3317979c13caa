package com.bratanor.uilib.util;

import java.lang.reflect.Array;

public class ArrayUtils {

    public interface CopyArrayConvert<F, T> {
        T convert(F from);
    }

    /**
     * True for null or empty.
     */
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * One array of the given type holding the arrays' items in order.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] concat(Class<T[]> type, T[]... arrays) {
        int length = 0;
        for (T[] array : arrays) {
            length += array.length;
        }
        T[] result = (T[]) Array.newInstance(type.getComponentType(), length);
        int position = 0;
        for (T[] array : arrays) {
            System.arraycopy(array, 0, result, position, array.length);
            position += array.length;
        }
        return result;
    }

    /**
     * Items from (inclusive) to to (exclusive), each converted into an array of newType.
     */
    @SuppressWarnings("unchecked")
    public static <F, T> T[] copyOfRange(F[] original, int from, int to, Class<? extends T[]> newType,
                                         CopyArrayConvert<F, T> convert) {
        T[] copy = (T[]) Array.newInstance(newType.getComponentType(), to - from);
        for (int i = from; i < to; i++) {
            copy[i - from] = convert.convert(original[i]);
        }
        return copy;
    }
}
