/*
 * Answers a reload request by calling WeiboDetailPageView.reload with the detail view and its own
 * activity, so the page loads its content again.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeiboDetailPageView;

/**
 * 微博详情页对加载类请求的回调
 *
 */
public final class WeiboDetailRefreshCallback implements LoadCallback {
    private WeiboDetailPageView detailView;
    
    /**
     * 根据详情页初始化
     *
     * @param view 详情页视图
     */
    public WeiboDetailRefreshCallback(WeiboDetailPageView view) {
        detailView = view;
    }
    
    /*
     * (non-Javadoc)
     * @see LoadCallback#onReload()
     */
    @Override
    public final void onReload() {
        // 刷新
        WeiboDetailPageView.reload(detailView, WeiboDetailPageView.getActivity(detailView));
    }
}
