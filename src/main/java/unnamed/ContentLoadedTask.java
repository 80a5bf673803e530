package unnamed;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.ContentShowView;

/**
 * Adds the page LoadContentTask loaded below the earlier ones and shows them all, with the title,
 * the page's actions and its links; the next load asks for the page after it.
 */
final class ContentLoadedTask implements Runnable {

    private final LoadContentTask task;

    ContentLoadedTask(LoadContentTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ContentShowView view = task.contentView;
        PersonInfo info = view.contentshowInfo;
        view.webcontent.append(info.detail.content);
        // The page count rises only after the page is appended, so the next load asks for the page
        // after it.
        view.CurrentPage++;
        view.OrgURL = view.url;
        view.webUrl = view.url;
        view.context.bindPerson(info);
        view.webView.setWebViewClient(new ContentWebViewClient(view, info));
        view.findViewById(R.id.content_share).setOnClickListener(new ShareItemClickListener(view, view.actionItem, info));
        // This runs on the current thread, after the page count and the bindings above are set.
        new LoadDataTask(view).run();
    }
}
