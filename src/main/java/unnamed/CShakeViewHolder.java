/*
 * Wraps a CShakeView and, on startShake, starts the shake listener obtained from that view through
 * CShakeView.getShakeListener.
 */
package unnamed;

import cn.ralrotra.client2414455.view.CShakeView;

public class CShakeViewHolder {

	public final CShakeView view;
	public CShakeViewHolder(CShakeView paramCShakeView)
	{
		view = paramCShakeView;
	}
	
	public void startShake()
	{
		CShakeView.getShakeListener(view).start();
	}

}
