/*
 * Home action of the image viewer menu: starts the main activity with CLEAR_TOP and SINGLE_TOP, so
 * an existing main instance is brought forward with the screens above it closed, instead of a new
 * copy being stacked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2414455.main;

final class HomeClickListener implements View.OnClickListener {
    private ViewerMenuAdapter adapter;

    HomeClickListener(ViewerMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(intent);
    }
}
