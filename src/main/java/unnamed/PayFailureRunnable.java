package unnamed;

/** Tells the user that the server has not seen the payment; the pay screen stays for another try. */
final class PayFailureRunnable implements Runnable {

    private final PayCheckTask task;

    PayFailureRunnable(PayCheckTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // The check's dialog is dismissed first so it doesn't stay over the error.
        task.dialog.dismiss();
        ActionLauncher.showError(task.owner.activity,
                task.owner.activity.getString(cn.ralrotra.client2414455.R.string.pay_not_arrived), null);
    }
}
