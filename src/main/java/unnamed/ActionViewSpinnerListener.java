/*
 * Links two spinner fields of an ActionView. Choosing an option in the second fetches the first
 * field's catalog from the server and replaces the first spinner's options. The request URL comes
 * from the view's action item and the first field's catalogId, with the chosen option's value
 * added as CataValue. A failed status or a thrown exception shows as a long toast. Both the toasts
 * and all changes to the spinner and its options list go through runnables posted to the view's
 * handler.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.ActionView;

import java.util.ArrayList;

public final class ActionViewSpinnerListener implements AdapterView.OnItemSelectedListener {

    /**
     * Package-visible so ToastMessageRunnable and ToastExceptionRunnable can reach the view's
     * activity.
     */
    final ActionView view;
    private FieldView secondItem;
    private FieldView firstItem;

    public ActionViewSpinnerListener(ActionView actionView,
                                     FieldView firstItem, FieldView secondItem) {
        this.view = actionView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }


    /**
     * Runs a network request on a thread of its own and refills the first spinner, on the UI
     * thread, with the catalog for the chosen option.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void onItemSelected(AdapterView parent, View view, int position,
                                     long id) {
        new Thread(() -> {
            try {
                BaseActivity activity = ActionView.getActivity(this.view);
                int zid = ActionView.getActionItem(this.view).zid;
                int actionId = ActionView.getActionItem(this.view).actionId;
                String cataId = firstItem.field.catalogId;
                // position indexes secondItem.options, so those options must be in the same order
                // as the second spinner's adapter.
                String cataValue = ((CataItem) secondItem.options.get(position)).value;
                String sourceID = ActionView.getActionItem(this.view).sourceId;
                String parameter = ActionView.getActionItem(this.view).actionParam;
                ActionItem actionItem = ActionView.getActionItem(this.view);

                // The URL reads base + "/action/Catalog." + pageExtension +
                // "?ActionID=..&ZID=..&CataLogID=.." + common params. SourceID and CataValue are
                // added only when non-null, and parameter is appended as is, with no separator.
                String url = ServerConfig.getBaseUrl(activity, actionItem.serverType) + "/action/" + "Catalog."
                        + ServerConfig.pageExtension + "?ActionID=" + actionId + "&ZID=" + zid
                        + "&CataLogID=" + cataId + ServerConfig.getCommonParams(activity);
                if (sourceID != null)
                    url += "&SourceID=" + sourceID;
                if (cataValue != null)
                    url += "&CataValue=" + cataValue;
                if (parameter != null)
                    url += parameter;
                String response = HttpHelper.request(activity, url, actionItem.cacheTime,
                        actionItem.cacheTime >= 0, false);
                CataListResult cataItemListResult = new CataListResult(response);

                if (!cataItemListResult.status.success) {
                    String error = cataItemListResult.status.message;
                    this.view.handler.post(new ToastMessageRunnable(this, error));
                } else {
                    // The spinner and its options change on the UI thread too.
                    this.view.handler.post(() -> {
                        // If the first field's view is not a Spinner, the fetched items are not
                        // used.
                        if (this.firstItem.view instanceof Spinner) {
                            Spinner spinnerList1 = (Spinner) this.firstItem.view;

                            int length = cataItemListResult.items.size();
                            ArrayList<CataItem> cataList = this.firstItem.options;
                            // The list is refilled in place in the same order as valueList, so
                            // spinner position i maps to options.get(i).
                            cataList.clear();

                            ArrayList<String> valueList = new ArrayList<String>();
                            for (int i = 0; i < length; i++) {
                                cataList.add((CataItem) cataItemListResult.items.get(i));
                                valueList.add(((CataItem) cataItemListResult.items.get(i)).name);
                            }
                            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(ActionView.getActivity(this.view),
                                    R.layout.small_spinner_item, valueList.toArray(new String[]{}));
                            adapter1.setDropDownViewResource(R.layout.small_spinner_item);
                            spinnerList1.setAdapter(adapter1);
                        }
                    });

                }

            } catch (Exception e) {
                this.view.handler.post(new ToastExceptionRunnable(this, e));
            }
        }).start();

    }

    /**
     * Nothing selected leaves the first spinner's options unchanged.
     */
    @Override
    public final void onNothingSelected(AdapterView parent) {
    }

}
