// Stand-in for com.cocosw.bottomsheet.BottomSheet, the share sheet: a platform Dialog showing a title and at most `limit` items in a
// grid (or a list); tapping an item starts its Intent and dismisses the sheet. The title view has
// the id android.R.id.title and the grid or list the id android.R.id.list.
package com.cocosw.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/**
 * A plain platform dialog, not slid up from the bottom of the screen as the library's sheet is.
 */
public class BottomSheet extends Dialog {
  BottomSheet(Builder builder) {
    super(builder.context);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    Context context = builder.context;
    TextView titleView = new TextView(context);
    titleView.setId(android.R.id.title);
    titleView.setText(builder.title);
    AbsListView listView;
    if (builder.grid) {
      GridView gridView = new GridView(context);
      gridView.setNumColumns(3);
      listView = gridView;
    } else {
      listView = new ListView(context);
    }
    listView.setId(android.R.id.list);
    // Items past the limit are dropped, while the library shows a "More" entry that expands the
    // whole list.
    List<Item> shown = builder.items.subList(0, Math.min(builder.limit, builder.items.size()));
    listView.setAdapter(new ArrayAdapter<Item>(context, android.R.layout.simple_list_item_1, shown) {
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setCompoundDrawablesWithIntrinsicBounds(null, getItem(position).icon, null, null);
        return view;
      }
    });
    listView.setOnItemClickListener((parent, view, position, id) -> {
      context.startActivity(shown.get(position).intent);
      dismiss();
    });
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.addView(titleView);
    layout.addView(listView);
    setContentView(layout);
  }

  /** One share target; the list shows its label. */
  public static final class Item {
    public final CharSequence label;
    public final Drawable icon;
    public final Intent intent;

    Item(CharSequence label, Drawable icon, Intent intent) {
      this.label = label;
      this.icon = icon;
      this.intent = intent;
    }

    @Override
    public String toString() {
      return label.toString();
    }
  }

  public static class Builder {
    private final Context context;
    private final List<Item> items = new ArrayList<>();
    private boolean grid;
    private CharSequence title;
    private int limit = Integer.MAX_VALUE;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder grid() {
      grid = true;
      return this;
    }

    public Builder title(CharSequence title) {
      this.title = title;
      return this;
    }

    /** The limit is given as an integer resource id. */
    public Builder limit(int limitRes) {
      limit = context.getResources().getInteger(limitRes);
      return this;
    }

    public Builder addItem(CharSequence label, Drawable icon, Intent intent) {
      items.add(new Item(label, icon, intent));
      return this;
    }

    public BottomSheet build() {
      return new BottomSheet(this);
    }
  }
}
