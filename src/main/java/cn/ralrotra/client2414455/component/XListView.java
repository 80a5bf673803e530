package cn.ralrotra.client2414455.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2414455.R;

import unnamed.ListFooterView;
import unnamed.RefreshListener;
import unnamed.XListClickListener;

/**
 * A list that refreshes when pulled down from its top and loads more when scrolled to its end or
 * when its footer is tapped, until its owner says the last page is shown.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /** Set by the owner when the shown page is the last one; load-more stops there. */
    public boolean lastPage;

    private RefreshListener listener;
    private final TextView header;
    private final ListFooterView footer;
    private String refreshTime = "";
    private boolean pullLoadEnabled;
    private boolean loadingMore;
    private boolean refreshing;
    /**
     * -1 means no touch-down has been seen, so moves are ignored until a new gesture starts.
     */
    private float downY = -1;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new TextView(context);
        header.setGravity(android.view.Gravity.CENTER);
        // The header starts at height 0, which hides it until it is pulled.
        header.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);
        footer = new ListFooterView(this, context);
        footer.setOnClickListener(new XListClickListener(this));
        // Footer state 0 until setPullLoadEnable(true) sets state 3.
        footer.setState(0);
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public final void setXListViewListener(RefreshListener listener) {
        this.listener = listener;
    }

    public final void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        footer.setState(enable ? 3 : 0);
    }

    public final void setRefreshTime(String time) {
        refreshTime = time;
        // Keeps the current height, so a new time changes only the text and neither opens nor
        // closes the header.
        showHeader(refreshing ? R.string.xlistview_header_loading : R.string.xlistview_header_hint_normal,
                header.getLayoutParams().height);
    }

    private void showHeader(int hint, int height) {
        header.setText(getContext().getString(hint) + "\n" + refreshTime);
        header.getLayoutParams().height = height;
        header.requestLayout();
    }

    /** Loads the next page, unless one is loading or the last page is shown. */
    public final void startLoadMore() {
        // Allows one load at a time. Without a listener nothing loads, and the footer is left as
        // it is.
        if (!pullLoadEnabled || loadingMore || lastPage || listener == null) {
            return;
        }
        loadingMore = true;
        footer.setState(2);
        listener.onLoadMore();
    }

    public final void stopLoadMore() {
        loadingMore = false;
        // State 3 only while more pages may follow; otherwise 0.
        footer.setState(pullLoadEnabled && !lastPage ? 3 : 0);
    }

    public final void stopRefresh() {
        refreshing = false;
        showHeader(R.string.xlistview_header_hint_normal, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downY = event.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            if (downY >= 0 && !refreshing && getFirstVisiblePosition() == 0 && event.getY() > downY) {
                // The header grows by half the finger's travel. At density 2 the threshold is 120
                // px, so a drag of more than 240 px arms the refresh.
                int pulled = (int) (event.getY() - downY) / 2;
                showHeader(pulled > pullThreshold() ? R.string.xlistview_header_ready
                        : R.string.xlistview_header_hint_normal, pulled);
            }
            break;
        // Reached on ACTION_UP, ACTION_CANCEL and any other action. Each of these ends the
        // gesture.
        default:
            // Releasing past the threshold starts a refresh and holds the header at the threshold
            // height until stopRefresh. A shorter pull closes the header again.
            if (!refreshing && header.getLayoutParams().height > pullThreshold() && listener != null) {
                refreshing = true;
                showHeader(R.string.xlistview_header_loading, pullThreshold());
                listener.onRefresh();
            } else if (!refreshing) {
                showHeader(R.string.xlistview_header_hint_normal, 0);
            }
            downY = -1;
            break;
        }
        // Always passed on, so the list still scrolls and clicks while the header is pulled.
        return super.onTouchEvent(event);
    }

    private int pullThreshold() {
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /** A scroll that comes to rest with the footer in sight loads more. */
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer, so the last position is the footer itself.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }
}
