// Stand-in for loadingviewfinal: the refresh listener the app extends.
package cn.finalteam.loadingviewfinal;

public abstract class OnDefaultRefreshListener {

    public abstract void onRefreshBegin(PtrFrameLayout frame);
}
