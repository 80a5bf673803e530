/*
 * When a detail request completes, hands the data stored on the detail view to its activity's
 * bindPerson, so the activity is bound to the latest stored result.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeiboDetailPageView;

/**
 * 微博详情页对刷新类请求的回调
 *
 */
public final class WeiboDetailCallback implements DetailCallback {
    private WeiboDetailPageView detailView;

    /**
     * 根据详情页初始化
     *
     * @param view 详情页视图
     */
    public WeiboDetailCallback(WeiboDetailPageView view) {
        detailView = view;
    }

    /*
     * (non-Javadoc)
     * @see DetailCallback#onComplete()
     */
    @Override
    public final void onComplete() {
        WeiboDetailPageView.getActivity(detailView).bindPerson(WeiboDetailPageView.getData(detailView));
    }
}
