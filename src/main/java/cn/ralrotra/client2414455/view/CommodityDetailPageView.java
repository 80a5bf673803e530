package cn.ralrotra.client2414455.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiResult;
import unnamed.DetailBindTask;
import unnamed.DetailData;
import unnamed.HtmlLoadTask;
import unnamed.ItemChoiceListener;
import unnamed.LoadingDialog;
import unnamed.PageFieldSync;
import unnamed.PageRefreshCallback;
import unnamed.PersonInfo;

/**
 * A commodity's detail page: its picture (a tap opens the album), title, prices, texts, action
 * buttons and panels, related items and share. Shown from the loaded detail, reloaded on a worker
 * thread behind a loading dialog.
 */
public class CommodityDetailPageView extends LinearLayout
{
  /**
   * Bound to the thread that builds the view, so DetailBindTask runs on that thread.
   */
  private Handler handler = new Handler();
  private BaseActivity activity;
  private ActionItem actionItem;
  private LoadingDialog progressDialog;
  /**
   * One task, reused by every reload's thread.
   */
  private Runnable loadTask = new HtmlLoadTask(this);
  private boolean loading = false;
  /**
   * The data given to setup. Its detail.detail is what is bound first.
   */
  private PersonInfo pageResult;
  private ActionItem primaryAction;
  private ActionItem secondaryAction;
  private ActionItem tertiaryAction;
  private ActionItem thumbnailAction;
  private String[] pictures;
  private ArrayList relatedItems;
  private ImageView pictureView;
  private TextView titleView;
  private TextView priceView;
  private TextView originalPriceView;
  private TextView descriptionView;
  private TextView extraInfoView;
  private TextView noteView;
  private TextView remarkView;
  private View primaryButton;
  private TextView primaryButtonText;
  private View secondaryPanel;
  private TextView secondaryTitleView;
  private TextView secondaryValueView;
  private TextView secondaryDescriptionView;
  private View tertiaryButton;
  private TextView tertiaryButtonText;
  private View thumbnailPanel;
  private View thumbnailClickArea;
  private ImageView thumbnailImage;
  private TextView thumbnailTitleView;
  private ImageView thumbnailIcon;
  private View relatedPanel;
  private GridView relatedGrid;
  private ImageView shareButton;

  /**
   * Only inflates. setup must run before reload or any view getter, since the dialog and every
   * view field stay null until then.
   */
  public CommodityDetailPageView(Context context)
  {
    super(context);
    inflate(context, R.layout.commodity_detail, this);
  }

  public final void setup(BaseActivity activity, ActionItem item, PersonInfo data)
  {
    this.activity = activity;
    this.actionItem = item;
    this.pageResult = data;
    // One dialog per page, shared by reload and showStatusDialog.
    this.progressDialog = LoadingDialog.create(activity);
    this.pictureView = (ImageView) findViewById(R.id.detail_picture);
    this.titleView = (TextView) findViewById(R.id.detail_title);
    this.priceView = (TextView) findViewById(R.id.detail_price);
    this.originalPriceView = (TextView) findViewById(R.id.detail_original_price);
    this.descriptionView = (TextView) findViewById(R.id.detail_description);
    this.extraInfoView = (TextView) findViewById(R.id.detail_extra_info);
    this.noteView = (TextView) findViewById(R.id.detail_note);
    this.remarkView = (TextView) findViewById(R.id.detail_remark);
    this.primaryButton = findViewById(R.id.detail_primary_button);
    this.primaryButtonText = (TextView) findViewById(R.id.detail_primary_button_text);
    this.secondaryPanel = findViewById(R.id.detail_secondary_panel);
    this.secondaryTitleView = (TextView) findViewById(R.id.detail_secondary_title);
    this.secondaryValueView = (TextView) findViewById(R.id.detail_secondary_value);
    this.secondaryDescriptionView = (TextView) findViewById(R.id.detail_secondary_description);
    this.tertiaryButton = findViewById(R.id.detail_tertiary_button);
    this.tertiaryButtonText = (TextView) findViewById(R.id.detail_tertiary_button_text);
    this.thumbnailPanel = findViewById(R.id.detail_thumbnail_panel);
    this.thumbnailClickArea = findViewById(R.id.detail_thumbnail_click_area);
    this.thumbnailImage = (ImageView) findViewById(R.id.detail_thumbnail_image);
    this.thumbnailTitleView = (TextView) findViewById(R.id.detail_thumbnail_title);
    this.thumbnailIcon = (ImageView) findViewById(R.id.detail_thumbnail_icon);
    this.relatedPanel = findViewById(R.id.detail_related_panel);
    this.relatedGrid = (GridView) findViewById(R.id.detail_related_grid);
    this.shareButton = (ImageView) findViewById(R.id.detail_share_button);
    // Called after every view is found, so the bind task sees them all. data.detail.detail must
    // not be null. Binding is posted, so the views fill after setup returns.
    setUI(activity, data.detail.detail);
    // The same PageFieldSync is registered with the activity and also set as the load-state view's
    // reload action.
    PageFieldSync reload = new PageFieldSync(this);
    activity.addListener(new PageRefreshCallback(this));
    activity.addListener(reload);
    activity.loadStateView.setOnReload(reload);
  }

