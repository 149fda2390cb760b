package com.dekoservidoni.omfm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;

/**
 * Stand-in for the OneMoreFabMenu floating menu, which no registry here serves: a button that
 * opens the menu resource given by the layout's app:content_options and reports the id of the
 * option picked.
 */
public class OneMoreFabMenu extends Button {
    private final int menuRes;
    private OptionsClick optionsClick;

    public OneMoreFabMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("content_options", "attr", context.getPackageName());
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        menuRes = a.getResourceId(0, 0);
        a.recycle();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(getContext(), OneMoreFabMenu.this);
                popup.inflate(menuRes);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (optionsClick != null) optionsClick.onOptionClick(item.getItemId());
                        return true;
                    }
                });
                popup.show();
            }
        });
    }

    public void setOptionsClick(OptionsClick optionsClick) {
        this.optionsClick = optionsClick;
    }

    public interface OptionsClick {
        void onOptionClick(Integer optionId);
    }
}
