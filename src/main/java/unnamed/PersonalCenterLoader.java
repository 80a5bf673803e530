/*
 * Sends the add-favorite request for the page's query parameter through DialogHelper. A successful
 * status posts PersonalCenterUpdater to the view's handler, a failed status does nothing, and
 * exceptions are only printed.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopPersonalCenterView;

public final class PersonalCenterLoader implements Runnable {
	
	/**
	 * Package-visible so that PersonalCenterUpdater can reach the view.
	 */
	final WeShopPersonalCenterView view;
	
	public PersonalCenterLoader(WeShopPersonalCenterView v) {
		view = v;
	}
	
	@Override
	public final void run() {
		try 
		{
			FavoriteResponse resp = DialogHelper.addFavorite(WeShopPersonalCenterView.getActivity(view), WeShopPersonalCenterView.getPage(view).query.param);
			
			if (resp.status.success) {
				WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterUpdater(this, resp));
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
}
