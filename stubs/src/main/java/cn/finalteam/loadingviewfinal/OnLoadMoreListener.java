// Stand-in for loadingviewfinal: called when the list is scrolled to its end.
package cn.finalteam.loadingviewfinal;

public interface OnLoadMoreListener {

    void loadMore();
}
