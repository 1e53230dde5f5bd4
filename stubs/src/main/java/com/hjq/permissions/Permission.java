// Stand-in for XXPermissions: permission names the app requests.
package com.hjq.permissions;

public final class Permission {

    public static final class Group {

        public static final String[] STORAGE = new String[]{
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
    }
}
