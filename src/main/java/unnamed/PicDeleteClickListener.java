package unnamed;

import android.view.View;

/**
 * Takes the picture at the position out of the evaluation.
 */
final class PicDeleteClickListener implements View.OnClickListener {

    private final EvaluationPicAdapter adapter;
    private final int position;

    PicDeleteClickListener(EvaluationPicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        // position was fixed when this listener was made. A removal shifts every later picture
        // down by one.
        adapter.getItems().remove(position);
        adapter.notifyDataSetChanged();
    }
}
