/*
 * Moves a MyScrollViewTo back toward y = 0, handling a message every 5 ms. Each pass applies the
 * scroll step, sets y to 0 once it has crossed zero, scrolls the target to y and queues the next
 * message. It stops when y is 0 or the view no longer reports scrolling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2414455.component.MyScrollViewTo;

/**
 * 处理滚动
 */
public final class ScrollViewHandler extends Handler {
    private MyScrollViewTo scrollView;

    public ScrollViewHandler(MyScrollViewTo scrollView) {
        super();
        this.scrollView = scrollView;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (MyScrollViewTo.getCurrentY(scrollView) != 0) {
            if (MyScrollViewTo.isScrolling(scrollView)) {
                MyScrollViewTo.applyScrollStep(scrollView, MyScrollViewTo.getScrollStep(scrollView));
                // For example, if a step of -12 takes y from 6 to -6, the sign has crossed zero
                // and y is set to 0, so the next message ends the loop.
                if ((MyScrollViewTo.getScrollStep(scrollView) < 0 && MyScrollViewTo.getCurrentY(scrollView) > 0) || (MyScrollViewTo.getScrollStep(scrollView) > 0 && MyScrollViewTo.getCurrentY(scrollView) < 0))
                    MyScrollViewTo.setCurrentY(scrollView, 0);
                MyScrollViewTo.getScrollTarget(scrollView).scrollTo(0, MyScrollViewTo.getCurrentY(scrollView));
                sendEmptyMessageDelayed(0, 5);
            }
        }
    }

}
