/*
 * Handles a tap on filter 3: builds an ActionItem of type 232 with parameter FilterType=3, records
 * the same type on the user-info view, and starts a FilterLoadTask from the view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopUserInfoView;

/**
 * 响应点击过滤器3事件
 *
 */
public final class FilterThreeClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;
    
    /**
     * 通过视图构造
     *
     * @param view WeShopUserInfoView
     */
    public FilterThreeClickListener(WeShopUserInfoView view) {
        userInfoView = view;
    }
    
    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View view) {
        ActionItem item = new ActionItem();
        item.actionType = 232;
        WeShopUserInfoView.setActionType(userInfoView, 232);
        item.actionParam = "FilterType=3"; //$NON-NLS-1$
        // The arguments after the item are the same in each filter listener; only the FilterType
        // value differs.
        new FilterLoadTask(WeShopUserInfoView.getActivity(userInfoView), item, 1, null, null, null).execute();
    }
}
