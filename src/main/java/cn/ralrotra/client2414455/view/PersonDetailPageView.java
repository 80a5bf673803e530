/*
 * Shows a person's detail page: a header, avatar, name, id and gender, a photo, phone, email and
 * address rows, a list and an action button, all inflated from one layout. setup binds these
 * widgets, creates the loading dialog, posts a PersonDetailTask that carries the person's detail
 * message, and registers two activity listeners. The static accessors expose the widgets and state
 * to the detail, load and listener helpers that hold this view. startLoading shows the dialog and
 * runs the shared load runnable on a new thread unless loading is set. showMenu builds an action
 * dialog from an ApiResult, and its choices go to PersonActionClickListener.
 */
package cn.ralrotra.client2414455.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.component.MyListView;

import unnamed.ActionItem;
import unnamed.ApiResult;
import unnamed.LoadingDialog;
import unnamed.MessageData;
import unnamed.PersonActionClickListener;
import unnamed.PersonActivityListener;
import unnamed.PersonDetailTask;
import unnamed.PersonInfo;
import unnamed.PersonLoadTask;
import unnamed.PersonResumeListener;

public class PersonDetailPageView extends LinearLayout
{
  /**
   * Bound to the looper of the constructing thread, so each posted detail task runs there, in the
   * order it was posted.
   */
  private Handler handler = new Handler();
  private BaseActivity activity;

  private ActionItem item;
  private PersonInfo person;
  /**
   * Read by startLoading and changed only through setLoading; no code here sets it to true.
   */
  private boolean loading = false;
  private LoadingDialog loadingDialog;
  private ScrollView scrollView;
  private RelativeLayout headerLayout;
  private ImageView avatarView;
  private TextView nameView;
  private TextView idView;
  private TextView genderView;
  private ImageView photoView;
  private TextView phoneView;
  private TextView emailView;
  private RelativeLayout phoneRow;
  private TextView phoneLabel;
  private TextView phoneValue;
  private RelativeLayout emailRow;
  private TextView emailLabel;
  private TextView emailValue;
  private RelativeLayout addressRow;
  private TextView addressLabel;
  private TextView addressValue;
  private MyListView listView;
  private Button actionButton;
  /**
   * Copied from the activity once in setup, so later changes to the activity's level are not seen
   * here.
   */
  private int userLevel;

  public PersonDetailPageView(Context context)
  {
    super(context);
    inflate(context, R.layout.person_detail, this);
  }

  public final void setup(BaseActivity activity, ActionItem item, PersonInfo data)
  {
    // setup must run after the constructor has inflated the layout and before any accessor is
    // used, or every widget accessor returns null.
    this.activity = activity;
    this.item = item;
    this.person = data;
    // The level is taken at setup time and kept for the helpers that read it through getUserLevel.
    this.userLevel = this.activity.userLevel;

    // Each widget is found by id in the inflated layout and cast to the type that layout is
    // expected to hold there; a different type would throw ClassCastException.
    this.headerLayout = ((RelativeLayout)findViewById(R.id.less3));
    this.avatarView = ((ImageView)findViewById(R.id.iv_avatar));
    this.nameView = ((TextView)findViewById(R.id.tv_name));
    this.idView = ((TextView)findViewById(R.id.tv_code));
    this.genderView = ((TextView)findViewById(R.id.tv_gender));
    this.photoView = ((ImageView)findViewById(R.id.iv_profile));
    this.phoneView = ((TextView)findViewById(R.id.lsm1));
    this.emailView = ((TextView)findViewById(R.id.lsm2));
    this.phoneRow = ((RelativeLayout)findViewById(R.id.les2));
    this.phoneLabel = ((TextView)findViewById(R.id.lsm3));
    this.phoneValue = ((TextView)findViewById(R.id.lsm4));
    this.emailRow = ((RelativeLayout)findViewById(R.id.les3));
    this.emailLabel = ((TextView)findViewById(R.id.lsm5));
    this.emailValue = ((TextView)findViewById(R.id.lsm6));
    this.addressRow = ((RelativeLayout)findViewById(R.id.les4));
    this.addressLabel = ((TextView)findViewById(R.id.lsm7));
    this.addressValue = ((TextView)findViewById(R.id.lsm8));
    this.listView = ((MyListView)findViewById(R.id.mlistView));
    // Divider height is in pixels, so list rows are split by a one-pixel line.
    this.listView.setDividerHeight(1);
    this.actionButton = ((Button)findViewById(R.id.button_phone));

    this.scrollView = ((ScrollView)findViewById(R.id.person_scroll));

    this.loadingDialog = LoadingDialog.create(this.activity);
    // person and its detail must not be null. The message is not shown inside setup; the task runs
    // later on the handler's thread.
    postDetail(this.activity, this.person.detail.message);

    // Both listeners hold this view, so the activity keeps it reachable for as long as they stay
    // registered.
    this.activity.addListener(new PersonActivityListener(this));
    this.activity.addListener(new PersonResumeListener(this));

    this.scrollView.requestChildFocus(this.headerLayout, null);
  }

