// Stand-in for a list-animation adapter: wraps an adapter, hands creation, binding, count and
// view type to it, forwards its notifications, and slides each bound row in from the left.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

public class oz3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped;

  @SuppressWarnings("unchecked")
  public oz3(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
    wrapped = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
    wrapped.addObserver(this::notifyDataSetChanged);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return wrapped.onCreateViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    wrapped.onBindViewHolder(holder, position);
    animate(holder.itemView);
  }

  @Override
  public int getItemCount() {
    return wrapped.getItemCount();
  }

  @Override
  public int getItemViewType(int position) {
    return wrapped.getItemViewType(position);
  }

  void animate(View view) {
    view.setTranslationX(-view.getResources().getDisplayMetrics().widthPixels);
    view.animate().translationX(0f).setDuration(300L).start();
  }
}
