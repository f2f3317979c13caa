/*
 * Maps each user group to a numeric code and a display name. fromType converts a code back to a
 * group.
 */
package com.peltara.servicemodule.Ibean;

import android.support.annotation.Nullable;

/**
 * 用户版本类别
 */
public enum UserGroup {
    Male(1, "男生版"),
    Female(2, "女生版");

    private int type;
    private String typeName;

    UserGroup(int type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public int type() {
        return type;
    }

    public String typeName() {
        return typeName;
    }


    /**
     * Returns the first group whose code matches. Any other code, such as 0 or 3, returns Female,
     * so every input gives a non-null result.
     */
    @Nullable
    public static UserGroup fromType(int type) {
        for (UserGroup group : UserGroup.values()) {
            if (group.type == type) {
                return group;
            }
        }
        return Female;
    }
}
