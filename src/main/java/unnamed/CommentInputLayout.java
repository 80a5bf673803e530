/*
 * Inflates the form_comment layout and exposes its avatar, submit button, text field and count
 * label as public fields. CharCountTextWatcher reads editText and countText from this holder to
 * keep the 140-character limit.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.ActionView;

public final class CommentInputLayout extends LinearLayout{
	
    public ImageView avatar;
    public Button button;
    public EditText editText;
    public TextView countText;

	public CommentInputLayout(ActionView actionView, Context context){
		super(context);
        inflate(context, R.layout.form_comment, this);
        avatar = (ImageView)findViewById(R.id.comment_avatar);
        button = (Button)findViewById(R.id.btn_commit_comment);
        editText = (EditText)findViewById(R.id.text_comment);
        countText = (TextView)findViewById(R.id.text_char_count);
	}
	
}
