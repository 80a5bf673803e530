/*
 * Handles a tap by creating an ActionItem of type 241, recording that type on the user-info view,
 * and launching the item through ActionLauncher from the view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopUserInfoView;

/**
 * 设置筛选类型并启动对应动作
 *
 */
public final class RequestClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;
    
    /**
     * 通过视图初始化
     *
     * @param view WeShopUserInfoView
     */
    public RequestClickListener(WeShopUserInfoView view) {
        userInfoView = view;
    }
    
    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View view) {
        ActionItem item = new ActionItem();
        item.actionType = 241;
        WeShopUserInfoView.setActionType(userInfoView, 241);
        // Unlike the filter listeners, no actionParam is set and no FilterLoadTask is used.
        ActionLauncher.launch(WeShopUserInfoView.getActivity(userInfoView), item, null);
    }
}