  /** Binds the detail into the views on the UI thread. */
  public final void setUI(BaseActivity activity, DetailData data)
  {
    // Posted even when already on the UI thread, so the binding runs after the current message. It
    // may be called from a worker thread.
    this.handler.post(new DetailBindTask(this, data, activity));
  }

  /** Loads the page again unless a load runs. */
  public static void reload(CommodityDetailPageView view, BaseActivity activity)
  {
    // reload only reads loading; setLoading is the only thing here that sets it. With loading
    // true, the call does nothing.
    if (!view.loading) {
      // The dialog is shown before the worker starts. showStatusDialog dismisses it on a failed
      // load.
      view.progressDialog.show();
      new Thread(view.loadTask).start();
    }
  }

  /** A failed load's menu, in which Submit loads again. */
  public final void showStatusDialog(Context context, ApiResult result)
  {
    // The dialog is dismissed before the menu opens, so it does not cover it.
    this.progressDialog.dismiss();
    CharSequence[] menuItems = ActionLauncher.menuItems(context, result);
    // The same items go to the menu and to the listener, so a chosen index maps to the same entry.
    ActionLauncher.showMenu(context, result, menuItems, new ItemChoiceListener(this, result, context, menuItems));
  }

  public static BaseActivity getActivity(CommodityDetailPageView view)
  {
    return view.activity;
  }

  public static ActionItem getActionItem(CommodityDetailPageView view)
  {
    return view.actionItem;
  }

  public static Handler getHandler(CommodityDetailPageView view)
  {
    return view.handler;
  }

  public static LoadingDialog getProgressDialog(CommodityDetailPageView view)
  {
    return view.progressDialog;
  }

  public static Runnable getLoadTask(CommodityDetailPageView view)
  {
    return view.loadTask;
  }

  /**
   * Each setter returns the value it stored, so it can be used within an expression.
   */
  public static ActionItem setPrimaryAction(CommodityDetailPageView view, ActionItem value)
  {
    return view.primaryAction = value;
  }

  public static ActionItem getPrimaryAction(CommodityDetailPageView view)
  {
    return view.primaryAction;
  }

  public static ActionItem setSecondaryAction(CommodityDetailPageView view, ActionItem value)
  {
    return view.secondaryAction = value;
  }

  public static ActionItem getSecondaryAction(CommodityDetailPageView view)
  {
    return view.secondaryAction;
  }

  public static ActionItem setTertiaryAction(CommodityDetailPageView view, ActionItem value)
  {
    return view.tertiaryAction = value;
  }

  public static ActionItem getTertiaryAction(CommodityDetailPageView view)
  {
    return view.tertiaryAction;
  }

