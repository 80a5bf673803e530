/*
 * Feeds the evaluation view's picture grid. Each PicEntry becomes either an add cell, which opens
 * picture selection through WeShopAddPicClickListener, or a thumbnail cell showing upload progress
 * and an optional delete button. PicUploadTask and UploadResetRunnable change entries in place
 * through getEntry, then call notifyDataSetChanged to redraw.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class EvaluationPicAdapter
  extends BaseAdapter
{
  /**
   * Package-visible so PicAddClickListener can reach the evaluation view's activity and picture
   * lists through the adapter.
   */
  final WeShopEvaluationView view;
  private LayoutInflater inflater;
  /**
   * The empty list made here is replaced by the constructor's argument, so getCount follows the
   * caller's list.
   */
  private ArrayList<PicEntry> items = new ArrayList();
  
  public EvaluationPicAdapter(WeShopEvaluationView paramWeShopEvaluationView, ArrayList<PicEntry> paramArrayList)
  {
    this.view = paramWeShopEvaluationView;
    this.items = paramArrayList;
    this.inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(paramWeShopEvaluationView));
  }
  
  public final Object getItem(int paramInt)
  {
    return getEntry(paramInt);
  }
  
  public final int getCount()
  {
    return this.items.size();
  }
  
  public final ArrayList<PicEntry> getItems()
  {
    return this.items;
  }
  
  public final PicEntry getEntry(int paramInt)
  {
    return this.items.get(paramInt);
  }
  
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    PicEntry localPicEntry = this.items.get(paramInt);
    // A null entry returns the incoming view untouched, and that view may itself be null.
    if (localPicEntry != null) {
      if (localPicEntry.type == 3)
      {
        // type 3 is the "add picture" cell
        paramView = this.inflater.inflate(R.layout.evaluation_add_cell, null);
        // The add cell is inflated fresh on every call and gets no tag, so on reuse it is never
        // taken for a thumbnail holder.
        ImageView localImageView = (ImageView)paramView.findViewById(R.id.pic_add);
        localImageView.setImageResource(R.drawable.evaluation_add_pic);
        localImageView.setOnClickListener(new WeShopAddPicClickListener(this.view));
      }
      else
      {
        PicViewHolder localPicViewHolder;
        // A recycled view is reused only when its tag is a PicViewHolder; null views and add cells
        // are inflated anew.
        if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof PicViewHolder)))
        {
          localPicViewHolder = (PicViewHolder)paramView.getTag();
        }
        else
        {
          localPicViewHolder = new PicViewHolder(this);
          paramView = this.inflater.inflate(R.layout.evaluation_pic_cell, null);
          localPicViewHolder.thumb = ((ImageView)paramView.findViewById(R.id.pic_thumb));
          localPicViewHolder.percentText = ((TextView)paramView.findViewById(R.id.pic_percent));
          localPicViewHolder.overlay = paramView.findViewById(R.id.pic_overlay);
          localPicViewHolder.deleteButton = ((ImageView)paramView.findViewById(R.id.pic_delete));
          paramView.setTag(localPicViewHolder);
        }
        // Only type 1 entries load a thumbnail, using the entry id as the image key.
        if (localPicEntry.type == 1) {
          WeShopEvaluationView.getActivity(this.view).imageLoader.loadImage(WeShopEvaluationView.getActivity(this.view), "" + localPicEntry.id, localPicViewHolder.thumb, null, 0, 0, null, 5);
        }
        // PicUploadTask sets progress to 100 on success, which hides the label and overlay.
        if (localPicEntry.progress != 100)
        {
          localPicViewHolder.percentText.setVisibility(View.VISIBLE);
          localPicViewHolder.overlay.setVisibility(View.VISIBLE);
          localPicViewHolder.percentText.setText(localPicEntry.progress + "%");
          // Example: a thumbnail height of 200 at 40% gives an overlay of 200 * 60 / 100 = 120,
          // with integer division rounding down. Failures here, such as missing layout params, are
          // only logged.
          try
          {
            // the overlay covers the part of the thumbnail that is not uploaded yet
            localPicViewHolder.overlay.getLayoutParams().height = (localPicViewHolder.thumb.getLayoutParams().height * (100 - localPicEntry.progress) / 100);
          }
          catch (Exception localException)
          {
            localException.printStackTrace();
          }
        }
        else
        {
          localPicViewHolder.percentText.setVisibility(View.GONE);
          localPicViewHolder.overlay.setVisibility(View.GONE);
        }
        // PicUploadTask sets deletable to 0 while uploading, and UploadResetRunnable sets it back
        // to 1 after a failure.
        if (localPicEntry.deletable != 0)
        {
          localPicViewHolder.deleteButton.setVisibility(View.VISIBLE);
          localPicViewHolder.deleteButton.setOnClickListener(new PicDeleteClickListener(this, paramInt));
        }
        else
        {
          localPicViewHolder.deleteButton.setVisibility(View.GONE);
        }
      }
    }
    return paramView;
  }
}
