package unnamed;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopAroundView;

/**
 * Background loader that adds one page of 10 nearby shops for the chosen city and keyword.
 */
public final class AroundLoadTask
  implements Runnable
{
  private WeShopAroundView aroundView;

  public AroundLoadTask(WeShopAroundView paramWeShopAroundView)
  {
    this.aroundView = paramWeShopAroundView;
  }

  public final void run()
  {
    // Set first so scroll events do not start a second load while this one runs.
    WeShopAroundView.setLoading(this.aroundView, true);
    try
    {
      if (WeShopAroundView.getCity(this.aroundView) != null)
      {
        WeShopAroundView.setResult(this.aroundView, DialogHelper.loadAroundShops(WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getCity(this.aroundView).id, WeShopAroundView.getKeyword(this.aroundView), WeShopAroundView.getPageIndex(this.aroundView), 10));
      }
      else
      {
        WeShopAroundView.setResult(this.aroundView, DialogHelper.loadAroundShops(WeShopAroundView.getActivity(this.aroundView), 0, WeShopAroundView.getKeyword(this.aroundView), WeShopAroundView.getPageIndex(this.aroundView), 10));
      }
      if (WeShopAroundView.getResult(this.aroundView).status.success)
      {
        WeShopAroundView.setPageIndex(this.aroundView, WeShopAroundView.getResult(this.aroundView).page.page);
        WeShopAroundView.setPageCount(this.aroundView, WeShopAroundView.getResult(this.aroundView).page.pageCount);
        // Results are appended, so callers clear the shops list first when they start a new
        // search. They are appended on the UI thread, where the list's adapter reads them.
        if ((WeShopAroundView.getResult(this.aroundView) != null) && (WeShopAroundView.getResult(this.aroundView).shops.size() > 0))
        {
          final ShopListResult result = WeShopAroundView.getResult(this.aroundView);
          WeShopAroundView.getActivity(this.aroundView).runOnUiThread(new Runnable()
          {
            public void run()
            {
              int i = 0;
              while (i < result.shops.size())
              {
                WeShopAroundView.getShops(AroundLoadTask.this.aroundView).add(result.shops.get(i));
                i++;
              }
            }
          });
        }
      }
      // The refresh is posted even after failure so the UI task can show the error.
      WeShopAroundView.postRefresh(this.aroundView);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // The page that did not come is asked for again at the next scroll to the list's end.
      WeShopAroundView.setPageIndex(this.aroundView, WeShopAroundView.getPageIndex(this.aroundView) - 1);
      WeShopAroundView.setLastVisibleItem(this.aroundView, -1);
      WeShopAroundView.setLoading(this.aroundView, false);
      WeShopAroundView.showError(this.aroundView, WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getActivity(this.aroundView).getString(R.string.error_connect_retry));
    }
  }
}
