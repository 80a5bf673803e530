/*
 * Animates folding or unfolding of the detail page's expand view. Scroll offsets are published
 * from a worker thread and applied in onProgressUpdate on the UI thread. The task is started with
 * a total distance and a signed step: positive steps expand and add a bounce, negative steps
 * collapse. onPreExecute marks the view as animating so that taps are ignored; onPostExecute
 * clears that mark, hides the view when it was expanded, and flips the folded flag.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

/**
 * Scrolls the expand view in fixed steps off the UI thread, then flips the folded flag.
 */
public final class WeShopExpandAnimTask extends AsyncTask {
	private WeShopDetailPageView view;

	WeShopExpandAnimTask(final WeShopDetailPageView view) {
		super();

		this.view = view;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return this.animate(((Integer[]) params));
	}

	@Override
	protected final void onPostExecute(Object output) {

		if (!WeShopDetailPageView.isFolded(this.view).booleanValue()) {
			WeShopDetailPageView.getExpandView(this.view).setVisibility(View.INVISIBLE);
		}

		WeShopDetailPageView
				.setFolded(
						this.view,
						Boolean.valueOf(!WeShopDetailPageView.isFolded(this.view)
								.booleanValue()));
		WeShopDetailPageView.setAnimating(this.view, false);
		super.onPostExecute(output);
	}

	@Override
	protected final void onProgressUpdate(Object[] values) {
		// values: total distance, step size, step number
		Integer[] progress = ((Integer[]) values);
		// Each update scrolls by one step except the last, which scrolls only what remains. For
		// distance 100 and step 15, step 7 gives covered 105 and offset -5, so it moves 15 - 5 =
		// 10 and the total is 6 × 15 + 10 = 100. The sign of the step is kept, so with step -22
		// the fifth step moves -12.
		int covered = Math.abs(progress[1].intValue()) * progress[2].intValue();
		int offset = progress[0].intValue() - covered;
		if (progress[1].intValue() < 0) {
			if (offset > 0) {
				offset = progress[1].intValue();
			} else {
				offset = Math.abs(progress[1].intValue()) - Math.abs(offset);
				offset = -offset;
			}
		} else{
			if(offset > 0){
				offset = progress[1].intValue();
			}
			else{
				offset = Math.abs(progress[1].intValue()) - Math.abs(offset);	
			}
		}

		WeShopDetailPageView.scrollExpandView(this.view, offset);

	}

	@Override
	protected final void onPreExecute() {

		WeShopDetailPageView.setAnimating(this.view, true);
		// onPreExecute runs on the thread that called execute, so this raises that thread's
		// priority rather than the worker's.
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}

	private Void animate(Integer... params) {
		int i = 0;
		// Only a distance and a step are accepted; any other count ends the run without scrolling,
		// but onPostExecute still flips the folded flag.
		if (params.length != 2) {
			return null;
		}

		// Rounds up: 100 / 15 is 6 with remainder 10, so 7 steps are published.
		int steps = params[0].intValue() / Math.abs(params[1].intValue());
		if (params[0].intValue() % Math.abs(params[1].intValue()) != 0) {
			++steps;
		}

		i = 0;
		while (i < steps) {
			this.publishProgress(new Integer[] { params[0], params[1],
					Integer.valueOf(i + 1) });

			try {
				// The 2 ms pause paces the main movement; the bounce passes below sleep 20 and 10
				// ms, so they move more slowly.
				Thread.sleep(2);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}

			++i;
		}
		
		// When expanding, bounce back and forth by a tenth of the height
		if (params[1].intValue() > 0) {
			// The bounce is 10% of the distance, moved in quarter-size steps. For 100 and 15, the
			// bounce is 10 and the quarter step is 15 / 4 = 3, giving 4 steps back and then 4
			// forward, for a net movement of zero.
			int bounce = params[0].intValue() * 10 / 100;
			int bounceSteps = bounce / Math.abs(params[1].intValue() / 4);
			if (bounce % Math.abs(params[1].intValue() / 4) != 0) {
				++bounceSteps;
			}

			i = 0;
			while (i < bounceSteps) {
				this.publishProgress(new Integer[] { Integer.valueOf(bounce),
						Integer.valueOf(-params[1].intValue() / 4),
						Integer.valueOf(i + 1) });

				try {
					Thread.sleep(20);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}

				++i;
			}

			i = 0;
			while (i < bounceSteps) {
				this.publishProgress(new Integer[] { Integer.valueOf(bounce),
						Integer.valueOf(params[1].intValue() / 4),
						Integer.valueOf(i + 1) });

				try {
					Thread.sleep(10);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}

				++i;
			}
		}

		return null;
	}
}
