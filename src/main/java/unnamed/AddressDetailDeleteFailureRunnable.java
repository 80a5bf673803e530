package unnamed;

import cn.ralrotra.client2414455.view.WeShopReceiverAddressDetailView;

/** Shows the server's message after the address could not be made the default, on the UI thread. */
final class AddressDetailDeleteFailureRunnable implements Runnable {

    private final AddressDetailDeleteTask task;
    private final ApiResult result;

    AddressDetailDeleteFailureRunnable(AddressDetailDeleteTask task, ApiResult result) {
        this.task = task;
        this.result = result;
    }

    public void run() {
        // The whole result goes along with its message; the activity is the one holding the
        // listener's view.
        ActionLauncher.showError(WeShopReceiverAddressDetailView.getActivity(task.listener.view), result.message, result);
    }
}
