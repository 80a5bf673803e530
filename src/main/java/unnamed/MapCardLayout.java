/*
 * Inflates the mapcard layout and registers its logo, title, product name, phone, reward name and
 * dial views with the activity through MapCardActivity's static setters. It then starts loading.
 * The setters run first so that code showing the loaded card, such as MapCardUpdateTask, can read
 * these views back through the matching getters.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.MapCardActivity;
import cn.ralrotra.client2414455.R;

public final class  MapCardLayout extends LinearLayout {

	public MapCardLayout(
			MapCardActivity paramMapCardActivity,
			final Context context) {
		super(context);
		inflate(context, R.layout.mapcard, this);
		MapCardActivity.setLogoView(paramMapCardActivity, (ImageView) findViewById(R.id.littleLogo));
		MapCardActivity.setTitleView(paramMapCardActivity, (TextView) findViewById(R.id.ldTitle));
		MapCardActivity.setProductNameView(paramMapCardActivity, (TextView) findViewById(R.id.proname));
		MapCardActivity.setPhoneView(paramMapCardActivity, (TextView) findViewById(R.id.phonenum));
		MapCardActivity.setRewardNameView(paramMapCardActivity, (TextView) findViewById(R.id.rewname));
		MapCardActivity.setDialLayout(paramMapCardActivity, (RelativeLayout) findViewById(R.id.dia));
		MapCardActivity.startLoading(paramMapCardActivity);
	}
}
