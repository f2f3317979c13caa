/*
 * Collects key and value pairs, sorts them, and passes them as one flat array to the native
 * encrypt method from the apiencrypt library. sign returns what that method produces.
 */
package com.peltara.servicemodule.http.interceptor;

import android.content.Context;
import android.support.v4.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ApiEncrypt {
    private ArrayList<Pair<String, String>> paramsList = new ArrayList<Pair<String, String>>();

    public void put(String key, String value) {
        // A pair with a null key or a null value is skipped. Repeated keys are kept as separate
        // pairs.
        if (key != null && value != null) {
            paramsList.add(Pair.create(key, value));
        }
    }

    String sign() throws Exception {
        // Sorting by key and then by value makes the result independent of the order pairs were
        // added. For example (b,1), (a,2), (a,1) becomes (a,1), (a,2), (b,1).
        Collections.sort(paramsList, new Comparator<Pair<String, String>>() {
            public int compare(Pair<String, String> o1, Pair<String, String> o2) {
                int k = o1.first.compareTo(o2.first);
                if (k == 0) {
                    return o1.second.compareTo(o2.second);
                }
                return k;
            }
        });

        // The array is laid out as key, value, key, value. The three sorted pairs above give
        // [a,1,a,2,b,1].
        String[] params = new String[paramsList.size() * 2];

        for (int i = 0; i < paramsList.size(); i++) {
            Pair<String, String> param = paramsList.get(i);
            params[i * 2] = param.first;
            params[i * 2 + 1] = param.second;
        }

        return encrypt(params);
    }

    static {
        // Runs once when the class loads. The native methods need this library loaded before they
        // can be called.
        System.loadLibrary("apiencrypt");
    }

    public static native void init(Context context);

    public native String encrypt(String[] params);
}
