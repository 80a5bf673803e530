/*
 * Background job started by AddressAddSaveClickListener that sends the filled ReceiverInfo to the
 * server. In add mode it builds a WsReceiverAdd request URL itself and parses the reply into an
 * AddressSaveResult. In modify mode it calls DialogHelper.modifyAddress instead. Success finishes
 * the activity with the ReceiverInfo attached, using result code 10003 after an add and 10001
 * after a modify; a reported failure posts a runnable that shows the server message. The loading
 * dialog shown by the click listener is dismissed on every path.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class AddressSaveTask
    implements Runnable
{
    final AddressAddSaveClickListener listener;

    AddressSaveTask(AddressAddSaveClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        try
        {
            if (!WeShopReceiverAddressAddView.isModify(this.listener.view))
            {
                BaseActivity activity = WeShopReceiverAddressAddView.getActivity(this.listener.view);
                ReceiverInfo receiverInfo = WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view);
                String baseUrl = ServerConfig.getBaseUrl(activity, "");
                // Text fields are URL-encoded. Region ids and the default flag are appended as
                // they are.
                StringBuilder urlBuilder = new StringBuilder(String.valueOf(baseUrl)).append("/weshop/user/WsReceiverAdd.").append(ServerConfig.pageExtension).append("?Province=").append(receiverInfo.province).append("&City=").append(receiverInfo.city).append("&District=").append(receiverInfo.district).append("&postCode=").append(URLEncoder.encode(receiverInfo.postCode)).append("&address=").append(URLEncoder.encode(receiverInfo.address)).append("&receiverName=").append(URLEncoder.encode(receiverInfo.receiverName)).append("&mobileNumber=").append(URLEncoder.encode(receiverInfo.mobileNumber)).append("&areaCode=").append(URLEncoder.encode(receiverInfo.areaCode)).append("&phoneNumber=").append(URLEncoder.encode(receiverInfo.phoneNumber)).append("&phoneExt=").append(URLEncoder.encode(receiverInfo.phoneExt)).append("&IsDefault=").append(receiverInfo.isDefault);
                // The common parameters go last, after IsDefault; e.g. province 1, city 2 and
                // district 3 give "?Province=1&City=2&District=3&postCode=..." ahead of them.
                String url = urlBuilder.append(ServerConfig.getCommonParams(activity)).toString();
                AddressSaveResult saveResult = new AddressSaveResult(HttpClient.request(activity, url, 0, true, false));
                if (saveResult.result.success)
                {
                    Intent intent = new Intent();
                    // The new address id from the reply is copied onto ReceiverInfo before it goes
                    // into the intent, so the caller receives the saved id.
                    WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).id = saveResult.addressId;
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
                    WeShopReceiverAddressAddView.getActivity(this.listener.view).setResult(10003, intent);
                    WeShopReceiverAddressAddView.getActivity(this.listener.view).finish();
                }
                else
                {
                    WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new AddressSaveFailureRunnable(this, saveResult));
                }
            }
            else
            {
                ApiResult modifyResult = DialogHelper.modifyAddress(WeShopReceiverAddressAddView.getActivity(this.listener.view), WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
                if (modifyResult.success)
                {
                    Intent intent = new Intent();
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
                    // A modify returns 10001 rather than 10003, which lets the caller tell an
                    // edited address from a new one.
                    WeShopReceiverAddressAddView.getActivity(this.listener.view).setResult(10001, intent);
                    WeShopReceiverAddressAddView.getActivity(this.listener.view).finish();
                }
                else
                {
                    WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new AddressModifyFailureRunnable(this, modifyResult));
                }
            }
            this.listener.view.loadingDialog.dismiss();
        }
        catch (Exception e)
        {
            this.listener.view.loadingDialog.dismiss();
            // Any exception, including a failed request, dismisses the dialog and then shows the
            // generic connect-retry error on the handler instead of a server message.
            WeShopReceiverAddressAddView.getHandler(this.listener.view).post(() -> WeShopReceiverAddressAddView.showError(this.listener.view, WeShopReceiverAddressAddView.getActivity(this.listener.view), WeShopReceiverAddressAddView.getActivity(this.listener.view).getString(R.string.error_connect_retry)));
            e.printStackTrace();
        }
    }
}
