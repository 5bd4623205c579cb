// Stand-in for androidx.recyclerview.widget.RecyclerView: a vertical LinearLayout that holds one
// row view per adapter item and rebuilds all rows whenever its adapter notifies a change.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private Adapter<?> adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Stored only: unlike the library, the manager never lays out rows here, and they always stack
     * vertically.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setItemAnimator(ItemAnimator animator) {
        // Rows are rebuilt, not animated, by this list.
    }

    /**
     * Ignored; the library uses this hint to skip re-measuring when the contents change.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.addObserver(this::rebuild);
        }
        rebuild();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    private void rebuild() {
        removeAllViews();
        if (adapter != null) {
            addRows(adapter);
        }
    }

    /**
     * Creates and binds a holder for every item at once, where the library binds only the rows in
     * view and recycles them.
     */
    private <VH extends ViewHolder> void addRows(Adapter<VH> adapter) {
        for (int position = 0; position < adapter.getItemCount(); position++) {
            VH holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<Runnable> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Runs the observer on every notification of this adapter. */
        public final void addObserver(Runnable observer) {
            observers.add(observer);
        }

        public final void notifyDataSetChanged() {
            for (Runnable observer : observers) {
                observer.run();
            }
        }

        /**
         * Rebuilds all rows, where the library rebinds only the changed items.
         */
        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemAnimator {
    }
}
