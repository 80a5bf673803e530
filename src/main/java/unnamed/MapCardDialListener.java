/*
 * Click handler that opens the phone dialer with the current card's phone number, using an
 * ACTION_DIAL intent with a tel: URI; the call itself is left for the user to place.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2414455.MapCardActivity;

final class MapCardDialListener implements android.view.View.OnClickListener {

		private MapCardUpdateTask owner;

		MapCardDialListener(MapCardUpdateTask owner) {
			this.owner = owner;
		}

		public final void onClick(View view) {
			owner.activity.startActivity(new Intent("android.intent.action.DIAL",
					Uri.parse("tel:" + MapCardActivity.getCard(owner.activity).phone)));
		}
	}
