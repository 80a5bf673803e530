/*
 * Loads the user's avatar into the avatar view, sized to 70 dp.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopUserInfoView;

public final class LoadAvatarTask
  implements Runnable
{
  private WeShopUserInfoView userInfoView;

  public LoadAvatarTask(WeShopUserInfoView userInfoView)
  {
    this.userInfoView = userInfoView;
  }

  public final void run()
  {
    // The same converted 70 dp value is passed three times: to build the image URL and as the
    // target width and height.
    WeShopUserInfoView.getActivity(this.userInfoView).imageLoader.loadImage(WeShopUserInfoView.getActivity(this.userInfoView), DialogHelper.buildImageUrl(WeShopUserInfoView.getActivity(this.userInfoView), WeShopUserInfoView.getUserInfo(this.userInfoView).avatarUrl, AppUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F)), WeShopUserInfoView.getAvatarView(this.userInfoView), null, AppUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F), AppUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F), null, 0);
  }
}
