package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a picture cell of the evaluation: the thumbnail, its upload percentage, the overlay
 * over the part not uploaded yet and the remove button.
 */
final class PicViewHolder {

    ImageView thumb;
    TextView percentText;
    View overlay;
    ImageView deleteButton;

    /**
     * Sets no views; every field is null until it is assigned.
     */
    PicViewHolder(EvaluationPicAdapter adapter) {
    }
}
