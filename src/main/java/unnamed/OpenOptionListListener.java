/*
 * Opens OptionListActivity from the user-info view's activity, marked as extended and as coming
 * from the user-info page, and waits for its result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2414455.OptionListActivity;
import cn.ralrotra.client2414455.view.WeShopUserInfoView;

/**
 * 响应点击事件，打开选项列表
 *
 */
public final class OpenOptionListListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;

    /**
     * 通过视图初始化
     *
     * @param view WeShopUserInfoView
     */
    public OpenOptionListListener(WeShopUserInfoView view) {
        userInfoView = view;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(WeShopUserInfoView.getActivity(userInfoView), OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("isFromUserInfo", true);
        // HideAccount is added only for the strings "1" (true) and "0" (false); any other value
        // leaves the extra out.
        if (WeShopUserInfoView.getHideAccount(userInfoView).equals("1"))
            intent.putExtra("HideAccount", true);
        else if (WeShopUserInfoView.getHideAccount(userInfoView).equals("0"))
            intent.putExtra("HideAccount", false);
        // Request code 60234 is handed back to the activity's onActivityResult, so this reply can
        // be told apart from others.
        WeShopUserInfoView.getActivity(userInfoView).startActivityForResult(intent, 60234);
    }
}
