/*
 * Stores the given Menu on the wrapped ContentShowView and reloads it, passing true only when the
 * view's OrgURL differs from an empty string.
 */
package unnamed;

import android.view.Menu;

import cn.ralrotra.client2414455.view.ContentShowView;

public class ContentShowMenuHolder {

	public final ContentShowView view;
	public ContentShowMenuHolder(ContentShowView paramContentShowView)
		{
			view = paramContentShowView;
		}
	
	 public void updateMenu(Menu paramMenu)
	 {
	    view.mMenu = paramMenu;
	    view.reloadMenu(!view.OrgURL.equals(""));
	 }

}