  public static ActionItem setThumbnailAction(CommodityDetailPageView view, ActionItem value)
  {
    return view.thumbnailAction = value;
  }

  public static ActionItem getThumbnailAction(CommodityDetailPageView view)
  {
    return view.thumbnailAction;
  }

  public static String[] setPictures(CommodityDetailPageView view, String[] value)
  {
    return view.pictures = value;
  }

  public static String[] getPictures(CommodityDetailPageView view)
  {
    return view.pictures;
  }

  public static ArrayList setRelatedItems(CommodityDetailPageView view, ArrayList value)
  {
    return view.relatedItems = value;
  }

  public static ArrayList getRelatedItems(CommodityDetailPageView view)
  {
    return view.relatedItems;
  }

  public static PersonInfo setPageResult(CommodityDetailPageView view, PersonInfo value)
  {
    return view.pageResult = value;
  }

  public static PersonInfo getPageResult(CommodityDetailPageView view)
  {
    return view.pageResult;
  }

  public static boolean setLoading(CommodityDetailPageView view, boolean value)
  {
    return view.loading = value;
  }

  public static boolean isLoading(CommodityDetailPageView view)
  {
    return view.loading;
  }

  public static ImageView getPictureView(CommodityDetailPageView view)
  {
    return view.pictureView;
  }

  public static TextView getTitleView(CommodityDetailPageView view)
  {
    return view.titleView;
  }

  public static TextView getPriceView(CommodityDetailPageView view)
  {
    return view.priceView;
  }

  public static TextView getOriginalPriceView(CommodityDetailPageView view)
  {
    return view.originalPriceView;
  }

  public static TextView getDescriptionView(CommodityDetailPageView view)
  {
    return view.descriptionView;
  }

  public static TextView getExtraInfoView(CommodityDetailPageView view)
  {
    return view.extraInfoView;
  }

  public static TextView getNoteView(CommodityDetailPageView view)
  {
    return view.noteView;
  }

  public static TextView getRemarkView(CommodityDetailPageView view)
  {
    return view.remarkView;
  }

  public static View getPrimaryButton(CommodityDetailPageView view)
  {
    return view.primaryButton;
  }

  public static TextView getPrimaryButtonText(CommodityDetailPageView view)
  {
    return view.primaryButtonText;
  }

  public static View getSecondaryPanel(CommodityDetailPageView view)
  {
    return view.secondaryPanel;
  }

  public static TextView getSecondaryTitleView(CommodityDetailPageView view)
  {
    return view.secondaryTitleView;
  }

  public static TextView getSecondaryValueView(CommodityDetailPageView view)
  {
    return view.secondaryValueView;
  }

  public static TextView getSecondaryDescriptionView(CommodityDetailPageView view)
  {
    return view.secondaryDescriptionView;
  }

  public static View getTertiaryButton(CommodityDetailPageView view)
  {
    return view.tertiaryButton;
  }

  public static TextView getTertiaryButtonText(CommodityDetailPageView view)
  {
    return view.tertiaryButtonText;
  }

  public static View getThumbnailPanel(CommodityDetailPageView view)
  {
    return view.thumbnailPanel;
  }

  public static View getThumbnailClickArea(CommodityDetailPageView view)
  {
    return view.thumbnailClickArea;
  }

  public static ImageView getThumbnailImage(CommodityDetailPageView view)
  {
    return view.thumbnailImage;
  }

  public static TextView getThumbnailTitleView(CommodityDetailPageView view)
  {
    return view.thumbnailTitleView;
  }

  public static ImageView getThumbnailIcon(CommodityDetailPageView view)
  {
    return view.thumbnailIcon;
  }

  public static View getRelatedPanel(CommodityDetailPageView view)
  {
    return view.relatedPanel;
  }

  public static GridView getRelatedGrid(CommodityDetailPageView view)
  {
    return view.relatedGrid;
  }

  public static ImageView getShareButton(CommodityDetailPageView view)
  {
    return view.shareButton;
  }
}
