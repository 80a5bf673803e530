/*
 * Animates a scroll in fixed-size steps. The background loop sleeps 10 ms per step and publishes
 * progress, and each update on the UI thread moves the activity by one step through
 * BaseActivity.scrollStep. The integers passed to execute are the total distance and the signed
 * step size; each published update adds the 1-based step number as a third value. The activity's
 * scrolling flag is set before the first step and cleared after the last.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client2414455.BaseActivity;

public final class BaseActivityProgressTask extends AsyncTask<Integer,Integer,Void> {
		private BaseActivity activity;

		public BaseActivityProgressTask(BaseActivity owner) {
			this.activity = owner;
		}

		protected final void onProgressUpdate(Integer[] paramArrayOfInteger) {
			int moved = Math.abs(paramArrayOfInteger[1].intValue())
					* paramArrayOfInteger[2].intValue();
			// Worked case with total 100 and step 30: step 4 has moved 120, leaving -20, so delta
			// is 30 - 20 = 10 and the moves sum to exactly 100. A step of -30 gives -10 instead.
			int left = paramArrayOfInteger[0].intValue() - moved;
			int delta;
			// the last step only moves the remaining distance
			if (paramArrayOfInteger[1].intValue() < 0)
				delta = left > 0 ? paramArrayOfInteger[1].intValue()
						: -(Math.abs(paramArrayOfInteger[1].intValue()) - Math.abs(left));
			else
				delta = left > 0 ? paramArrayOfInteger[1].intValue()
						: Math.abs(paramArrayOfInteger[1].intValue()) - Math.abs(left);
			BaseActivity.scrollStep(this.activity, delta);
		}

		protected final void onPreExecute() {
			BaseActivity.setScrolling(this.activity, true);
			// Runs on the thread that calls execute and raises that thread's priority strongly,
			// since -19 is a low nice value.
			Process.setThreadPriority(-19);
			super.onPreExecute();
		}

		protected final Void doInBackground(Integer[] paramArrayOfInteger) {
			// Step count is the ceiling of total over the step size: total 100 with step 30 gives
			// 3, plus 1 for the remainder 10, so 4 steps. A step of zero throws here.
			int steps = paramArrayOfInteger[0].intValue()
					/ Math.abs(paramArrayOfInteger[1].intValue());
			if (paramArrayOfInteger[0].intValue()
					% Math.abs(paramArrayOfInteger[1].intValue()) != 0)
				steps++;
			for (int step = 0; step < steps; step++) {
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				publishProgress(new Integer[] { paramArrayOfInteger[0],
						paramArrayOfInteger[1], Integer.valueOf(step + 1) });
			}
			return null;
		}

		protected final void onPostExecute(Void paramVoid) {
			BaseActivity.setScrolling(this.activity, false);
			super.onPostExecute(paramVoid);
		}
	}
