/*
 * Loads the detail content for the page's current request and shows it. The view's loading flag
 * makes a run that starts while another is in flight do nothing. On success the content is
 * rendered and the progress dialog is dismissed directly. An unsuccessful ApiResult or a thrown
 * exception clears the flag and posts a runnable to the view's handler to report the problem.
 * Every path that reaches the load clears the flag, so a later run can start again.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeiboDetailPageView;

/**
 * 启动HTML读取
 *
 */
public final class HtmlLoadRunnable implements Runnable {

    /**
     * This field is package-visible so that HtmlResultRunnable can reach the view through its
     * parent.
     */
    final WeiboDetailPageView detailView;

    /**
     * 根据父组件初始化
     *
     * @param view 父组件
     */
    public HtmlLoadRunnable(WeiboDetailPageView view) {
        detailView = view;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        if (!WeiboDetailPageView.isLoading(detailView)) {
            WeiboDetailPageView.setLoading(detailView, true);

            DialogHelper.log("ZhuiDebug", "StartLoadingHtml"); //$NON-NLS-1$ //$NON-NLS-2$
            try {
                // The result is stored on the view first and then read back with getData, so both
                // the success check and the shown content come from the stored copy.
                WeiboDetailPageView.setData(detailView, DialogHelper.loadPersonDetail(
                        WeiboDetailPageView.getActivity(detailView),
                        WeiboDetailPageView.getRequest(detailView).zid, 
                        WeiboDetailPageView.getRequest(detailView).actionId, "", WeiboDetailPageView.getRequest(detailView).actionParam, 1, 0, "", "", 200,  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$
                        WeiboDetailPageView.getRequest(detailView), true));
                DialogHelper.log("ZhuiDebug", "EndLoadingHtml"); //$NON-NLS-1$ //$NON-NLS-2$
    
                if(!WeiboDetailPageView.getData(detailView).result.success) {
                    final ApiResult status = WeiboDetailPageView.getData(detailView).result;
                    // On failure the flag is cleared, so that Submit can load again, and the error
                    // is shown on the handler's thread, which closes the progress dialog.
                    WeiboDetailPageView.setLoading(detailView, false);
                    WeiboDetailPageView.getHandler(detailView).post(new HtmlResultRunnable(this, status));
                } else {
                    WeiboDetailPageView.showResult(detailView, WeiboDetailPageView.getActivity(detailView), WeiboDetailPageView.getData(detailView).detail.content);
                    WeiboDetailPageView.setLoading(detailView, false);
                    WeiboDetailPageView.getProgressDialog(detailView).dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
                WeiboDetailPageView.setLoading(detailView, false);
                // Unlike the unsuccessful-result branch, this branch dismisses the dialog here,
                // before the error runnable is posted.
                WeiboDetailPageView.getProgressDialog(detailView).dismiss();
                WeiboDetailPageView.getHandler(detailView).post(new ErrorDialogRunnable(this, e));
            }
        }
    }
}
