/*
 * Fills the map card views from the activity's loaded card. It requests the logo image at the
 * activity's image width and height, and it sets the title, product, reward and phone texts. It
 * then makes the dial area open the dialer and sets the header title. It reads the views
 * registered by MapCardLayout, so it must run after that constructor and, since it changes views,
 * on the UI thread.
 */
package unnamed;

import cn.ralrotra.client2414455.MapCardActivity;

public final  class MapCardUpdateTask implements Runnable {

		final MapCardActivity activity;
		
		public MapCardUpdateTask(MapCardActivity owner) {
			this.activity = owner;
		}

		public final void run() {
			
			// The same width and height both build the image URL and size the loaded image, with
			// the activity's defaultImage passed alongside.
			activity.imageLoader
			.loadImage(this.activity, DialogHelper.buildImageUrl(this.activity,
					MapCardActivity.getCard(this.activity).logoUrl, MapCardActivity.getImageWidth(this.activity),
					MapCardActivity.getImageHeight(this.activity)),
					MapCardActivity.getLogoView(this.activity),
					this.activity.defaultImage, MapCardActivity.getImageWidth(this.activity), MapCardActivity.getImageHeight(this.activity),
					null, 0);
			MapCardActivity.getTitleView(this.activity)
					.setText(MapCardActivity.getCard(this.activity).title);
			MapCardActivity.getProductNameView(this.activity)
					.setText(MapCardActivity.getCard(this.activity).productName);
			MapCardActivity.getRewardNameView(this.activity)
					.setText(MapCardActivity.getCard(this.activity).rewardName);
			MapCardActivity.getPhoneView(this.activity)
					.setText(MapCardActivity.getCard(this.activity).phone);
			MapCardActivity.getDialLayout(this.activity)
					.setOnClickListener(new MapCardDialListener(this));
			this.activity.setHeaderTitle(MapCardActivity.getCard(this.activity).title);
		}
	}
