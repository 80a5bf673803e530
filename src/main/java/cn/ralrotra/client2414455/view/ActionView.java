package cn.ralrotra.client2414455.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionItemLayout;
import unnamed.ActionButtonClickListener;
import unnamed.ActionLauncher;
import unnamed.ActionViewBuildRunnable;
import unnamed.ActionViewBundleWriter;
import unnamed.ActionViewCallback;
import unnamed.ActionViewCameraClickListener;
import unnamed.ActionViewCheckedChangeListener;
import unnamed.ActionViewClearImageClickListener;
import unnamed.ActionViewClearPhotoClickListener;
import unnamed.ActionViewFilePickClickListener;
import unnamed.ActionViewIgnoreEditorListener;
import unnamed.ActionViewImageClickListener;
import unnamed.ActionViewNoopEditorListener;
import unnamed.ActionViewResultCallback;
import unnamed.ActionViewSilentEditorListener;
import unnamed.ActionViewSpinnerListener;
import unnamed.ApiFormShowList;
import unnamed.ApiResult;
import unnamed.CataItem;
import unnamed.CharCountTextWatcher;
import unnamed.CheckBoxLayout;
import unnamed.CommentInputLayout;
import unnamed.DetailCallback;
import unnamed.DialogHelper;
import unnamed.FieldView;
import unnamed.FormField;
import unnamed.LoadingDialog;
import unnamed.TextPair;

/**
 * An action form that the server defines: its fields are built from the form, its buttons submit
 * the values, and the result shows with the actions the server offers next. Results of the camera
 * (request 1) and the file list (request 3) come back into the form.
 */
public class ActionView extends LinearLayout {

    /**
     * Public so the helper classes can post to the main thread through it.
     */
    public final Handler handler = new Handler();

    private BaseActivity activity;
    private ActionItem actionItem;
    private ApiFormShowList form;
    private final LinearLayout content;
    /**
     * Filled in build order; submit reads the values in this order.
     */
    private final ArrayList<FieldView> fieldViews = new ArrayList<FieldView>();
    /**
     * One pair per checkbox field, keyed by the field id, holding that field's checked values.
     */
    private final ArrayList<TextPair> checkedValues = new ArrayList<TextPair>();
    private Uri photoUri;
    private Uri fileUri;
    private PhotoHolder photoHolder;
    private View filePickView;
    private View fileInfoView;
    private TextView fileNameView;
    private int requestCode;
    private int resultCode;
    private Intent resultData;
    /**
     * Set back to false by every show().
     */
    private Boolean loaded = Boolean.FALSE;
    private Boolean resultPending = Boolean.FALSE;
    private LoadingDialog loadingDialog;

    /** Fetches the form again for one more entry and builds it anew. */
    private final Runnable loadMoreRunnable = new Runnable() {
        public void run() {
            ApiFormShowList next = null;
            try {
                next = DialogHelper.fetchActionForm(activity, actionItem.zid, actionItem.actionId, actionItem.sourceId,
                        actionItem.actionParam, actionItem, false);
            } catch (Exception e) {
                DialogHelper.logError("ActionView", "form not loaded", e);
            }
            final ApiFormShowList loadedForm = next;
            handler.post(new Runnable() {
                public void run() {
                    loadingDialog.dismiss();
                    // Null comes from an exception and shows the connection error. A refusal shows
                    // the server's message and status.
                    if (loadedForm == null || !loadedForm.status.success) {
                        ActionLauncher.showError(activity, loadedForm == null ? activity.getString(R.string.error_connect_retry)
                                : loadedForm.status.message, loadedForm == null ? null : loadedForm.status);
                        return;
                    }
                    // Success replaces the whole form, so earlier entries are cleared.
                    show(loadedForm);
                }
            });
        }
    };

    /** The photo field's preview and the button that clears it. */
    public static final class PhotoHolder {
        public ImageView preview;
        public Button clearButton;
    }

