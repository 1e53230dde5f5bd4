// Stand-in for the chanven pull-to-refresh (cptr): the refresh handler the app extends.
package com.chanven.lib.cptr;

public abstract class PtrDefaultHandler {

    public abstract void onRefreshBegin(PtrFrameLayout frame);
}
