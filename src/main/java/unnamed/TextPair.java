/*
 * Holds two strings as public fields, set once in the constructor.
 */
package unnamed;

import cn.ralrotra.client2414455.view.ActionView;

public final class TextPair{
	public String  first;
	public String  second;
	
	
	public TextPair(ActionView actionView, String first, String second) {
		this.first = first;
		this.second = second;
	}
	 
}
