package cn.ralrotra.client2414455.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.view.CListFullView;
import cn.ralrotra.client2414455.view.CListGMapView;
import cn.ralrotra.client2414455.view.CListGridImgTxtView;
import cn.ralrotra.client2414455.view.CListMapView;
import cn.ralrotra.client2414455.view.CListView;
import cn.ralrotra.client2414455.view.CShakeView;

import unnamed.PageBinder;
import unnamed.PageModule;

/**
 * A module page's native panel: one view for each of the page's modules, in order.
 */
public class ModulePageLayout extends LinearLayout {

    public ModulePageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final void bind(PageBinder binder, final BaseActivity activity) {
        // Views are appended and never cleared, so binding twice adds a second set.
        for (final PageModule module : binder.modules) {
            switch (module.type) {
            case PageModule.LIST:
                addView(new CListFullView(activity, module));
                break;
            case PageModule.GRID:
                addView(new CListGridImgTxtView(activity, module));
                break;
            case PageModule.EDIT_LIST:
                addView(new CListView(activity, module));
                break;
            case PageModule.SHAKE:
                addView(new CShakeView(activity, module));
                break;
            case PageModule.MAP:
                addView(new CListMapView(activity, module));
                break;
            case PageModule.GOOGLE_MAP:
                // The Google map is a screen of its own; the panel shows the button that opens it.
                Button open = new Button(activity);
                open.setText(module.title);
                open.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        // The module goes along as the "PageModule" extra for the map screen.
                        activity.startActivity(new Intent(activity, CListGMapView.class).putExtra("PageModule", module));
                    }
                });
                addView(open);
                break;
            // A module of an unknown type adds nothing, and the page goes on to the next one.
            default:
                break;
            }
        }
    }
}
