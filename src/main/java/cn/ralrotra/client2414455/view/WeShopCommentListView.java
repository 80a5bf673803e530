package cn.ralrotra.client2414455.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.component.XListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AdapterSettings;
import unnamed.CommentAdapter;
import unnamed.CommentAppendTask;
import unnamed.CommentListLoader;
import unnamed.CommentListNotifier;
import unnamed.CommentLoadTask;
import unnamed.CommentRefreshTask;
import unnamed.CommentResultListener;
import unnamed.CommentSubmitTask;
import unnamed.DismissDialogListener2;
import unnamed.LoadingDialog;
import unnamed.PageDataHolder;
import unnamed.RefreshListener;

/**
 * The comments (222) of what the launch's param names, 20 a page with more loaded at the list's
 * end: all or only the user's own, a reply or a new comment sent from the box below, the user's own
 * deleted. With ActionID 222 they are the comments to approve, each with its count. The comment
 * button opens the evaluation, and the list loads again when a comment comes back from it (222).
 */
public class WeShopCommentListView extends LinearLayout implements RefreshListener {

    private BaseActivity activity;
    private ActionItem actionItem;
    private String baseUrl;
    private LoadingDialog progressDialog;
    private XListView listView;
    private final ArrayList comments = new ArrayList();
    private CommentAdapter commentAdapter;
    private final AdapterSettings adapterSettings = new AdapterSettings();
    private PageDataHolder commentPage;
    /**
     * Pages count from 1; shouldClearList treats 1 or less as the first page, whose rows replace
     * the list's.
     */
    private int pageIndex = 1;
    private int pageCount;
    /**
     * Set through setLoading; while true, onLoadMore ignores the pull, so one page request runs at
     * a time.
     */
    private boolean loading;
    private boolean selfOnly;
    private ImageView selfToggleImage;
    private EditText commentInput;
    private String replyPrefix;
    private long replyUserId;
    private long replyCommentId;

