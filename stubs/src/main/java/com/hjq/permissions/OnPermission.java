// Stand-in for XXPermissions: the app's callback for a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    void hasPermission(List<String> granted, boolean all);

    void noPermission(List<String> denied, boolean never);
}
