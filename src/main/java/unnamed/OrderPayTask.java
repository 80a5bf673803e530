/*
 * Submits a pay request for an order in the background and acts on the server's reply on the UI
 * thread. submitPayOrder builds the WsOrderPay URL from the order id, the order id list, the pay
 * type and the common parameters. It stores the parsed PayResponse on the activity and returns the
 * response's success flag. onPostExecute then branches on the pay type: PayProcessor for 1, an
 * installed-plugin check with an install prompt for 2, a type-10 action for 3 and 4, and the
 * Initialize activity for 5.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client2414455.WeShopPayActivity;

import com.hxcr.umspay.activity.Initialize;

public final class OrderPayTask extends AsyncTask {
	final WeShopPayActivity activity;
	private int payType;
	private Context context;
	private long orderId;
	private String orderIds;

	public OrderPayTask(WeShopPayActivity a, String oIds, long oId, Context context, int payType) {
		activity = a;
		orderId = oId;
		orderIds = oIds;
		this.context = context;
		this.payType = payType;
	}

	private Boolean submitPayOrder() {
		try {
			WeShopPayActivity activity = this.activity;
			Context context = this.context;
			int payType = this.payType;
			long orderId = this.orderId;
			String orderIds = this.orderIds;
			// Example: orderId 12, orderIds "12,13" and payType 2 give
			// ?TID=12&TIDs=12,13&PayType=2, followed by the common parameters.
			StringBuilder sb = new StringBuilder();
			sb.append(ServerConfig.getBaseUrl(context, ""));
			sb.append("/weshop/order/WsOrderPay.");
			sb.append(ServerConfig.pageExtension);
			sb.append("?TID=");
			sb.append(orderId);
			sb.append("&TIDs=");
			sb.append(orderIds);
			sb.append("&PayType=");
			sb.append(payType);
			sb.append(ServerConfig.getCommonParams(context));
			String requrl = sb.toString();
			// The response is kept on the activity because onPostExecute reads payData from there,
			// not from this method's result.
			WeShopPayActivity.setPayResponse(activity, new PayResponse(HttpClient.request(context, requrl, 0, true, false)));
			if (WeShopPayActivity.getPayResponse(activity).status.success) {
				return true;
			} else {
				return false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// Any exception becomes false, so onPostExecute shows the failure toast.
			return false;
		}
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return submitPayOrder();
	}

	@Override
	protected final void onPostExecute(Object result) {
		Boolean success = (Boolean) result;
		if (success) {
			try {
				// Pay types outside 1 to 5 do nothing on success.
				switch (payType) {
				case 1:
					PayProcessor processor = new PayProcessor();
					// Only when pay returns true is the current progress dialog replaced by a new
					// one.
					if (processor.pay(WeShopPayActivity.getPayResponse(activity).payData, WeShopPayActivity.getOrderNo(activity), 1, activity)) {
						activity.dismissProgressDialog();
						WeShopPayActivity.setProgressDialog(activity, DialogHelper.showProgress(activity, null, activity.getString(2131165265), false));
					}
					break;
				case 2:
					activity.dismissProgressDialog();
					String payData = WeShopPayActivity.getPayResponse(activity).payData;
					int flag = PayCheckHelper.check(activity, null, null, payData, "00");
					if (flag != 0) {
						// 没安装支付控件,转去下载
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						// Both listeners receive this task, which gives them access to the
						// activity.
						builder.setIcon(2130837672).setTitle(2131165224).setMessage(2131165522)
								.setPositiveButton(2131165445, new ConfirmInstallListener(this))
								.setNegativeButton(2131165436, new CancelInstallListener(this));
						AlertDialog dialog = builder.create();
						dialog.show();
					}
					break;
				case 3:
					activity.dismissProgressDialog();
					// Cases 3 and 4 are identical: the pay data becomes the data of a type-10
					// action, the activity is flagged as paying, and the action is launched.
					ActionItem action3 = new ActionItem();
					action3.actionType = 10;
					action3.data = WeShopPayActivity.getPayResponse(activity).payData;
					WeShopPayActivity.setPaying(activity, true);
					ActionLauncher.launch(context, action3, null);
					break;
				case 4:
					activity.dismissProgressDialog();
					ActionItem action4 = new ActionItem();
					action4.actionType = 10;
					action4.data = WeShopPayActivity.getPayResponse(activity).payData;
					WeShopPayActivity.setPaying(activity, true);
					ActionLauncher.launch(context, action4, null);
					break;
				case 5:
					activity.dismissProgressDialog();
					if (WeShopPayActivity.getPayResponse(activity).payData != null) {
						String payData2 = WeShopPayActivity.getPayResponse(activity).payData;
						// Type-5 pay data is split on '|' and needs at least three fields with a
						// non-empty third. "a|b|c" passes, while "a|b|" fails because split drops
						// trailing empty fields, leaving two.
						String[] temp = payData2.split("\\|");
						if (temp.length < 3 || temp[2].equals("")) {
							Toast.makeText(activity, activity.getResources().getString(2131165698), 1).show();
						} else {
							Intent intent = new Intent(activity, Initialize.class);
							intent.putExtra("xml", WeShopPayActivity.getPayResponse(activity).payData);
							intent.putExtra("istest", "0");
							// Request code 0 is what the activity's onActivityResult receives when
							// Initialize returns.
							activity.startActivityForResult(intent, 0);
						}
					} else {
						Toast.makeText(activity, activity.getResources().getString(2131165526), 1).show();
					}
					break;
				}
			} catch (Exception ex) {
				// Exceptions in any branch are not logged; they show the same toast as a failed
				// request.
				Toast.makeText(activity, 2131165418, Toast.LENGTH_SHORT).show();
			}
		} else {
			// On success each branch closes the dialog itself; on failure it is closed here,
			// before the toast.
			activity.dismissProgressDialog();
			Toast.makeText(activity, 2131165418, Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(success);
	}
}
