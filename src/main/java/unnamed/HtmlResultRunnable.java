/*
 * Shows an unsuccessful ApiResult from HtmlLoadRunnable as a dialog. The task is posted to the
 * detail view's handler, so the dialog is built on that handler's thread from the parent's view
 * and activity.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeiboDetailPageView;

final class HtmlResultRunnable implements Runnable {
    private HtmlLoadRunnable parent;
    private ApiResult result;
    /**
     * 根据父任务和请求结果初始化
     *
     * @param parent 父线程对象
     * @param apiResult 请求结果
     */
    HtmlResultRunnable(HtmlLoadRunnable parent, ApiResult apiResult) {
        this.parent = parent;
        result = apiResult;
    }
    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        parent.detailView.showResultDialog(WeiboDetailPageView.getActivity(parent.detailView), result);
    }
}
