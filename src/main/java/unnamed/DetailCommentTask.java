package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopDetailPageView;

/**
 * Loads the latest three comments of the product that the activity shows, for its preview.
 */
public final class DetailCommentTask extends AsyncTask<Object, Object, Object> {

    private final BaseActivity activity;
    private final WeShopDetailPageView view;

    public DetailCommentTask(BaseActivity activity) {
        this.activity = activity;
        // The view is looked up once, when the task is made, so the activity must already hold
        // detail_page.
        this.view = (WeShopDetailPageView) activity.findViewById(R.id.detail_page);
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            // Page 1 with a page size of 3 gives the three latest comments.
            return DialogHelper.loadCommentPage(activity, "&ItemID=" + WeShopDetailPageView.getItemId(view), 1, 3);
        } catch (Exception e) {
            DialogHelper.logError("DetailCommentTask", "not loaded", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        // A failed request returns null. Null or a failed status leaves the preview as it was.
        PageDataHolder page = (PageDataHolder) result;
        if (page != null && page.status.success) {
            view.showComments(page.items);
        }
    }
}