    public ActionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        ScrollView scroll = new ScrollView(context);
        content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        // Padding is in pixels, not dp.
        content.setPadding(16, 16, 16, 16);
        scroll.addView(content);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the form in the activity, which hands its results and saved state on to it. */
    public void bind(BaseActivity activity, ActionItem item, ApiFormShowList form, int mode) {
        // Each call to bind adds all three listeners to the activity again.
        this.activity = activity;
        this.actionItem = item;
        loadingDialog = LoadingDialog.create(activity);
        activity.addListener(new ActionViewResultCallback(this));
        // Registered as a DetailCallback.
        activity.addListener((DetailCallback) new ActionViewCallback(this, form));
        activity.addListener(new ActionViewBundleWriter(this));
        show(form);
    }

    private void show(ApiFormShowList form) {
        this.form = form;
        // Every reference into the previous form is cleared, so a camera or file result cannot
        // write into views that are gone.
        content.removeAllViews();
        fieldViews.clear();
        checkedValues.clear();
        photoHolder = null;
        photoUri = null;
        fileUri = null;
        filePickView = null;
        fileInfoView = null;
        loaded = Boolean.FALSE;
        // Building is posted, so the fields appear after the current message is handled, not
        // inside show().
        handler.post(new ActionViewBuildRunnable(this));
    }