    public WeShopCommentListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.weshop_comment_list, this);
    }

    public final void setup(final BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.actionItem = item;
        baseUrl = item.actionParam;
        progressDialog = LoadingDialog.create(activity);
        listView = (XListView) findViewById(R.id.comment_list);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        // The list has its adapter from the start, so a comment sent while no page has items shows.
        commentAdapter = new CommentAdapter(this, activity, adapterSettings, comments);
        // The adapter wraps the comments list itself, so the load tasks fill that list rather than
        // handing over a new one.
        listView.setAdapter(commentAdapter);
        commentInput = (EditText) findViewById(R.id.comment_input);
        selfToggleImage = (ImageView) findViewById(R.id.comment_self);
        selfToggleImage.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The dialog shows before the loader starts, so the user sees the wait at once;
                // the loader runs on its own thread.
                progressDialog.show();
                new Thread(new CommentListLoader(WeShopCommentListView.this)).start();
            }
        });
        findViewById(R.id.comment_send).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Sending runs off the UI thread; its messages come back through showMessage.
                new Thread(new CommentSubmitTask(WeShopCommentListView.this)).start();
            }
        });
        findViewById(R.id.comment_write).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                ActionItem write = new ActionItem();
                write.actionType = 246;
                write.name = activity.getString(R.string.comment_write);
                write.isComment = true;
                write.actionParam = baseUrl;
                // The result of this launch comes back to the activity under request code 60234.
                activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", write)
                        .putExtra("OrderInfo", baseUrl), 60234);
            }
        });
        // The result listener is registered before the first load, so a result is handled even
        // while page 1 is still loading.
        activity.addListener(new CommentResultListener(this));
        new Thread(new CommentLoadTask(this)).start();
    }

    public void onRefresh() {
        reloadComments(this);
    }

    public void onLoadMore() {
        if (!loading) {
            // pageIndex moves on before the task starts because the task reads it; an ignored pull
            // leaves it unchanged.
            pageIndex++;
            new Thread(new CommentLoadTask(this)).start();
        }
    }

    /** Loads the first page again. */
    public static void reloadComments(WeShopCommentListView view) {
        // Reset before the task starts, so the task asks for page 1 and shouldClearList holds.
        view.pageIndex = 1;
        // ActionID 222 lists the comments to approve, which load through CommentRefreshTask
        // instead.
        new Thread(view.actionItem.actionId == 222 ? new CommentRefreshTask(view) : new CommentLoadTask(view)).start();
    }

    /** Shows the loaded page, on the UI thread. */
    public static void showComments(WeShopCommentListView view) {
        // Loads run on worker threads, so the rows change only through the UI handler.
        view.activity.handler.post(new CommentAppendTask(view));
    }

    /** A load has ended or begun; at its end the list stops its loading marks. */
    public static void setLoading(WeShopCommentListView view, boolean loading) {
        view.loading = loading;
        // Only the end of a load touches the list; the start just sets the flag.
        if (!loading) {
            view.activity.handler.post(new CommentListNotifier(view));
        }
    }

    public static void refreshCommentList(WeShopCommentListView view) {
        // Both marks are stopped, since either a pull-to-refresh or a load-more may be what ended.
        view.listView.stopRefresh();
        view.listView.stopLoadMore();
    }

    /** The first page replaces what the list shows. */
    public static boolean shouldClearList(WeShopCommentListView view) {
        return view.pageIndex <= 1;
    }

    /** Shows the message in a dialog, closing the loading one; safe to call from any thread. */
    public static void showMessage(final WeShopCommentListView view, final BaseActivity activity, final String message) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // The loading dialog closes first, so the message is not left under it.
                view.progressDialog.dismiss();
                new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message)
                        .setPositiveButton(R.string.dialog_close, new DismissDialogListener2(view)).show();
            }
        });
    }

    public static BaseActivity getActivity(WeShopCommentListView view) { return view.activity; }
    public static ActionItem getActionItem(WeShopCommentListView view) { return view.actionItem; }
    public static String getBaseUrl(WeShopCommentListView view) { return view.baseUrl; }
    public static Handler getUiHandler(WeShopCommentListView view) { return view.activity.handler; }
    public static LoadingDialog getProgressDialog(WeShopCommentListView view) { return view.progressDialog; }
    public static XListView getListView(WeShopCommentListView view) { return view.listView; }
    public static ArrayList getComments(WeShopCommentListView view) { return view.comments; }
    public static CommentAdapter getCommentAdapter(WeShopCommentListView view) { return view.commentAdapter; }
    public static void setCommentAdapter(WeShopCommentListView view, CommentAdapter adapter) { view.commentAdapter = adapter; }
    public static AdapterSettings getAdapterSettings(WeShopCommentListView view) { return view.adapterSettings; }
    public static PageDataHolder getCommentPage(WeShopCommentListView view) { return view.commentPage; }
    public static void setCommentPage(WeShopCommentListView view, PageDataHolder page) { view.commentPage = page; }
    public static int getPageIndex(WeShopCommentListView view) { return view.pageIndex; }
    public static void setPageIndex(WeShopCommentListView view, int index) { view.pageIndex = index; }
    public static int getPageCount(WeShopCommentListView view) { return view.pageCount; }
    public static void setPageCount(WeShopCommentListView view, int count) { view.pageCount = count; }
    public static boolean isSelfOnly(WeShopCommentListView view) { return view.selfOnly; }
    public static void setSelfOnly(WeShopCommentListView view, boolean selfOnly) { view.selfOnly = selfOnly; }
    public static ImageView getSelfToggleImage(WeShopCommentListView view) { return view.selfToggleImage; }
    public static EditText getCommentInput(WeShopCommentListView view) { return view.commentInput; }
    public static InputMethodManager getInputMethodManager(WeShopCommentListView view) { return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE); }
    public static String getReplyPrefix(WeShopCommentListView view) { return view.replyPrefix; }
    public static void setReplyPrefix(WeShopCommentListView view, String prefix) { view.replyPrefix = prefix; }
    public static long getReplyUserId(WeShopCommentListView view) { return view.replyUserId; }
    public static void setReplyUserId(WeShopCommentListView view, long userId) { view.replyUserId = userId; }
    public static long getReplyCommentId(WeShopCommentListView view) { return view.replyCommentId; }
    public static void setReplyCommentId(WeShopCommentListView view, long commentId) { view.replyCommentId = commentId; }
}
