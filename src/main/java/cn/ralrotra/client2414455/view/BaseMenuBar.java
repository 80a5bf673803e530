package cn.ralrotra.client2414455.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

import java.util.ArrayList;

import unnamed.ActionListAdapter;
import unnamed.ImageLoader;
import unnamed.MenuSlideInListener;
import unnamed.MenuSlideOutListener;

/**
 * The bar of a screen's action items, which slides in from the bottom and out again.
 */
public class BaseMenuBar extends LinearLayout {

    /**
     * Set only by setItems, so getActivity and getImageLoader need setItems to have run first.
     */
    private BaseActivity activity;
    private GridView grid;
    private boolean showing = false;
    private boolean animating = false;

    public BaseMenuBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fills the bar with the items; the activity opens the side menu and loads the icons. */
    public final void setItems(BaseActivity activity, ArrayList items, String title) {
        this.activity = activity;
        // The grid is looked up here, not in the constructor, because the bar's children are not
        // yet added while the constructor runs.
        this.grid = (GridView) findViewById(R.id.menu_grid);
        this.grid.setAdapter(new ActionListAdapter(this, activity, items, title));
    }

    public final void toggleMenu() {
        // While a slide runs, a second toggle is ignored. Only setAnimating changes this flag.
        if (animating) {
            return;
        }
        Animation animation;
        if (showing) {
            // Slides down from where it rests by its own height, off the bottom edge.
            animation = new TranslateAnimation(0, 0, 0, getHeight());
            animation.setAnimationListener(new MenuSlideOutListener(this));
        } else {
            // Made visible before sliding in, since setShowing leaves the bar GONE after sliding
            // out and a GONE view draws no animation.
            setVisibility(View.VISIBLE);
            animation = new TranslateAnimation(0, 0, getHeight(), 0);
            animation.setAnimationListener(new MenuSlideInListener(this));
        }
        // Both directions take 300 ms.
        animation.setDuration(300);
        startAnimation(animation);
    }

    /** Slides the bar out, when it shows. */
    public final void collapse() {
        if (showing) {
            toggleMenu();
        }
    }

    public static BaseActivity getActivity(BaseMenuBar bar) {
        return bar.activity;
    }

    public static void setAnimating(BaseMenuBar bar, boolean animating) {
        bar.animating = animating;
    }

    /** Once slid out, the bar is gone. */
    public static void setShowing(BaseMenuBar bar, boolean showing) {
        bar.showing = showing;
        bar.setVisibility(showing ? View.VISIBLE : View.GONE);
    }

    public static ImageLoader getImageLoader(BaseMenuBar bar) {
        return bar.activity.imageLoader;
    }
}