    /** Takes the photo (request 1) or the picked file (request 3) into the form. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Applies only when a photo field exists. The photo is read from the fixed camera.jpg path
        // under the app's external files directory.
        if (requestCode == 1 && photoHolder != null) {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar
                    + "Android/data/" + activity.getPackageName() + "/files/camera.jpg");
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at a quarter of the width and height, a sixteenth of the pixels: 4000x3000
            // becomes 1000x750.
            options.inSampleSize = 4;
            Bitmap photo = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            // photoUri is set only when decoding works, so an unreadable photo submits an empty
            // value.
            if (photo != null) {
                photoUri = Uri.fromFile(file);
                photoHolder.preview.setImageBitmap(photo);
                photoHolder.clearButton.setVisibility(VISIBLE);
            }
        } else if (requestCode == 3 && data != null && data.getData() != null && fileInfoView != null) {
            fileUri = data.getData();
            fileNameView.setText(fileUri.getLastPathSegment());
            // Swaps the pick button for the file name and its clear button.
            filePickView.setVisibility(GONE);
            fileInfoView.setVisibility(VISIBLE);
        }
    }

    /** Adds the field's label and the view that holds its value. */
    public static void addFieldView(final ActionView av, ViewGroup parent, FormField field, int index) {
        Context context = av.activity;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(VERTICAL);
        // Action fields show their name on the button, so they get no label.
        if (field.name.length() > 0 && field.type != 9) {
            TextView label = new TextView(context);
            label.setText(field.name);
            row.addView(label);
        }
        View view;
        // Types 0 to 2 are text (single line, number, multi-line), 3 checkboxes, 4 spinner, 5
        // image, 6 photo, 7 file, 8 comment and 9 action. Any other type is read-only text.
        switch (field.type) {
        case 0:
        case 1:
        case 2:
            EditText edit = new EditText(context);
            edit.setText(field.value);
            if (field.type == 1) {
                edit.setInputType(InputType.TYPE_CLASS_NUMBER);
                edit.setOnEditorActionListener(new ActionViewNoopEditorListener(av));
            } else if (field.type == 2) {
                edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                edit.setMinLines(3);
                edit.setOnEditorActionListener(new ActionViewSilentEditorListener(av));
            } else {
                edit.setSingleLine(true);
                edit.setOnEditorActionListener(new ActionViewIgnoreEditorListener(av));
            }
            view = edit;
            break;
        case 3:
            LinearLayout boxes = new LinearLayout(context);
            boxes.setOrientation(VERTICAL);
            // Starts empty; the checkbox listener fills it.
            av.checkedValues.add(new TextPair(av, field.id, ""));
            for (CataItem option : field.options) {
                CheckBoxLayout box = new CheckBoxLayout(av, context);
                box.checkBox.setText(option.name);
                // The option is kept in the tag for the checked-change listener.
                box.checkBox.setTag(option);
                box.checkBox.setOnCheckedChangeListener(new ActionViewCheckedChangeListener(av, field));
                boxes.addView(box);
            }
            view = boxes;
            break;
        case 4:
            Spinner spinner = new Spinner(context);
            spinner.setAdapter(options(context, field.options));
            view = spinner;
            break;
        case 5:
            ImageView image = new ImageView(context);
            image.setAdjustViewBounds(true);
            // Loaded at half the screen width.
            av.activity.imageLoader.loadImage(context, DialogHelper.buildImageUrl(context, field.value, av.activity.screenWidth / 2, 0),
                    image, av.activity.defaultImage, 0, 0, "", 0);
            image.setOnClickListener(new ActionViewImageClickListener(av, field));
            view = image;
            break;
        case 6:
            LinearLayout photo = new LinearLayout(context);
            photo.setOrientation(VERTICAL);
            photo.addView(button(context, R.string.form_take_photo, new ActionViewCameraClickListener(av)));
            // Only one photo holder is kept, so a later photo field replaces an earlier one.
            av.photoHolder = new PhotoHolder();
            av.photoHolder.preview = new ImageView(context);
            av.photoHolder.preview.setAdjustViewBounds(true);
            photo.addView(av.photoHolder.preview);
            av.photoHolder.clearButton = button(context, R.string.form_clear, new ActionViewClearPhotoClickListener(av));
            av.photoHolder.clearButton.setVisibility(GONE);
            photo.addView(av.photoHolder.clearButton);
            view = photo;
            break;
        case 7:
            LinearLayout file = new LinearLayout(context);
            // Only one file field is kept in the same way.
            av.filePickView = button(context, R.string.form_pick_file, new ActionViewFilePickClickListener(av));
            file.addView(av.filePickView);
            LinearLayout info = new LinearLayout(context);
            av.fileNameView = new TextView(context);
            info.addView(av.fileNameView);
            info.addView(button(context, R.string.form_clear, new ActionViewClearImageClickListener(av)));
            info.setVisibility(GONE);
            av.fileInfoView = info;
            file.addView(info);
            view = file;
            break;
        case 8:
            CommentInputLayout comment = new CommentInputLayout(av, context);
            comment.editText.setText(field.value);
            comment.editText.addTextChangedListener(new CharCountTextWatcher(av, comment));
            comment.countText.setText(comment.editText.length() + av.getResources().getString(R.string.char_count_suffix));
            av.activity.imageLoader.loadImage(context, DialogHelper.buildImageUrl(context, field.sourceId, 0),
                    comment.avatar, av.activity.defaultImage, 0, 0, "", 0);
            comment.button.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // Submits every field of the form with the form's own action item as the
                    // button.
                    submit(av, v.getContext(), av.actionItem, av.form.fields);
                }
            });
            // The whole comment layout goes into the row. The edit text inside it is the view
            // whose value is sent.
            row.addView(comment);
            view = comment.editText;
            break;
        case 9:
            ActionItemLayout action = new ActionItemLayout(av, context);
            // An empty action list gives null, and the field's own name is used.
            ActionItem first = field.actions.items.isEmpty() ? null : (ActionItem) field.actions.items.get(0);
            // The field's name wins when it is set; otherwise the first action's name is used.
            action.actionButton.setText(field.name.length() > 0 || first == null ? field.name : first.name);
            action.actionButton.setOnClickListener(new ActionButtonClickListener(av, field.actions));
            if (first != null && first.iconUrl.length() > 0) {
                av.activity.imageLoader.loadImage(context, DialogHelper.buildImageUrl(context, first.iconUrl, 0),
                        action.icon, null, 0, 0, "", 0);
            }
            view = action;
            break;
        default:
            TextView text = new TextView(context);
            text.setText(field.value);
            view = text;
            break;
        }
        // Views that already have a parent, such as the comment's edit text, are not added again.
        // Android throws IllegalStateException when a view with a parent is added.
        if (view.getParent() == null) {
            row.addView(view);
        }
        // Pairs the field with the view its value is read from at submit.
        av.fieldViews.add(new FieldView(field, view));
        parent.addView(row);
    }

    private static ArrayAdapter<String> options(Context context, ArrayList<CataItem> options) {
        ArrayList<String> names = new ArrayList<String>();
        for (CataItem option : options) {
            names.add(option.name);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.small_spinner_item, names);
        // Uses the same layout for the dropdown as for the closed spinner.
        adapter.setDropDownViewResource(R.layout.small_spinner_item);
        return adapter;
    }

    private static Button button(Context context, int text, OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /** Joins each spinner with a catalog to the spinner before it, whose choice fills its options. */
    public static void completeFields(ActionView av) {
        FieldView previous = null;
        for (FieldView fieldView : av.fieldViews) {
            if (fieldView.view instanceof Spinner) {
                if (previous != null && fieldView.field.catalogId.length() > 0) {
                    ((Spinner) previous.view).setOnItemSelectedListener(new ActionViewSpinnerListener(av, fieldView, previous));
                }
                previous = fieldView;
            }
        }
    }

    /** Lays the fields out under the headings of their groups. */
    public static void addGroupedFields(ActionView av, ViewGroup parent, ApiFormShowList form) {
        String group = null;
        for (int i = 0; i < form.fields.size(); i++) {
            FormField field = form.fields.get(i);
            // A heading appears whenever the group differs from the previous field's group, and
            // the first field always gets one. A group split by another group therefore gets two
            // headings.
            if (!field.group.equals(group)) {
                group = field.group;
                TextView heading = new TextView(av.activity);
                heading.setText(group);
                heading.setTextSize(18);
                heading.setPadding(0, 24, 0, 8);
                parent.addView(heading);
            }
            addFieldView(av, parent, field, i);
        }
        // Runs after every field is built, so each spinner can find the one before it.
        completeFields(av);
    }

    /** Sends the values of the fields with the button's action and shows the result. */
    public static void submit(final ActionView av, Context context, final ActionItem button, ArrayList<FormField> fields) {
        StringBuilder values = new StringBuilder();
        try {
            for (FieldView fieldView : av.fieldViews) {
                // Only the given fields are sent, in build order. Id and value are URL-encoded as
                // UTF-8, so id "a b" with value "x&y" becomes "&a+b=x%26y".
                if (fields.contains(fieldView.field)) {
                    values.append('&').append(URLEncoder.encode(fieldView.field.id, "UTF-8")).append('=')
                            .append(URLEncoder.encode(valueOf(av, fieldView), "UTF-8"));
                }
            }
        } catch (Exception e) {
            // Any failure, such as an unreadable photo or file, shows its message and sends
            // nothing.
            ActionLauncher.showError(av.activity, e.getMessage(), null);
            return;
        }
        // Drops the leading '&'. With no fields the body is empty.
        final String body = values.length() > 0 ? values.substring(1) : "";
        av.loadingDialog.show();
        new Thread(new Runnable() {
            public void run() {
                ApiResult result = null;
                try {
                    result = DialogHelper.submitForm(av.activity, av.actionItem, button, body);
                } catch (Exception e) {
                    DialogHelper.logError("ActionView", "not sent", e);
                }
                final ApiResult sent = result;
                av.handler.post(new Runnable() {
                    public void run() {
                        av.loadingDialog.dismiss();
                        showResult(av, sent);
                    }
                });
            }
        }).start();
    }

    private static String valueOf(ActionView av, FieldView fieldView) throws Exception {
        switch (fieldView.field.type) {
        // Checkbox fields send the value stored for their id, or "" when none is stored.
        case 3:
            for (TextPair pair : av.checkedValues) {
                if (pair.first.equals(fieldView.field.id)) {
                    return pair.second;
                }
            }
            return "";
        case 4:
            int position = ((Spinner) fieldView.view).getSelectedItemPosition();
            // A position outside the options, such as -1 for nothing selected, sends "".
            return position >= 0 && position < fieldView.options.size() ? fieldView.options.get(position).value : "";
        case 6:
            return av.photoUri == null ? "" : encode(av.photoUri);
        case 7:
            // Sent as the file name, a colon, then the Base64 content.
            return av.fileUri == null ? "" : av.fileUri.getLastPathSegment() + ":" + encode(av.fileUri);
        default:
            // EditText is a TextView, so text fields send what was typed. Other views send the
            // field's own value.
            return fieldView.view instanceof TextView ? ((TextView) fieldView.view).getText().toString() : fieldView.field.value;
        }
    }

    /** The file's content in Base64. */
    private static String encode(Uri uri) throws Exception {
        // The URI's path is opened as a local file.
        InputStream in = new FileInputStream(uri.getPath());
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;) {
                out.write(buffer, 0, n);
            }
            // NO_WRAP keeps line breaks out of the value.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } finally {
            // Closes the stream even when reading fails.
            in.close();
        }
    }

    /**
     * A refusal shows as an error; a success offers the server's next actions, one more entry
     * when the form is not completed, and closing the form.
     */
    private static void showResult(ActionView av, ApiResult result) {
        if (result == null || !result.success) {
            ActionLauncher.showError(av.activity, result == null ? av.activity.getString(R.string.error_connect_retry)
                    : result.message, result);
            return;
        }
        // Options in order: the server's actions, then "again" when the form is not completed,
        // then close last.
        ArrayList<CharSequence> options = new ArrayList<CharSequence>();
        for (ActionItem action : result.actions) {
            options.add(action.name);
        }
        if (!result.completed) {
            options.add(av.activity.getString(R.string.form_again));
        }
        options.add(av.activity.getString(R.string.dialog_close));
        CharSequence[] items = options.toArray(new CharSequence[0]);
        // Not cancelable, so one of the options must be chosen.
        new AlertDialog.Builder(av.activity).setTitle(result.message).setCancelable(false)
                .setItems(items, new ActionItemClickListener(av, result, items)).show();
    }

    /** Launches one of the form's actions with the param of the form. */
    public static void openAction(ActionView av, BaseActivity activity, ActionItem item, String param) {
        ActionLauncher.launchWithParam(activity, item, param, null, null);
    }

    /**
     * Static accessors to the view's state; show() resets most of these fields.
     */
    public static BaseActivity getActivity(ActionView av) {
        return av.activity;
    }

    public static ApiFormShowList getForm(ActionView av) {
        return av.form;
    }

    public static LinearLayout getContentLayout(ActionView av) {
        return av.content;
    }

    public static ActionItem getActionItem(ActionView av) {
        return av.actionItem;
    }

    public static ArrayList<FieldView> getFieldViews(ActionView av) {
        return av.fieldViews;
    }

    public static ArrayList<TextPair> getCheckedValues(ActionView av) {
        return av.checkedValues;
    }

    public static void setFileUri(ActionView av, Uri uri) {
        av.fileUri = uri;
    }

    public static View getFilePickView(ActionView av) {
        return av.filePickView;
    }

    public static View getFileInfoView(ActionView av) {
        return av.fileInfoView;
    }

    public static void setPhotoUri(ActionView av, Uri uri) {
        av.photoUri = uri;
    }

    public static PhotoHolder getPhotoHolder(ActionView av) {
        return av.photoHolder;
    }

    public static LoadingDialog getLoadingDialog(ActionView av) {
        return av.loadingDialog;
    }

    public static Runnable getLoadMoreRunnable(ActionView av) {
        return av.loadMoreRunnable;
    }

    public static int getRequestCode(ActionView av) {
        return av.requestCode;
    }

    public static void setRequestCode(ActionView av, int requestCode) {
        av.requestCode = requestCode;
    }

    public static int getResultCode(ActionView av) {
        return av.resultCode;
    }

    public static void setResultCode(ActionView av, int resultCode) {
        av.resultCode = resultCode;
    }

    public static Intent getResultData(ActionView av) {
        return av.resultData;
    }

    public static void setResultData(ActionView av, Intent data) {
        av.resultData = data;
    }

    public static boolean isLoaded(ActionView av) {
        return av.loaded.booleanValue();
    }

    public static void setLoaded(ActionView av, Boolean loaded) {
        av.loaded = loaded;
    }

    public static boolean isResultPending(ActionView av) {
        return av.resultPending.booleanValue();
    }

    public static void setResultPending(ActionView av, Boolean pending) {
        av.resultPending = pending;
    }
}