  private void postDetail(BaseActivity activity, MessageData message)
  {
    // Every detail render, both the first and any from refreshDetail, passes through this one
    // queue.
    this.handler.post(new PersonDetailTask(this, message, activity));
  }

  /**
   * One runnable instance is created at construction and reused by every startLoading call.
   */
  private Runnable loadTask = new PersonLoadTask(this);

  public static boolean startLoading(PersonDetailPageView paramPersonDetailPageView, Context context)
  {
    // The flag is only read here. Two calls before anything sets it would start two threads
    // running the same runnable.
    if (!paramPersonDetailPageView.loading) {
      paramPersonDetailPageView.loadingDialog.show();
      new Thread(paramPersonDetailPageView.loadTask).start();
    }
    // The result is false every time, whether or not a load was started.
    return false;
  }

  public final void showMenu(Context context, ApiResult result)
  {
    // One slot per action plus Cancel, with Submit added when the result is not completed. For
    // example, 0 actions on a completed result gives length 1, holding only Cancel; 2 actions that
    // are not completed give length 4. completed must not be null.
    int i = result.actions.size() + 1;
    if (!result.completed.booleanValue())
      i++;
    CharSequence[] menuItems = new CharSequence[i];
    for (int j = 0; j < result.actions.size(); j++)
      menuItems[j] = result.actions.get(j).name;
    if (!result.completed.booleanValue())
      menuItems[(-2 + menuItems.length)] = context.getString(R.string.submit);
    menuItems[(-1 + menuItems.length)] = context.getString(R.string.cancel);
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(context.getString(R.string.service_type) + ":" + result.label);
    builder.setIcon(R.drawable.emal);
    builder.setItems(menuItems, new PersonActionClickListener(this, result, context, menuItems));
    // An exception from showing the dialog is swallowed, so the menu quietly does not appear.
    try
    {
      builder.create().show();
      return;
    }
    catch (Exception localException)
    {
    }
  }

  public static void refreshDetail(PersonDetailPageView paramPersonDetailPageView, BaseActivity paramBaseActivity, MessageData paramMessageData)
  {
    // Refreshing goes through the same handler queue as the first render, so it runs after any
    // task already queued.
    paramPersonDetailPageView.postDetail(paramBaseActivity, paramMessageData);
  }

  public static boolean setLoading(PersonDetailPageView paramPersonDetailPageView, boolean paramBoolean)
  {
    return paramPersonDetailPageView.loading = paramBoolean;
  }

  public static BaseActivity getActivity(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.activity;
  }

  public static boolean isLoading(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.loading;
  }

  public static ActionItem getItem(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.item;
  }

  public static LoadingDialog getLoadingDialog(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.loadingDialog;
  }

  public static Runnable getLoadTask(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.loadTask;
  }

  public static RelativeLayout getHeaderLayout(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.headerLayout;
  }

  public static ImageView getAvatarView(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.avatarView;
  }

  public static TextView getGenderView(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.genderView;
  }

  public static ImageView getPhotoView(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.photoView;
  }

  public static TextView getPhoneView(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.phoneView;
  }

  public static TextView getEmailView(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.emailView;
  }

  public static RelativeLayout getEmailRow(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.emailRow;
  }

  public static int getUserLevel(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.userLevel;
  }

  public static RelativeLayout getPhoneRow(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.phoneRow;
  }

  public static RelativeLayout getAddressRow(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.addressRow;
  }

  public static TextView getEmailLabel(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.emailLabel;
  }

  public static TextView getEmailValue(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.emailValue;
  }

  public static TextView getPhoneLabel(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.phoneLabel;
  }

  public static TextView getPhoneValue(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.phoneValue;
  }

  public static TextView getAddressLabel(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.addressLabel;
  }

  public static TextView getAddressValue(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.addressValue;
  }

  public static TextView getNameView(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.nameView;
  }

  public static TextView getIdView(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.idView;
  }

  public static MyListView getListView(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.listView;
  }

  public static Button getActionButton(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.actionButton;
  }

  public static PersonInfo setPerson(PersonDetailPageView paramPersonDetailPageView, PersonInfo paramPersonInfo)
  {
    // Only the field is replaced; nothing is reposted, so the screen changes only when a later
    // detail task runs.
    return paramPersonDetailPageView.person = paramPersonInfo;
  }

  public static PersonInfo getPerson(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.person;
  }

  public static Handler getHandler(PersonDetailPageView paramPersonDetailPageView)
  {
    return paramPersonDetailPageView.handler;
  }
}
