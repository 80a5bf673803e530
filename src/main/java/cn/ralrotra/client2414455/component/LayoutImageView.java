package cn.ralrotra.client2414455.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ralrotra.client2414455.BaseActivity;

import java.util.ArrayList;

import unnamed.DialogHelper;

/**
 * A post's pictures in rows of three square cells.
 */
public class LayoutImageView extends ViewGroup {

    private static final int COLUMNS = 3;

    public LayoutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows one cell for each image address, loaded by the activity's image loader. */
    public final void setImageResource(BaseActivity activity, ArrayList images) {
        removeAllViews();
        for (Object url : images) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image);
            activity.imageLoader.loadImage(activity, DialogHelper.buildImageUrl(activity, (String) url, 0, 0), image, activity.defaultImage, 0, 0, null, 0);
        }
    }

    private int cellSize(int width) {
        return (width - getPaddingLeft() - getPaddingRight()) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, rows * cell + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % COLUMNS) * cell;
            int top = getPaddingTop() + (i / COLUMNS) * cell;
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
