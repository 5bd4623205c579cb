/*
 * Binds a list of Course beans into rows inflated from item_course. It sets the name and quiz
 * score text, read or unread text and color, and a lock label shown when access is missing. The
 * list is held by reference, so updateItems must be called after replacing it to redraw every row.
 * A click listener set on each bound row reports the name view and the row's current position to
 * the screen.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.R;
import com.application.beans.Course;

import java.util.ArrayList;

/**
 * The course screen's rows: each shows the name, the quiz score text, whether it is read and
 * whether it is locked. A tap on a row hands its name view and position to the listener.
 */
public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> {
  private final Context context;
  /**
   * Not copied: changes to the caller's list show only after a notify call.
   */
  private ArrayList<Course> items;
  private OnItemClickListener listener;

  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }

  public CourseAdapter(Context context, ArrayList<Course> items) {
    this.context = context;
    this.items = items;
  }

  public void updateItems(ArrayList<Course> items) {
    this.items = items;
    // Rebinds every row, as the adapter has no finer change information.
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course, parent, false));
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, int position) {
    Course course = items.get(position);
    holder.nameTextView.setText(course.getmName());
    holder.quizScoreTextView.setText(course.getmQuizScorePer());
    // The text and its color both follow isRead, so a rebound row never keeps the other state's
    // color.
    holder.readStateTextView.setText(course.isRead() ? R.string.read : R.string.unread);
    holder.readStateTextView.setTextColor(context.getColor(course.isRead() ? R.color.read : R.color.unread));
    // The lock label shows exactly when isAccess is false.
    holder.lockTextView.setVisibility(course.isAccess() ? View.GONE : View.VISIBLE);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          // The position is read at tap time, so it stays right after rows move. It can be
          // RecyclerView.NO_POSITION while the row is being removed.
          listener.onItemClick(holder.nameTextView, holder.getAdapterPosition());
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    final TextView nameTextView, quizScoreTextView, readStateTextView, lockTextView;

    ViewHolder(View itemView) {
      super(itemView);
      nameTextView = itemView.findViewById(R.id.nameTextView);
      quizScoreTextView = itemView.findViewById(R.id.quizScoreTextView);
      readStateTextView = itemView.findViewById(R.id.readStateTextView);
      lockTextView = itemView.findViewById(R.id.lockTextView);
    }
  }
}
