package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.ContentShowView;

/**
 * Keeps the text size picked (small, medium, large) as txtSize and shows the article in it.
 */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {

    /**
     * Indexed by the dialog's item position, so the dialog must list its items in this order:
     * small, medium, large.
     */
    private static final int[] SIZES = { android.R.style.TextAppearance_Small,
            android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large };

    private final TextSizeMenuListener listener;

    TextSizeChoiceListener(TextSizeMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ContentShowView view = listener.contentView;
        // commit() writes before returning, so the new size is stored before the article is loaded
        // again.
        view.prefs.edit().putInt("txtSize", SIZES[which]).commit();
        view.dialog.dismiss();
        view.mHandler.post(new LoadDataTask(view));
    }
}
