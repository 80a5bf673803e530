/*
 * Handles taps on the detail page's size buttons and keeps size, spec, stock, price and sku id in
 * step. A tap on the checked button clears the size; any other tap checks that button alone. Spec
 * buttons with no sku for the chosen size are then disabled. Once both size and spec are chosen,
 * the stock, quantity cap, unit and total price and sku id come from that sku; with no size they
 * fall back to the base price.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.component.MyBorderTextView;
import cn.ralrotra.client2414455.view.WeShopDetailPageView;

public final class SkuSelectClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;
  
  public SkuSelectClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }
  
  public final void onClick(View v)
  {
    // The clicked view must be a MyBorderTextView, or this cast throws.
    MyBorderTextView button = (MyBorderTextView)v;
    int i;
    if (button.isChecked())
    {
      button.setChecked(false);
      WeShopDetailPageView.setSizeIndex(this.view, -1);
      WeShopDetailPageView.getSelectedText(this.view).setText("");
      button.invalidate();
      // With no size chosen, every spec is offered again.
      MyBorderTextView[] specButtons = WeShopDetailPageView.getSpecButtons(this.view);
      for (MyBorderTextView specButton : specButtons) {
        specButton.setEnabled(true);
      }
    }
    else
    {
      i = 0;
      // If the clicked view is not in the size array, the size index keeps its old value.
      while (i < WeShopDetailPageView.getSizeButtons(this.view).length)
      {
        if (v != WeShopDetailPageView.getSizeButtons(this.view)[i])
        {
          WeShopDetailPageView.getSizeButtons(this.view)[i].setChecked(false);
          WeShopDetailPageView.getSizeButtons(this.view)[i].invalidate();
        }
        else
        {
          WeShopDetailPageView.getSizeButtons(this.view)[i].setChecked(true);
          WeShopDetailPageView.setSizeIndex(this.view, i);
          WeShopDetailPageView.getSizeButtons(this.view)[i].invalidate();
        }
        i += 1;
      }
    }
    if (WeShopDetailPageView.getSizeIndex(this.view) != -1)
    {
      // disable the specs that have no sku for the chosen size
      i = 0;
      while (i < WeShopDetailPageView.getProduct(this.view).sku.specs.size())
      {
        // Example: with 3 sizes, spec 1 and size 2 read slot 3 * 1 + 2 = 5.
        if (WeShopDetailPageView.getProduct(this.view).sku.skus[(WeShopDetailPageView.getProduct(this.view).sku.sizes.size() * i + WeShopDetailPageView.getSizeIndex(this.view))] == null) {
          WeShopDetailPageView.getSpecButtons(this.view)[i].setEnabled(false);
        } else {
          WeShopDetailPageView.getSpecButtons(this.view)[i].setEnabled(true);
        }
        i += 1;
      }
      // With a size chosen but no spec, the stock text, price and sku id are left as they were.
      if (WeShopDetailPageView.getSpecIndex(this.view) != -1)
      {
        i = WeShopDetailPageView.getProduct(this.view).sku.skus[(WeShopDetailPageView.getSpecIndex(this.view) * WeShopDetailPageView.getProduct(this.view).sku.sizes.size() + WeShopDetailPageView.getSizeIndex(this.view))].stock;
        // The stock replaces each # in the detail_stock text and also caps the quantity picker.
        WeShopDetailPageView.getSelectedText(this.view).setText(WeShopDetailPageView.getActivity(this.view).getString(R.string.detail_stock).replace("#", String.valueOf(i)));
        WeShopDetailPageView.getQuantityPicker(this.view).setMax(i);
        WeShopDetailPageView.setUnitPrice(this.view, Double.parseDouble(WeShopDetailPageView.getProduct(this.view).sku.skus[(WeShopDetailPageView.getSpecIndex(this.view) * WeShopDetailPageView.getProduct(this.view).sku.sizes.size() + WeShopDetailPageView.getSizeIndex(this.view))].price));
        // The total is unit price times the picker's quantity, to two decimals after the currency:
        // 12.5 * 3 gives 37.50. String.format uses the default locale's decimal separator.
        WeShopDetailPageView.getTotalPriceText(this.view).setText(WeShopDetailPageView.getProduct(this.view).sku.priceRange.currency + String.format("%.2f", new Object[] { Double.valueOf(WeShopDetailPageView.getUnitPrice(this.view) * WeShopDetailPageView.getQuantityPicker(this.view).getValue()) }));
        WeShopDetailPageView.setSkuId(this.view, WeShopDetailPageView.getProduct(this.view).sku.skus[(WeShopDetailPageView.getSpecIndex(this.view) * WeShopDetailPageView.getProduct(this.view).sku.sizes.size() + WeShopDetailPageView.getSizeIndex(this.view))].id);
      }
    }
    else
    {
      WeShopDetailPageView.getQuantityPicker(this.view).setMax(99999);
      WeShopDetailPageView.setUnitPrice(this.view, Double.parseDouble(WeShopDetailPageView.getProduct(this.view).sku.priceRange.basePrice));
      WeShopDetailPageView.getTotalPriceText(this.view).setText(WeShopDetailPageView.getProduct(this.view).sku.priceRange.currency + String.format("%.2f", new Object[] { Double.valueOf(WeShopDetailPageView.getUnitPrice(this.view) * WeShopDetailPageView.getQuantityPicker(this.view).getValue()) }));
      // This -1 is what AddToCartRunnable then sends as SkuId.
      WeShopDetailPageView.setSkuId(this.view, -1L);
    }
  }
}
