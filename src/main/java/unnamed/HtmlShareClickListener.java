package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2414455.HtmlModeActivity;
import cn.ralrotra.client2414455.ShareActivity;

/** The HTML page's share button: shares the page's text, else its title, else its address. */
final class HtmlShareClickListener implements View.OnClickListener {

    private final HtmlModeSetupTask task;

    HtmlShareClickListener(HtmlModeSetupTask task) {
        this.task = task;
    }

    public void onClick(View v) {
        HtmlModeActivity activity = task.activity.activity;
        String title = activity.webView.getTitle();
        Intent intent = new Intent(activity, ShareActivity.class);
        // The ActionItem that opened this page is passed on unchanged to the share screen.
        intent.putExtra("ActionItem", activity.getIntent().getSerializableExtra("ActionItem"));
        // An empty text falls back to the title, and a missing title to the activity's url.
        intent.putExtra("Title", !activity.text.equals("") ? activity.text : title != null ? title : activity.url);
        activity.startActivity(intent);
    }
}
