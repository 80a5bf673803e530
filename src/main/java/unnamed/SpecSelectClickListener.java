/*
 * The counterpart of SkuSelectClickListener for the spec buttons. A tap on the checked button
 * clears the spec and the sku id; any other tap checks that button alone. When hasSkus is false,
 * skus are indexed by spec alone, so a spec by itself picks the sku; otherwise a size must also be
 * chosen. Without a spec, the quantity cap, price and sku id are reset.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.component.MyBorderTextView;
import cn.ralrotra.client2414455.view.WeShopDetailPageView;

public final class SpecSelectClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;
  
  public SpecSelectClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }
  
  public final void onClick(View v)
  {
    MyBorderTextView button = (MyBorderTextView)v;
    if (button.isChecked())
    {
      button.setChecked(false);
      WeShopDetailPageView.setSpecIndex(this.view, -1);
      // The sku id is cleared at once, since no sku can be picked without a spec.
      WeShopDetailPageView.setSkuId(this.view, -1L);
      WeShopDetailPageView.getSelectedText(this.view).setText("");
      button.invalidate();
      // Size buttons are re-enabled only when hasSkus is set, while SkuSelectClickListener
      // re-enables specs without such a check.
      if (WeShopDetailPageView.getProduct(this.view).sku.hasSkus)
      {
        MyBorderTextView[] sizeButtons = WeShopDetailPageView.getSizeButtons(this.view);
        for (MyBorderTextView sizeButton : sizeButtons) {
          sizeButton.setEnabled(true);
        }
      }
    }
    else
    {
      // If the clicked view is not a spec button, the spec index keeps its old value.
      for (int i = 0; i < WeShopDetailPageView.getSpecButtons(this.view).length; i++)
      {
        if (v != WeShopDetailPageView.getSpecButtons(this.view)[i])
        {
          WeShopDetailPageView.getSpecButtons(this.view)[i].setChecked(false);
          WeShopDetailPageView.getSpecButtons(this.view)[i].invalidate();
        }
        else
        {
          WeShopDetailPageView.getSpecButtons(this.view)[i].setChecked(true);
          WeShopDetailPageView.setSpecIndex(this.view, i);
          WeShopDetailPageView.getSpecButtons(this.view)[i].invalidate();
        }
      }
    }
    if (WeShopDetailPageView.getSpecIndex(this.view) != -1)
    {
      if (WeShopDetailPageView.getProduct(this.view).sku.hasSkus) {
        // refreshSkus runs before the stock and price lookup whenever a spec is chosen and hasSkus
        // is set.
        WeShopDetailPageView.refreshSkus(this.view);
      }
      // Example: with hasSkus true, 4 sizes, spec 1 and size 3, the code reads slot 3 + 1 * 4 = 7;
      // with hasSkus false and spec 2, it reads slot 0 + 2 * 1 = 2.
      if ((WeShopDetailPageView.getSizeIndex(this.view) != -1) || (!WeShopDetailPageView.getProduct(this.view).sku.hasSkus))
      {
        // skus are stored row by row: spec index * size count + size index
        int i = WeShopDetailPageView.getProduct(this.view).sku.skus[((WeShopDetailPageView.getProduct(this.view).sku.hasSkus ? WeShopDetailPageView.getSizeIndex(this.view) : 0) + WeShopDetailPageView.getSpecIndex(this.view) * (WeShopDetailPageView.getProduct(this.view).sku.hasSkus ? WeShopDetailPageView.getProduct(this.view).sku.sizes.size() : 1))].stock;
        WeShopDetailPageView.getSelectedText(this.view).setText(WeShopDetailPageView.getActivity(this.view).getString(R.string.detail_stock).replace("#", String.valueOf(i)));
        // The picker is capped at the sku's stock, which also fills the # in detail_stock.
        WeShopDetailPageView.getQuantityPicker(this.view).setMax(i);
        WeShopDetailPageView.setUnitPrice(this.view, Double.parseDouble(WeShopDetailPageView.getProduct(this.view).sku.skus[((WeShopDetailPageView.getProduct(this.view).sku.hasSkus ? WeShopDetailPageView.getSizeIndex(this.view) : 0) + WeShopDetailPageView.getSpecIndex(this.view) * (WeShopDetailPageView.getProduct(this.view).sku.hasSkus ? WeShopDetailPageView.getProduct(this.view).sku.sizes.size() : 1))].price));
        // The total uses the picker's current quantity, so it is recomputed here each time the
        // unit price changes.
        WeShopDetailPageView.getTotalPriceText(this.view).setText(WeShopDetailPageView.getProduct(this.view).sku.priceRange.currency + String.format("%.2f", new Object[] { Double.valueOf(WeShopDetailPageView.getUnitPrice(this.view) * WeShopDetailPageView.getQuantityPicker(this.view).getValue()) }));
        WeShopDetailPageView.setSkuId(this.view, WeShopDetailPageView.getProduct(this.view).sku.skus[((WeShopDetailPageView.getProduct(this.view).sku.hasSkus ? WeShopDetailPageView.getSizeIndex(this.view) : 0) + WeShopDetailPageView.getSpecIndex(this.view) * (WeShopDetailPageView.getProduct(this.view).sku.hasSkus ? WeShopDetailPageView.getProduct(this.view).sku.sizes.size() : 1))].id);
      }
    }
    else
    {
      // These resets match SkuSelectClickListener's path when no size is chosen.
      WeShopDetailPageView.getQuantityPicker(this.view).setMax(99999);
      WeShopDetailPageView.setUnitPrice(this.view, Double.parseDouble(WeShopDetailPageView.getProduct(this.view).sku.priceRange.basePrice));
      WeShopDetailPageView.getTotalPriceText(this.view).setText(WeShopDetailPageView.getProduct(this.view).sku.priceRange.currency + String.format("%.2f", new Object[] { Double.valueOf(WeShopDetailPageView.getUnitPrice(this.view) * WeShopDetailPageView.getQuantityPicker(this.view).getValue()) }));
      WeShopDetailPageView.setSkuId(this.view, -1L);
    }
  }
}
