/*
 * Fills a CommodityDetailPageView from a loaded DetailData. It first stores the primary,
 * secondary, tertiary and thumbnail actions, the picture list and the related items on the page.
 * When main info is present, it then sets the main image, texts, buttons and panels, hiding each
 * part whose data is empty. The click listeners created here (album, action, share and thumbnail)
 * keep this task and read the stored actions and data back through it at click time. It ends by
 * passing the page's load result to the activity's bindPerson, even when data is null.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.CommodityDetailPageView;

public final class DetailBindTask implements Runnable {
	/**
	 * Context handed to the image loader here and to ActionLauncher by the click listeners.
	 */
	final Activity activity;
	final DetailData data;
	/**
	 * Page whose static accessors hold every view and stored value used here; the listeners reach
	 * it through this field.
	 */
	final CommodityDetailPageView pageView;

	public DetailBindTask(final CommodityDetailPageView view, final DetailData data, final Activity activity) {
		this.pageView = view;
		this.data = data;
		this.activity = activity;
	}

	@Override
	public final void run() {
		// With null data nothing is bound, but bindPerson at the end still runs.
		if (this.data != null) {
			// Actions are stored before any view is touched so the button and panel checks below
			// can test them. Without main info, the primary action and the pictures are stored as
			// null.
			CommodityDetailPageView.setPrimaryAction(this.pageView, this.data.mainInfo == null ? null : this.data.mainInfo.action);
			CommodityDetailPageView.setSecondaryAction(this.pageView, this.data.secondaryInfo.action);
			CommodityDetailPageView.setPictures(this.pageView, this.data.mainInfo == null ? null : this.data.mainInfo.pictures);
			CommodityDetailPageView.setTertiaryAction(this.pageView, this.data.tertiaryInfo.action);
			CommodityDetailPageView.setThumbnailAction(this.pageView, this.data.thumbnailInfo.action);
			CommodityDetailPageView.setRelatedItems(this.pageView, this.data.relatedItems);
			if (data.mainInfo != null) {
				// Only the first picture drives the main image; no pictures or an empty first entry
				// leaves the picture view untouched and unclickable.
				if (CommodityDetailPageView.getPictures(this.pageView).length > 0 && !CommodityDetailPageView.getPictures(this.pageView)[0].equals("")) {
					// The main image is a square 95% of the screen width, using integer math. For
					// example, a 1080-pixel screen gives 1080*95/100 = 1026 pixels, which is used
					// for the layout, the URL and the loader size.
					int temp = CommodityDetailPageView.getActivity(this.pageView).screenWidth * 95 / 100;
					CommodityDetailPageView.getPictureView(this.pageView).getLayoutParams().width = temp;
					CommodityDetailPageView.getPictureView(this.pageView).getLayoutParams().height = temp;
					CommodityDetailPageView.getActivity(this.pageView).imageLoader.loadImage(this.activity, DialogHelper.buildImageUrl(this.activity, CommodityDetailPageView.getPictures(this.pageView)[0], temp, temp), CommodityDetailPageView.getPictureView(this.pageView), CommodityDetailPageView.getActivity(this.pageView).defaultImage, temp, temp, null, 0);
					CommodityDetailPageView.getPictureView(this.pageView).setOnClickListener(new AlbumOpenListener(this));
				}
				// An empty title, price or description leaves whatever the view already shows.
				if (!data.mainInfo.title.equals(""))
					CommodityDetailPageView.getTitleView(this.pageView).setText(data.mainInfo.title);
				if (!data.mainInfo.price.equals(""))
					CommodityDetailPageView.getPriceView(this.pageView).setText(data.mainInfo.price);
				if (!data.mainInfo.description.equals(""))
					CommodityDetailPageView.getDescriptionView(this.pageView).setText(data.mainInfo.description);
				// The original price is shown only when present. It is struck through by OR-ing
				// the strike flag into the paint's existing flags, so other paint flags are kept.
				if (!data.mainInfo.originalPrice.equals("")) {
					CommodityDetailPageView.getOriginalPriceView(this.pageView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getOriginalPriceView(this.pageView).setText(data.mainInfo.originalPrice);
					// strike-through text
					CommodityDetailPageView.getOriginalPriceView(this.pageView).getPaint().setFlags(CommodityDetailPageView.getOriginalPriceView(this.pageView).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				} else {
					CommodityDetailPageView.getOriginalPriceView(this.pageView).setVisibility(View.GONE);
				}
				// Extra info, note and remark each follow one rule: visible with text when
				// non-empty, otherwise GONE so they take no space.
				if (!data.mainInfo.extraInfo.equals("")) {
					CommodityDetailPageView.getExtraInfoView(this.pageView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getExtraInfoView(this.pageView).setText(data.mainInfo.extraInfo);
				} else {
					CommodityDetailPageView.getExtraInfoView(this.pageView).setVisibility(View.GONE);
				}
				if (!data.mainInfo.note.equals("")) {
					CommodityDetailPageView.getNoteView(this.pageView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getNoteView(this.pageView).setText(data.mainInfo.note);
				} else {
					CommodityDetailPageView.getNoteView(this.pageView).setVisibility(View.GONE);
				}
				if (!data.mainInfo.remark.equals("")) {
					CommodityDetailPageView.getRemarkView(this.pageView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getRemarkView(this.pageView).setText(data.mainInfo.remark);
				} else {
					CommodityDetailPageView.getRemarkView(this.pageView).setVisibility(View.GONE);
				}
				// The primary button needs both a button spec and a stored primary action; if
				// either is missing, the button is hidden.
				if (data.mainInfo.button != null && CommodityDetailPageView.getPrimaryAction(this.pageView) != null) {
					if (data.mainInfo.button.visible) {
						CommodityDetailPageView.getPrimaryButton(this.pageView).setVisibility(View.VISIBLE);
						CommodityDetailPageView.getPrimaryButton(this.pageView).setClickable(true);
						CommodityDetailPageView.getPrimaryButtonText(this.pageView).setText(data.mainInfo.button.text);
						// A disabled button stays visible and clickable with the plain background,
						// but it gets no click listener, so a tap does nothing.
						if (!data.mainInfo.button.disabled)
		                {
							// Styles 0, 1 and 2 pick the plain, orange and green backgrounds. Any
							// other value keeps the current background.
							switch (data.mainInfo.button.style)
							{
							    case 0:
							        CommodityDetailPageView.getPrimaryButton(this.pageView).setBackgroundResource(R.drawable.button_plain);
							        break;
		
							    case 1:
							        CommodityDetailPageView.getPrimaryButton(this.pageView).setBackgroundResource(R.drawable.button_orange);
							        break;
		
							    case 2:
							        CommodityDetailPageView.getPrimaryButton(this.pageView).setBackgroundResource(R.drawable.button_green);
							        break;

							    default:
							        break;
							}
							CommodityDetailPageView.getPrimaryButton(this.pageView).setOnClickListener(new PrimaryActionClickListener(this));
						} else {
							CommodityDetailPageView.getPrimaryButton(this.pageView).setBackgroundResource(R.drawable.button_plain);
						}
					} else {
						CommodityDetailPageView.getPrimaryButton(this.pageView).setVisibility(View.GONE);
					}
				} else {
					CommodityDetailPageView.getPrimaryButton(this.pageView).setVisibility(View.GONE);
				}
				
				// The secondary panel is shown only when it has a title. It is made clickable only
				// when a secondary action was stored.
				if (data.secondaryInfo.title.equals("")) {
					CommodityDetailPageView.getSecondaryPanel(this.pageView).setVisibility(View.GONE);
				} else {
					CommodityDetailPageView.getSecondaryPanel(this.pageView).setVisibility(View.VISIBLE);
					if (!data.secondaryInfo.title.equals(""))
						CommodityDetailPageView.getSecondaryTitleView(this.pageView).setText(data.secondaryInfo.title);
					if (!data.secondaryInfo.value.equals(""))
						CommodityDetailPageView.getSecondaryValueView(this.pageView).setText(data.secondaryInfo.value);
					if (!data.secondaryInfo.description.equals(""))
						CommodityDetailPageView.getSecondaryDescriptionView(this.pageView).setText(data.secondaryInfo.description);
					if (CommodityDetailPageView.getSecondaryAction(this.pageView) != null)
						CommodityDetailPageView.getSecondaryPanel(this.pageView).setOnClickListener(new SecondaryActionClickListener(this));
				}
				// The tertiary button follows the primary button's rules: it needs a spec and an
				// action, obeys the visible flag, and when disabled gets the plain background and
				// no listener.
				if (data.tertiaryInfo.button != null && CommodityDetailPageView.getTertiaryAction(this.pageView) != null) {
					if (data.tertiaryInfo.button.visible) {
						CommodityDetailPageView.getTertiaryButton(this.pageView).setVisibility(View.VISIBLE);
						CommodityDetailPageView.getTertiaryButton(this.pageView).setClickable(true);
						CommodityDetailPageView.getTertiaryButtonText(this.pageView).setText(data.tertiaryInfo.button.text);
						if (!data.tertiaryInfo.button.disabled)
		                {
							switch (data.tertiaryInfo.button.style)
							{
							    case 0:
							        CommodityDetailPageView.getTertiaryButton(this.pageView).setBackgroundResource(R.drawable.button_plain);
							        break;
		
							    case 1:
							        CommodityDetailPageView.getTertiaryButton(this.pageView).setBackgroundResource(R.drawable.button_orange);
							        break;
		
							    case 2:
							        CommodityDetailPageView.getTertiaryButton(this.pageView).setBackgroundResource(R.drawable.button_green);
							        break;

							    default:
							        break;
							}
							CommodityDetailPageView.getTertiaryButton(this.pageView).setOnClickListener(new TertiaryActionClickListener(this));
						} else {
							CommodityDetailPageView.getTertiaryButton(this.pageView).setBackgroundResource(R.drawable.button_plain);
						}
					}else
		            {
						CommodityDetailPageView.getTertiaryButton(this.pageView).setVisibility(View.GONE);
					}
				} else {
					CommodityDetailPageView.getTertiaryButton(this.pageView).setVisibility(View.GONE);
				}
				// The thumbnail panel is likewise shown only when it has a title.
				if (data.thumbnailInfo.title.equals("")) {
					CommodityDetailPageView.getThumbnailPanel(this.pageView).setVisibility(View.GONE);
				} else {
					CommodityDetailPageView.getThumbnailPanel(this.pageView).setVisibility(View.VISIBLE);
					if (!data.thumbnailInfo.imageUrl.equals("")) {
						// The image is requested square at the view's current width, which is 0
						// before the view has been laid out.
						int temp = CommodityDetailPageView.getThumbnailImage(this.pageView).getWidth();
						CommodityDetailPageView.getActivity(this.pageView).imageLoader.loadImage(this.activity, DialogHelper.buildImageUrl(this.activity, data.thumbnailInfo.imageUrl, temp, temp), CommodityDetailPageView.getThumbnailImage(this.pageView), CommodityDetailPageView.getActivity(this.pageView).defaultImage, temp, temp, null, 0);
					}
					if (!data.thumbnailInfo.title.equals(""))
						CommodityDetailPageView.getThumbnailTitleView(this.pageView).setText(data.thumbnailInfo.title);
					
					if (!data.thumbnailInfo.icon.equals("")) {
						// The icon name is first looked up as a drawable resource. A result of 0
						// means no resource was found, and the name is then given to the image
						// loader at the icon view's current size.
						int temp = AppUtil.getResourceId(CommodityDetailPageView.getActivity(this.pageView), data.thumbnailInfo.icon);
					    if (temp != 0)
					    {
					        CommodityDetailPageView.getThumbnailIcon(this.pageView).setImageResource(temp);
					    } else
					    {
					        CommodityDetailPageView.getActivity(this.pageView).imageLoader.loadImage(this.activity, data.thumbnailInfo.icon, CommodityDetailPageView.getThumbnailIcon(this.pageView), CommodityDetailPageView.getActivity(this.pageView).defaultImage, CommodityDetailPageView.getThumbnailIcon(this.pageView).getWidth(), CommodityDetailPageView.getThumbnailIcon(this.pageView).getHeight(), "png", 1);
					    }
					}
					if (CommodityDetailPageView.getThumbnailAction(this.pageView) != null)
						CommodityDetailPageView.getThumbnailClickArea(this.pageView).setOnClickListener(new ThumbnailClickListener(this));
				}
				// The related grid is shown only if the list is non-null and non-empty and its
				// first item has an image URL. The adapter reads the list stored on the page
				// earlier in this method.
				if (data.relatedItems != null && data.relatedItems.size() != 0 && !data.relatedItems.get(0).imageUrl.equals("")) {
					CommodityDetailPageView.getRelatedPanel(this.pageView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getRelatedGrid(this.pageView).setAdapter(new ItemListAdapter(pageView, CommodityDetailPageView.getActivity(this.pageView)));
				} else {
					CommodityDetailPageView.getRelatedPanel(this.pageView).setVisibility(View.GONE);
				}
				// The share button is set up whenever main info exists. ShareOpenListener relies
				// on this when it reads the title and pictures.
				CommodityDetailPageView.getShareButton(this.pageView).setImageResource(R.drawable.share_button);
				CommodityDetailPageView.getShareButton(this.pageView).setOnClickListener(new ShareOpenListener(this));
			}
		}
		// Runs with or without data and hands the page's stored load result to the activity.
		CommodityDetailPageView.getActivity(this.pageView).bindPerson(CommodityDetailPageView.getPageResult(this.pageView));
	}
}
