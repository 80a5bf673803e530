package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.PersonDetailPageView;

import java.util.ArrayList;

/**
 * Fills the person card's views from the message data: avatar, name, code, gender, photo, the
 * phone, e-mail and address rows (a row without a value hides), the list of the card's actions and
 * the button that dials the phone.
 */
public final class PersonDetailTask implements Runnable {

    private final PersonDetailPageView view;
    private final MessageData message;
    private final BaseActivity activity;

    public PersonDetailTask(PersonDetailPageView view, MessageData message, BaseActivity activity) {
        this.view = view;
        this.message = message;
        this.activity = activity;
    }

    /**
     * This sets views throughout, so it must run on the UI thread.
     */
    @Override
    public final void run() {
        // An empty URL skips the load and leaves whatever the view already shows.
        if (!message.avatarUrl.equals("")) {
            activity.imageLoader.loadImage(activity, DialogHelper.buildImageUrl(activity, message.avatarUrl, 0),
                    PersonDetailPageView.getAvatarView(view), activity.defaultImage, 0, 0, null, 0);
        }
        if (!message.photoUrl.equals("")) {
            activity.imageLoader.loadImage(activity, DialogHelper.buildImageUrl(activity, message.photoUrl, 0),
                    PersonDetailPageView.getPhotoView(view), activity.defaultImage, 0, 0, null, 0);
        }
        PersonDetailPageView.getNameView(view).setText(message.name);
        PersonDetailPageView.getIdView(view).setText(message.code);
        PersonDetailPageView.getGenderView(view).setText(message.gender);
        PersonDetailPageView.getPhoneView(view).setText(message.phone);
        PersonDetailPageView.getEmailView(view).setText(message.email);
        showRow(PersonDetailPageView.getPhoneRow(view), PersonDetailPageView.getPhoneLabel(view),
                PersonDetailPageView.getPhoneValue(view), R.string.person_phone, message.phone);
        showRow(PersonDetailPageView.getEmailRow(view), PersonDetailPageView.getEmailLabel(view),
                PersonDetailPageView.getEmailValue(view), R.string.person_email, message.email);
        showRow(PersonDetailPageView.getAddressRow(view), PersonDetailPageView.getAddressLabel(view),
                PersonDetailPageView.getAddressValue(view), R.string.person_address, message.address);

        // Actions come from the person held by the view, not from message. names and actions share
        // positions, so a tapped row's position picks its action. The list is final so the click
        // listener can read it.
        final ArrayList<ActionItem> actions = PersonDetailPageView.getPerson(view).actionItems;
        ArrayList<String> names = new ArrayList<String>();
        for (ActionItem action : actions) {
            names.add(action.name);
        }
        PersonDetailPageView.getListView(view).setAdapter(new ArrayAdapter<String>(activity, R.layout.text_row, R.id.text, names));
        PersonDetailPageView.getListView(view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                ActionLauncher.launch(activity, actions.get(position), null);
            }
        });

        // The dial button shows only when there is a phone. ACTION_DIAL opens the dialer with the
        // number filled in and places no call.
        PersonDetailPageView.getActionButton(view).setVisibility(message.phone.equals("") ? View.GONE : View.VISIBLE);
        PersonDetailPageView.getActionButton(view).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + message.phone)));
            }
        });
    }

    /**
     * An empty text hides the whole row; the label and value are set either way.
     */
    private void showRow(View row, TextView label, TextView value, int labelText, String text) {
        row.setVisibility(text.equals("") ? View.GONE : View.VISIBLE);
        label.setText(labelText);
        value.setText(text);
    }
}
