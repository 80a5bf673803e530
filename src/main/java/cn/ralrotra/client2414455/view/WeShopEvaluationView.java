package cn.ralrotra.client2414455.view;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.EvaluationPicAdapter;
import unnamed.PicEntry;
import unnamed.WeShopAddPicClickListener;
import unnamed.WeShopDismissClickListener;
import unnamed.WeShopEvaluationActivityResult;
import unnamed.WeShopEvaluationRefresher;
import unnamed.WeShopEvaluationTextWatcher;
import unnamed.WeShopSubmitClickListener;

/**
 * The evaluation (246) of what the launch's param names (an order's goods, or a product): a text
 * with the count of the 140 characters left, pictures picked from the device's albums (200007),
 * each uploaded with its progress; sent as a comment when the item says so (result 222), else as
 * finishing the order (result 60235).
 */
public class WeShopEvaluationView extends LinearLayout {

    private BaseActivity activity;
    private ActionItem actionItem;
    private String orderInfo;
    private String orderParams;
    private EditText commentInput;
    private TextView countView;
    private View addPicView;
    private GridView picGrid;
    private View contentLayout;
    private EvaluationPicAdapter picAdapter;
    private ArrayList<PicEntry> selectedPics = new ArrayList<PicEntry>();
    private ArrayList coverList;
    private final ArrayList uploadResults = new ArrayList();

    public WeShopEvaluationView(Context context) {
        super(context);
        inflate(context, R.layout.weshop_evaluation, this);
    }

    public final void setup(BaseActivity activity, ActionItem item, String orderInfo) {
        this.activity = activity;
        this.actionItem = item;
        this.orderInfo = orderInfo;
        commentInput = (EditText) findViewById(R.id.evaluation_input);
        countView = (TextView) findViewById(R.id.evaluation_count);
        addPicView = findViewById(R.id.evaluation_add_pic);
        picGrid = (GridView) findViewById(R.id.evaluation_pics);
        contentLayout = findViewById(R.id.evaluation_content);
        commentInput.addTextChangedListener(new WeShopEvaluationTextWatcher(this));
        // The "#" in the text stands for the characters left, 140 while the text is empty.
        countView.setText(activity.getString(R.string.evaluation_left).replace("#", "140"));
        addPicView.setOnClickListener(new WeShopAddPicClickListener(this));
        findViewById(R.id.evaluation_submit).setOnClickListener(new WeShopSubmitClickListener(this, item));
        // The albums are read once at setup; this copy is what the picker shows later.
        coverList = new ArrayList(WeShopAlbumCoverView.loadAlbums(activity));
        activity.addListener(new WeShopEvaluationActivityResult(this));
        activity.addListener(new WeShopEvaluationRefresher(this));
        loadOrder(this, orderInfo);
    }

    /** Takes what the params name as the one evaluated, under the item's title. */
    public static void loadOrder(WeShopEvaluationView view, String orderInfo) {
        // Kept apart from orderInfo, as the params the evaluation is sent with.
        view.orderParams = orderInfo;
        view.activity.setHeaderTitle(view.actionItem.name);
    }

    /** Whether every picture is uploaded. */
    public static boolean hasValidPics(WeShopEvaluationView view) {
        for (PicEntry pic : view.selectedPics) {
            // Only type 1 entries are uploads; any of them below progress 100 blocks. Other types,
            // and an empty list, pass.
            if (pic.type == 1 && pic.progress != 100) {
                return false;
            }
        }
        return true;
    }

    /** The file of the media store's picture of that id, or null. */
    public static String resolvePicPath(WeShopEvaluationView view, int id) {
        // The id goes in as a selection argument, not in the query text; "_data" is the picture's
        // file path.
        Cursor cursor = view.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { "_data" }, "_id=?", new String[] { "" + id }, null);
        String path = null;
        // The query can give null; only the first row is read and the cursor is always closed
        // after.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    /** Shows the message in a dialog; safe to call from any thread. */
    public static void showMessage(final WeShopEvaluationView view, final BaseActivity activity, final String message) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message)
                        .setPositiveButton(R.string.dialog_close, new WeShopDismissClickListener(view)).show();
            }
        });
    }

    public static BaseActivity getActivity(WeShopEvaluationView view) { return view.activity; }
    public static Handler getHandler(WeShopEvaluationView view) { return view.activity.handler; }
    public static EditText getCommentInput(WeShopEvaluationView view) { return view.commentInput; }
    public static InputMethodManager getInputManager(WeShopEvaluationView view) { return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE); }
    public static TextView getCountView(WeShopEvaluationView view) { return view.countView; }
    public static View getAddPicView(WeShopEvaluationView view) { return view.addPicView; }
    public static GridView getPicGrid(WeShopEvaluationView view) { return view.picGrid; }
    public static View getContentLayout(WeShopEvaluationView view) { return view.contentLayout; }
    public static EvaluationPicAdapter getAdapter(WeShopEvaluationView view) { return view.picAdapter; }
    public static void setPicAdapter(WeShopEvaluationView view, EvaluationPicAdapter adapter) { view.picAdapter = adapter; }
    public static ArrayList<PicEntry> getSelectedPics(WeShopEvaluationView view) { return view.selectedPics; }
    public static void setSelectedPics(WeShopEvaluationView view, ArrayList<PicEntry> pics) { view.selectedPics = pics; }
    public static ArrayList getCoverList(WeShopEvaluationView view) { return view.coverList; }
    public static ArrayList getUploadResults(WeShopEvaluationView view) { return view.uploadResults; }
    public static String getOrderInfo(WeShopEvaluationView view) { return view.orderInfo; }
    public static String getOrderParams(WeShopEvaluationView view) { return view.orderParams; }
}
