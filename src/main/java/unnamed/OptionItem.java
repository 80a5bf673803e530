/*
 * Pairs a row label with a type number; OptionListAdapter uses the type as the item id and to pick
 * the row's click listener.
 */
package unnamed;

import cn.ralrotra.client2414455.OptionListActivity;

public final class OptionItem {
   String text = "";
   int type = 0;

   public OptionItem(OptionListActivity optionListActivity, String text, int type) {
      this.text = text;
      this.type = type;
   }
}
