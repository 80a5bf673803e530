/*
 * Plain view holder for a personal-center row with two icons, four labels and two row layouts; the
 * constructor ignores its view argument, so every field starts null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.view.WeShopPersonalCenterView;

public final class PersonalCenterRowHolder
{
    ImageView iconOne;
    ImageView iconTwo;
    TextView labelFour;
    TextView labelOne;
    TextView labelThree;
    TextView labelTwo;
    LinearLayout rowOne;
    LinearLayout rowTwo;

    PersonalCenterRowHolder(WeShopPersonalCenterView view)
    {
    }
}
