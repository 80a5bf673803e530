package cn.ralrotra.client2414455;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import cn.ralrotra.client2414455.view.ActionView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CheckBoxLayout;
import unnamed.JsonNode;

/** Action forms: built, filled, sent; their buttons, camera and file results; the image viewer. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    @Before
    public void server() throws Exception {
        ShopTestSupport.startServer();
    }

    /**
     * ActionType 6 opens a form. Action id 1 is the plain form, 2 the grouped one, and 9 one the
     * server refuses.
     */
    private static main launch(int actionId) throws Exception {
        main home = ShopTestSupport.home();
        ActionLauncher.launch(home, new ActionItem(new JsonNode("{'Name':'Enquiry','ActionType':6,'ZID':5,'ActionID':" + actionId + "}")), null);
        return home;
    }

    private static ActionView form(int actionId) throws Exception {
        BaseActivity page = ShopTestSupport.startedBase(launch(actionId));
        ViewGroup container = BaseActivity.getContainer(page);
        // The form is the container's last child; views before it are not the form.
        ActionView form = (ActionView) container.getChildAt(container.getChildCount() - 1);
        ShopTestSupport.waitFor(() -> ActionView.isLoaded(form));
        return form;
    }

    private static View field(ActionView form, int index) {
        return ActionView.getFieldViews(form).get(index).view;
    }

    /**
     * Depth first, the first button whose text matches wins; null when none does.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * ProgressDialog extends AlertDialog, so it is excluded, or a showing progress would be taken
     * for the result.
     */
    private static AlertDialog latestAlert() throws InterruptedException {
        ShopTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void formIsFilledAndSentAndOffersTheNextActions() throws Exception {
        ActionView form = form(1);
        assertTrue(ShopTestSupport.texts(form).containsAll(java.util.List.of("Your name", "Gift wrap", "More goods", "Send")));
        ((EditText) field(form, 0)).setText("Li");
        ((CheckBoxLayout) ((ViewGroup) field(form, 3)).getChildAt(1)).checkBox.setChecked(true);
        Spinner region = (Spinner) field(form, 4);
        // Calls the listener directly, as a selection would. Region 1 loads the two options of
        // field 5.
        region.getOnItemSelectedListener().onItemSelected(region, null, 1, 1);
        ShopTestSupport.waitFor(() -> ((Spinner) field(form, 5)).getAdapter().getCount() == 2);
        // Each checked value ends in a comma, so one checked box gives "express,".
        assertEquals("express,", ActionView.getCheckedValues(form).get(0).second);
        button(form, "Send").performClick();
        AlertDialog result = latestAlert();
        assertEquals("Thanks, we will call you. Entry 1.", shadowOf(result).getTitle().toString());
        assertEquals("Fill in another", shadowOf(result).getItems()[1].toString());
        // Fill in another reloads the form empty, and the server's entry count goes on from 1 to
        // 2.
        shadowOf(result).clickOnItem(1);
        ShopTestSupport.waitFor(() -> ActionView.isLoaded(form) && ((EditText) field(form, 0)).length() == 0);
        ((EditText) field(form, 0)).setText("Wang");
        button(form, "Send").performClick();
        result = latestAlert();
        assertEquals("Thanks, we will call you. Entry 2.", shadowOf(result).getTitle().toString());
        shadowOf(result).clickOnItem(0);
        assertNotNull(ShopTestSupport.started(ActionView.getActivity(form)).getSerializableExtra("PersonInfo"));
    }

    @Test
    public void checkedValuesKeepEachOptionWhole() throws Exception {
        ActionView form = form(1);
        ViewGroup boxes = (ViewGroup) field(form, 3);
        CheckBoxLayout express = (CheckBoxLayout) boxes.getChildAt(1);
        CheckBoxLayout press = (CheckBoxLayout) boxes.getChildAt(2);
        press.checkBox.setChecked(true);
        express.checkBox.setChecked(true);
        press.checkBox.setChecked(false);
        assertEquals("express,", ActionView.getCheckedValues(form).get(0).second);
        press.checkBox.setChecked(true);
        assertEquals("express,press,", ActionView.getCheckedValues(form).get(0).second);
    }

    @Test
    public void refusalsAndFailuresAreShown() throws Exception {
        // The server refuses id 9, and its message is shown.
        launch(9);
        assertEquals("This form is closed.", message(latestAlert()));
        ActionView form = form(1);
        // Sending with the name empty is refused before anything leaves the form.
        button(form, "Send").performClick();
        assertEquals("Your name is required.", message(latestAlert()));
        Spinner region = (Spinner) field(form, 4);
        // Region 2 has no options, so a toast is shown and field 5 stays as it was.
        region.getOnItemSelectedListener().onItemSelected(region, null, 2, 2);
        ShopTestSupport.waitFor(() -> "No options for west.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void actionButtonCameraAndFilePickerComeBackIntoTheForm() throws Exception {
        ActionView form = form(1);
        BaseActivity page = ActionView.getActivity(form);
        button(form, "More goods").performClick();
        assertNotNull(ShopTestSupport.started(page).getSerializableExtra("PageData"));

        // With storage unmounted, the camera is not started and the message includes the storage
        // state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        button(form, "Take a photo").performClick();
        assertEquals("The storage is not ready: unmounted", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        button(form, "Take a photo").performClick();
        Intent camera = shadowOf(page).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera is given this file in the app's external files directory; the test writes a
        // PNG there, under the .jpg name, before delivering the result.
        File shot = new File(Environment.getExternalStorageDirectory(), "Android/data/" + page.getPackageName() + "/files/camera.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result intent is null, so the form reads the photo from the file and not from the
        // intent.
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);
        assertNotNull(ActionView.getPhotoHolder(form).preview.getDrawable());
        button(form, "Remove").performClick();
        assertEquals(View.GONE, ActionView.getPhotoHolder(form).clearButton.getVisibility());

        File docs = new File(Environment.getExternalStorageDirectory(), "docs");
        docs.mkdirs();
        new FileOutputStream(new File(docs, "list.txt")).close();
        button(form, "Choose a file").performClick();
        Intent pick = shadowOf(page).getNextStartedActivity();
        FileListActivity files = Robolectric.buildActivity(FileListActivity.class, pick).setup().get();
        ListView rows = (ListView) ((ViewGroup) files.findViewById(android.R.id.content)).getChildAt(0);
        // Opens docs/ first and then picks list.txt. The break matters because a tap on a folder
        // changes the adapter's rows.
        for (String name : new String[] { "docs/", "list.txt" }) {
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                if (rows.getAdapter().getItem(i).equals(name)) {
                    rows.performItemClick(null, i, i);
                    break;
                }
            }
        }
        assertEquals(Activity.RESULT_OK, shadowOf(files).getResultCode());
        // The picker's own result intent is handed back to the page, as the system would.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, shadowOf(files).getResultIntent());
        assertTrue(ShopTestSupport.texts(form).contains("list.txt"));
    }

    @Test
    public void imagePreviewOpensTheViewerWithItsMenu() throws Exception {
        ActionView form = form(1);
        // Field 6 is an image preview; a tap opens the image dialog.
        field(form, 6).performClick();
        Intent preview = ShopTestSupport.started(ActionView.getActivity(form));
        ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, preview).setup().get();
        dialog.findViewById(R.id.image_dialog_image).performClick();
        // A tap on the image closes the dialog and starts the full viewer.
        assertTrue(dialog.isFinishing());
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, shadowOf(dialog).getNextStartedActivity()).setup().get();
        WebView web = viewer.findViewById(R.id.viewer_web);
        ShopTestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // Kept so the load after the menu tap can be told apart by identity.
        Object first = shadowOf(web).getLastLoadDataWithBaseURL();
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Tea set"));
        View controls = viewer.findViewById(R.id.viewer_controls);
        viewer.findViewById(R.id.viewer_toggle).performClick();
        assertEquals(View.GONE, controls.getVisibility());
        // The controls were hidden by the toggle; a touch on the page shows them again.
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, controls.getVisibility());
        GridView menu = viewer.findViewById(R.id.viewer_menu);
        // The viewer menu has two items: 1 loads another image, and 0 goes home with CLEAR_TOP.
        ShopTestSupport.waitFor(() -> menu.getChildCount() == 2);
        menu.getChildAt(1).performClick();
        ShopTestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != first);
        menu.getChildAt(0).performClick();
        Intent home = shadowOf(viewer).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // An unknown SourceID ends in a toast rather than an empty viewer.
        Intent unknown = new Intent().putExtra("SourceID", "/img/none.png");
        Robolectric.buildActivity(ImageViewerActivity.class, unknown).setup();
        ShopTestSupport.waitFor(() -> "No such image.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void groupedFormCountsTheCommentAndIsDoneAfterOneEntry() throws Exception {
        ActionView form = form(2);
        assertTrue(ShopTestSupport.texts(form).containsAll(java.util.List.of("About you", "Your words")));
        ((EditText) field(form, 1)).setText("Hello");
        // The counter shows typed length over the limit: "Hello" gives 5/140.
        assertTrue(ShopTestSupport.texts(form).contains("5/140"));
        button(form, "Send").performClick();
        AlertDialog result = latestAlert();
        assertEquals("Thanks for your words. Entry 1.", shadowOf(result).getTitle().toString());
        // A form that takes one entry offers only one item, and picking it finishes the page.
        assertEquals(1, shadowOf(result).getItems().length);
        shadowOf(result).clickOnItem(0);
        assertTrue(ActionView.getActivity(form).isFinishing());
    }
}
