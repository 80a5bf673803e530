package unnamed;

import cn.ralrotra.client2414455.view.WeShopOrderCartView;

/**
 * Takes the notes to the sellers from their inputs and starts a fresh submit off the UI thread,
 * after the counts typed in the cart have gone to the server.
 */
final class CheckoutPrepareRunnable implements Runnable {

    final CheckoutClickListener clickListener;

    CheckoutPrepareRunnable(CheckoutClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        // The notes and their inputs share an index; each note takes its input's trimmed text.
        for (int i = 0; i < clickListener.view.sellerNotes.size(); i++) {
            ((OrderNote) clickListener.view.sellerNotes.get(i)).text =
                    WeShopOrderCartView.getNoteInputs(clickListener.view).get(i).getText().toString().trim();
        }
        WeShopOrderCartView.clearParams(clickListener.view);
        // Read here on the UI thread, since the worker thread must not touch the views.
        final String counts = WeShopOrderCartView.getCountParams(clickListener.view);
        final CartSubmitRunnable submit = new CartSubmitRunnable(this);
        // The counts go to the server first and the submit follows on the same thread; a failed
        // count update is logged and the submit still goes ahead.
        new Thread(() -> {
            try {
                DialogHelper.setCartCounts(WeShopOrderCartView.getActivity(clickListener.view),
                        WeShopOrderCartView.getCartId(clickListener.view), counts);
            } catch (Exception e) {
                DialogHelper.logError("CheckoutPrepareRunnable", "counts not sent", e);
            }
            submit.run();
        }).start();
    }
}
