/*
 * Lets the user drag a floating toolbar up and down, and treats a touch without a drag as a back
 * press. Down records the raw Y and resets the drag state, and move shifts the toolbar and the
 * menu together. Up goes back in history, or closes the activity, unless a drag happened.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2414455.view.ContentShowView;

public final class ToolbarTouchListener implements View.OnTouchListener
{
  public ToolbarTouchListener(ContentShowView contentView)
  {
    this.contentView = contentView;
  }

  private ContentShowView contentView;

  @Override
  public boolean onTouch(View v, MotionEvent event)
  {
    switch (event.getAction())
    {
      case MotionEvent.ACTION_DOWN:
        contentView.webviewtool_y = (int) event.getRawY();
        contentView.canscroll = true;
        contentView.change = false;
        break;
      case MotionEvent.ACTION_MOVE:
        // dy is measured from the last Y where the toolbar actually moved, so small moves add up.
        // Starting at 300, raw Y 303 does nothing, while 308 moves the toolbar 8 pixels and resets
        // the base to 308.
        int dy = (int) event.getRawY() - contentView.webviewtool_y;
        int left = v.getLeft();
        int menuLeft = contentView.menu.getLeft();
        int top = v.getTop() + dy;
        int right = v.getRight();
        int menuRight = contentView.menu.getRight();
        int bottom = v.getBottom() + dy;

        if (contentView.canscroll)
        {
          // 移动超过5像素才拖动工具条，并限制在屏幕内
          if (Math.abs(top - v.getTop()) > 5
              || Math.abs(bottom - v.getBottom()) > 5)
          {
            // Keeps the toolbar on screen: a top of -20 becomes 0 with bottom at the view's
            // height, and a bottom past screenHeight is pinned there with top recomputed.
            if (top < 0)
            {
              top = 0;
              bottom = top + v.getHeight();
            }
            if (bottom > contentView.screenHeight)
            {
              bottom = contentView.screenHeight;
              top = bottom - v.getHeight();
            }
            v.layout(left, top, right, bottom);
            // The menu gets the same top and bottom so it stays level with the toolbar.
            contentView.menu.layout(menuLeft, top, menuRight, bottom);
            contentView.webviewtool_y = (int) event.getRawY();
            contentView.change = true;

          }
        }
        break;
      case MotionEvent.ACTION_UP:
        if (!contentView.change)
        {
          if (contentView.historyback.size() > 1)
          {
            contentView.back();

          }
          else
          {
            contentView.context.finish();
          }
        }
        contentView.canscroll=false;
      default:
        break;
    }

    // Returning false lets the view's own touch handling still receive the event.
    return false;
  }

};
